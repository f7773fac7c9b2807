package com.solvavo.api.worker;

import android.os.Handler;
import android.os.Looper;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import app.tables.FunctionLoader;
import app.tables.FunctionPrototype;
import app.tables.LuaInterpreter;
import app.tables.WorkerEndpoint;
import app.tables.WorkerInstance;
import runtime.ExecutionStack;
import runtime.ThreadHandler;
import runtime.Upvalue;

/**
 * The thread of a script worker: runs its script file (a compiled script in the app's files or
 * assets), then serves messages posted by the worker object until it is terminated. Inside the
 * worker, postMessage goes to the worker object's listeners.
 */
public class WorkerThread extends Thread implements WorkerEndpoint {
	private final String scriptName;
	private final WorkerInstance owner;
	private final Hashtable<String, Vector<Function>> listeners = new Hashtable<String, Vector<Function>>();
	private final Vector<Runnable> pending = new Vector<Runnable>();
	private ThreadHandler threadHandler;
	/** The workers created and not yet ended. */
	private static final Vector<WorkerThread> workers = new Vector<WorkerThread>();

	public WorkerThread(String scriptName, WorkerInstance owner) {
		this.scriptName = scriptName;
		this.owner = owner;
		workers.add(this);
	}

	/** Terminates every worker still running (the runtime restarts). */
	public static void terminateAllWorkerThreads() {
		for (WorkerThread worker : new Vector<WorkerThread>(workers)) {
			worker.terminate();
		}
	}

	@Override
	public void run() {
		Looper.prepare();
		synchronized (this) {
			threadHandler = new ThreadHandler(new Handler(Looper.myLooper()));
			for (Runnable task : pending) {
				threadHandler.post(task);
			}
			pending.clear();
		}
		importScripts(new Object[] {scriptName});
		Looper.loop();
		workers.remove(this);
	}

	public synchronized ThreadHandler getThreadHandler() {
		return threadHandler;
	}

	private synchronized void post(Runnable task) {
		if (threadHandler != null) {
			threadHandler.post(task);
		} else {
			pending.add(task);
		}
	}

	/** Hands an event from the worker object to this worker's listeners. */
	public void deliver(final String type, final Object data) {
		post(new Runnable() {
			@Override
			public void run() {
				WorkerInstance.dispatch(threadHandler, listeners.get(type), type, data);
			}
		});
	}

	/** An error of the worker's script goes to the worker object's error listeners. */
	public void reportException(Exception e) {
		owner.deliver("error", String.valueOf(e.getMessage()));
	}

	@Override
	public void postMessage(Object message) {
		owner.deliver("message", message);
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

	/** Stops serving messages; the thread ends. */
	@Override
	public void terminate() {
		post(new Runnable() {
			@Override
			public void run() {
				Looper.myLooper().quit();
			}
		});
	}

	/** Runs each named script file (app files first, then assets) on this worker. */
	@Override
	public void importScripts(Object[] args) {
		for (Object name : args) {
			if (!(name instanceof String)) {
				continue;
			}
			try {
				File file = new File(KonyMain.getAppContext().getFilesDir(), (String) name);
				InputStream in = file.exists() ? new FileInputStream(file) : KonyMain.getAppContext().getAssets().open((String) name);
				DataInputStream data = new DataInputStream(in);
				FunctionPrototype prototype = new FunctionPrototype();
				try {
					FunctionLoader.readHeader(data);
					FunctionLoader.readInto(prototype, data);
				} finally {
					data.close();
				}
				Function main = new Function(prototype, true);
				main.upvalues = new Upvalue[0];
				LuaInterpreter.create(new ExecutionStack()).call(main, new Object[0]);
			} catch (Exception e) {
				reportException(e);
			}
		}
	}
}
