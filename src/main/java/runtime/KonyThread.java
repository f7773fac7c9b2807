package runtime;

import com.solvavo.vm.Function;

/** A thread that runs a script function with its arguments; Function.getCurrentFunction() reads it. */
public class KonyThread extends Thread {
	public Function currentFunction;
	public Object[] arguments;

	public KonyThread(Function function) {
		this.currentFunction = function;
	}

	@Override
	public void run() {
		try {
			currentFunction.execute(arguments);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
