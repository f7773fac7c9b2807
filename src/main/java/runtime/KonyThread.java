package runtime;

import com.solvavo.vm.Function;

/** A thread that runs a script function; Function.getCurrentFunction() reads it. */
public class KonyThread extends Thread {
	public Function currentFunction;

	public KonyThread(Function function) {
		this.currentFunction = function;
	}

	@Override
	public void run() {
		try {
			currentFunction.execute(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
