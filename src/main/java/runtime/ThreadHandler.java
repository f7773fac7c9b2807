package runtime;

import android.os.Handler;
import android.os.Message;
import java.util.concurrent.CountDownLatch;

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

	public boolean sendMessage(Message msg) {
		return handler != null && handler.sendMessage(msg);
	}

	/** Waits until the thread has run everything queued on it so far (not when called on that thread). */
	public void sync() {
		if (handler == null || Thread.currentThread() == getThread()) {
			return;
		}
		final CountDownLatch done = new CountDownLatch(1);
		if (handler.post(new Runnable() {
			public void run() {
				done.countDown();
			}
		})) {
			try {
				done.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
