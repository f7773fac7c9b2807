package app.tables;

import android.os.Handler;
import android.os.Looper;

import com.solvavo.api.worker.WorkerThread;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.util.Hashtable;
import java.util.Vector;

import runtime.ThreadHandler;

/**
 * The script's worker object: starts a WorkerThread that runs the script file named by the first
 * argument, posts messages to it and hands the worker's messages (and errors) to the listeners
 * registered here, on the thread that created the worker.
 */
public class WorkerInstance implements WorkerEndpoint {
	private final WorkerThread worker;
	private final ThreadHandler ownerHandler;
	private final Hashtable<String, Vector<Function>> listeners = new Hashtable<String, Vector<Function>>();
	public final long jsObject;

	public WorkerInstance(Object[] args, long jsObject) {
		this.jsObject = jsObject;
		Looper looper = Looper.myLooper();
		ownerHandler = new ThreadHandler(new Handler(looper != null ? looper : Looper.getMainLooper()));
		worker = new WorkerThread((String) args[0], this);
		worker.start();
	}

	/** A script event table: its type and its data. */
	public static LuaTable event(String type, Object data) {
		LuaTable event = new LuaTable();
		event.setTable("type", type);
		event.setTable("data", data);
		return event;
	}

	/** Calls the listeners of an event on their handler's thread. */
	public static void dispatch(ThreadHandler handler, final Vector<Function> listeners, final String type, final Object data) {
		if (listeners == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (Function listener : new Vector<Function>(listeners)) {
					try {
						listener.execute(new Object[] {event(type, data)});
					} catch (Exception e) {
						android.util.Log.e("WorkerInstance", "listener failed", e);
					}
				}
			}
		});
	}

	/** Hands an event from the worker to this object's listeners. */
	public void deliver(String type, Object data) {
		dispatch(ownerHandler, listeners.get(type), type, data);
	}

	@Override
	public void postMessage(Object message) {
		worker.deliver("message", message);
	}

	@Override
	public synchronized void addEventListener(String eventName, Function listener) {
		Vector<Function> list = listeners.get(eventName);
		if (list == null) {
			list = new Vector<Function>();
			listeners.put(eventName, list);
		}
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}

	@Override
	public synchronized void removeEventListener(String eventName, Function listener) {
		Vector<Function> list = listeners.get(eventName);
		if (list != null) {
			list.remove(listener);
		}
	}

	@Override
	public void terminate() {
		worker.terminate();
	}

	/** Has the worker run more script files: the arguments after this object. */
	@Override
	public void importScripts(Object[] args) {
		Object[] files = new Object[Math.max(args.length - 1, 0)];
		System.arraycopy(args, args.length - files.length, files, 0, files.length);
		worker.importScripts(files);
	}
}
