package app.tables;

import com.solvavo.vm.Function;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs a script function over the items of a list, on its own thread, and tells the handler
 * function when it is done (with the number of items run); its state is idle, running or done.
 * An instance holds properties set on a control (a number and a flag each).
 */
public class ControlHandler {
	private static volatile String state = "idle";
	private static Function handler;
	private final Hashtable<String, Object[]> properties = new Hashtable<String, Object[]>();

	public static void forEachItem(final Vector items, final Function function) {
		final Vector copy = new Vector(items);
		state = "running";
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (int i = 0; i < copy.size(); i++) {
						function.execute(new Object[] {(double) (i + 1), copy.get(i)});
					}
				} catch (Exception e) {
					android.util.Log.e("ControlHandler", "item function failed", e);
				}
				state = "done";
				ListenerHolder.call(handler, (double) copy.size());
			}
		}).start();
	}

	public static String getState() {
		return state;
	}

	public static void setHandler(Function function) {
		handler = function;
	}

	public void configure(String property, int value, boolean flag) {
		properties.put(property, new Object[] {value, flag});
	}
}
