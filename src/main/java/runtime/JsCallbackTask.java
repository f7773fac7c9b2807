package runtime;

import com.solvavo.android.KonyApplication;

/**
 * Posted to a callback's thread when the Function wrapping a script engine callback is
 * collected: the callback's pointer is dropped there, on the thread that owns it.
 */
public class JsCallbackTask implements Runnable {
	private long jscallback;

	public JsCallbackTask(long jscallback) {
		this.jscallback = jscallback;
	}

	@Override
	public void run() {
		KonyApplication.getKonyLogger().log(0, "JsCallbackTask", "released callback " + jscallback);
		jscallback = 0;
	}
}
