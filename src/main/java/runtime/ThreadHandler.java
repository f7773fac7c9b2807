package runtime;

import android.os.Handler;

/**
 * The handler of the thread that script functions run on: posts work to that thread's looper.
 */
public class ThreadHandler {
	private Handler handler;

	public ThreadHandler(Handler handler) {
		this.handler = handler;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** Whether the thread still takes work: it has a handler and its looper runs. */
	public boolean isRunning() {
		return handler != null && handler.getLooper().getThread().isAlive();
	}

	/** The thread the handler's looper runs on. */
	public Thread getThread() {
		return handler.getLooper().getThread();
	}

	public boolean post(Runnable task) {
		return handler != null && handler.post(task);
	}
}
