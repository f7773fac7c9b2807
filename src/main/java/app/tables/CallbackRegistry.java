package app.tables;

import com.solvavo.vm.Function;

import java.util.Vector;

/**
 * The script functions told when the wearable connection succeeds or fails: one pair set by the
 * script, more pairs added; the wearable listener service calls them.
 */
public class CallbackRegistry {
	private static CallbackRegistry instance;
	private final Vector<Function[]> pairs = new Vector<Function[]>();

	public static synchronized CallbackRegistry getInstance() {
		if (instance == null) {
			instance = new CallbackRegistry();
		}
		return instance;
	}

	/** Replaces all pairs with this one. */
	public synchronized void setCallbacks(Function onSuccess, Function onFailure) {
		pairs.clear();
		pairs.add(new Function[] {onSuccess, onFailure});
	}

	public synchronized void addCallbacks(Function onSuccess, Function onFailure) {
		pairs.add(new Function[] {onSuccess, onFailure});
	}

	public synchronized void clear() {
		pairs.clear();
	}

	/** Drops all pairs but the first one set. */
	public synchronized void reset() {
		if (pairs.size() > 1) {
			pairs.setSize(1);
		}
	}

	/** Calls each success (or failure) function with the arguments. */
	public synchronized void notify(boolean success, Object... args) {
		for (Function[] pair : pairs) {
			ListenerHolder.call(pair[success ? 0 : 1], args);
		}
	}
}
