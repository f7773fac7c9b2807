package com.solvavo.vm;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.worker.WorkerThread;
import com.solvavo.js.api.KonyJSObject;

import java.io.Serializable;
import java.util.EmptyStackException;

import app.tables.CallFrame;
import app.tables.DecoderPool;
import runtime.ExecutionStack;
import app.tables.ExternalLinkOpener;
import app.tables.FunctionPrototype;
import app.tables.JavaFunctionWrapper;
import runtime.JsCallbackTask;
import runtime.KonyThread;
import app.tables.LuaInterpreter;
import runtime.ThreadHandler;
import runtime.Upvalue;

public class Function implements Serializable
{
	public static String TAG = DecoderPool.decode("", '\u00f7', 'U', '\u0002');

	/**
	 * Either a FunctionPrototype when isLuaFunction is true,
	 * or a JavaFunctionWrapper otherwise.
	 */
	public Object function = null;

	public transient Upvalue [] upvalues = null;

	/**
	 * determines what 'FunctionObject' this represents.
	 */
	public boolean isLuaFunction = true;


	public transient ExecutionStack estack = null;

	/**
	 * To invoke this as a JS function, the following 2 are required.
	 */
	public transient long jscallback = 0;
	public String jscallbackName = null;

	public int lineNum = 0;

	/**
	 * This is the handler on which the function is constructed.
	 */
	public transient ThreadHandler threadHandler = null;

	private boolean skipMVCFlow = false;

	/**
	 * Default Constructor
	 */
	public Function()
	{
		this.function = null;
		this.upvalues = null;
		this.isLuaFunction = true;
		this.estack = null;
		this.jscallback = 0;
		this.jscallbackName = null;
		this.lineNum = 0;
		this.threadHandler = null;
	}

	/**
	 * JavaScript Callback Wrapper.
	 */
	public Function(long cfunction, String loc, int num)
	{
		this.jscallback = cfunction;
		this.jscallbackName = loc;
		this.lineNum = num;
		this.threadHandler = KonyMain.getWorkerHandler();
	}

	/**
	 * This is used to form our function structs.
	 */
	public Function(Object func, boolean type)
	{
		this.isLuaFunction = type;
		this.function = func;
	}

	/**
	 * Checks if the ThreadHandler for this Function Object is ready or not.
	 */
	public boolean isHandlerReady()
	{
		if (threadHandler != null && threadHandler.getHandler() == null)
			return false;

		return true;
	}

	public void setSkipMVCFlow(boolean flag)
	{
		skipMVCFlow = flag;
	}

	/**
	 * Sets what this FunctionObject represents, either a Closure or operator
	 */
	public void setCallable(Object func, boolean type)
	{
		isLuaFunction = type;
		function = func;
	}

	/**
	 * Gets the FunctionObject represented
	 */
	public Object getFunction()
	{
		return function;
	}

	/**
	 * Pushes the results onto the execution stack and wakes up its waiters.
	 */
	public void pushResult(Object[] results)
	{
		if (estack.ready) {
			synchronized (estack) {
				KonyApplication.getKonyLogger().log(0,
						DecoderPool.decode("", '\u00f8', '\u0005'),
						DecoderPool.decode("", 'u', '\u0090', '\u0001'));

				if (results != null)
					estack.getStack().push(results);
				else
					estack.getStack().push(LuaNil.nil);

				estack.notifyAll();
			}

			// reset the flags
			estack.pending = false;
			estack.ready = false;
		}
	}

	/**
	 * Waits until the execution stack has entries, then drains it.
	 */
	public int waitForStack()
	{
		if (isLuaFunction)
		{
			while (estack == null || estack.getStack().empty()){
				synchronized (LuaInterpreter.lock) {
					try {
						KonyApplication.getKonyLogger().log(3,
								DecoderPool.decode("", '\u00f3', '\u00da', '\u0002'),
								DecoderPool.decode("", '\u0003', '\u0003'));
						if (estack == null || estack.getStack().empty())
							LuaInterpreter.lock.wait();
					} catch (InterruptedException e) {
						continue;
					}
				} //End of Sync
			}
			KonyApplication.getKonyLogger().log(3,
					DecoderPool.decode("", '\u00c4', '\u00e4', '\u0001'),
					DecoderPool.decode("", '\u008a', '\u0004'));
			java.util.Stack stack = estack.getStack();
			try
			{
				while (!stack.empty())
				{
					((CallFrame)stack.pop()).remaining = 999999999;
				}
			}
					catch (EmptyStackException e)
					{
					}
			return 1;
		}
		return -1;
	}


	/**
	 * Runs the native JS callback.
	 */

	public synchronized Object[] runJS(long cb, Object[] args, long jsObj) throws Exception
	{
		Object[] ret = executeJS(cb, args, jsObj);
		if (KonyMain.isTablet) {
			KonyMain.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					ExternalLinkOpener.prepare();
				}
			});
		}
		return ret;
	}

	public synchronized native Object [] executeJS(long cb, Object[] args, long jsObj) throws Exception;

	/**
	 * This gets called when a luaFunction/operator needs to be run.
	 */
	public synchronized Object[] executeLua(Object[] args) throws Exception
	{
		KonyApplication.getKonyLogger().log(0,
                DecoderPool.decode("", '\u00a6', '\u0002'),
				DecoderPool.decode("", '\u00b6', '&', '\0'));
		try
		{
			if (isLuaFunction)
			{
				FunctionPrototype fp = (FunctionPrototype) function;

				KonyApplication.getKonyLogger().log( 0,
						DecoderPool.decode("", '\u0080', 'h', '\u0003'),
						DecoderPool.decode("", '\u00cb', '\u0004'));

				// the Frame is created internally
				CallFrame frame = new CallFrame();
				int usedslots = fp.slotCount;
				if(args!=null)
					usedslots = Math.max(fp.slotCount,args.length);

				// the frame is allocated the stackspace
				frame.allocate(usedslots);

				// this function might not have args.
				if (args != null)
				{
					for (int i = 0; i < args.length; i++)
					{
						// the values go into the local slots
						frame.localValues[i] = args[i];
					}
				}

				// this function's stack is now constructed
				estack = new ExecutionStack();

				// a new interpreter for every execution
				LuaInterpreter it = LuaInterpreter.create(estack);

				KonyApplication.getKonyLogger().log( 0,
						DecoderPool.decode("", '\u0083', '\u0002'),
						DecoderPool.decode("", '\u00b5', '\u0090', '\u0003'));

				// the frame is owned by this function
				frame.owner = this;

				return it.execute(this, frame, false);
			}
			else
			{
				/**
				 * This is the case of a VM Operator/Inbuilt Lua function being called.
				 */

				return ((JavaFunctionWrapper) function).invoke(args);
			}
		}
		catch (Exception e)
		{
			KonyApplication.getKonyLogger().log( 3,
					DecoderPool.decode("", '\u00e7', '\u0001'),
					DecoderPool.decode("", '\u00a1', '\0') + e);
			throw e;
		}
	}

	/**
	 * Runs the function as Lua when KonyMain.isEngineReady() is true, otherwise as a JS callback.
	 * Exceptions of the JS callback are reported to the worker thread or to KonyMain.
	 */
	public synchronized Object[] execute(Object[] args) throws Exception
	{
		if(KonyMain.isEngineReady()) {
			return executeLua(args);
		} else {
			Object[] obj = null;
			try {
				if(args != null && args.length > 0 && args[0] instanceof KonyJSObject) {
					KonyJSObject jsobj = (KonyJSObject)args[0];
					long jobj = jsobj.getJSObject();
					if(jobj != 0)
						obj = executeJSCallback(args, jobj);
					else
						return null;
				} else
					obj = executeJSCallback(args, 0);
			} catch(Exception e) {
				Thread t = Thread.currentThread();
				if(t instanceof WorkerThread) {
					((WorkerThread)t).reportException(e);
					throw e;
				} else if (!KonyMain.handleUncaughtJSException(t, e)) {
					throw e;
				}
				return null;
			}
			return obj;
		}
	}

	/**
	 * Like execute, but with the JS object passed separately.
	 */
	public synchronized Object[] executeWithJSObject(Object[] args, com.solvavo.js.api.KonyJSObject kjsobj) throws Exception {
		if (KonyMain.isEngineReady()) {
			return executeLua(args);
		} else {
			try {
				if (kjsobj != null) {
					long jobj = kjsobj.getJSObject();
					if(jobj != 0)
						return executeJSCallback(args, jobj);
					else
						return null;
				} else
					return executeJSCallback(args, 0);
			} catch(Exception e) {
				Thread t = Thread.currentThread();
				if(t instanceof WorkerThread) {
					((WorkerThread)t).reportException(e);
					throw e;
				} else if (!KonyMain.handleUncaughtJSException(t, e)) {
					throw e;
				}
				return null;
			}
		}
	}

	/**
	 * This schedules the execution on the handler
	 */
	public synchronized void executeAsync(final Object[] args) throws Exception
	{
		ThreadHandler handler = threadHandler;
		if (threadHandler == null) {
			handler = KonyMain.getModuleRegistry();
		}
		handler.post(new Runnable() {
			public void run() {
				try {
					execute(args);
				} catch (Exception e) {
					KonyApplication.getKonyLogger().log(2,
							DecoderPool.decode("", 'O', '\u0004'), Log.getStackTraceString(e));
				}
			}
		});
	}

	/**
	 * Runs this function's JS callback with the given JS object.
	 */
	public synchronized Object[] executeJSCallback(Object[] args, long obj) throws Exception
	{
		return runJS(jscallback, args, obj);
	}

	public ThreadHandler getThreadHandler() {
		ThreadHandler handler = threadHandler;

		if (threadHandler == null) {
			handler = KonyMain.getModuleRegistry();
		}
		return handler;
	}

	public boolean isLuaFunction()
	{
		return isLuaFunction;
	}

	/**
	 * Finalize gets called by the garbage collector
	 */
	@Override
	public void finalize() throws Throwable
	{
		super.finalize();
		ThreadHandler handler = threadHandler;
		if (handler != null && handler.isRunning()) {
			handler.post(new JsCallbackTask(jscallback));
		}
	}

	@Override
	public boolean equals(Object obj) {
		// This method compares jscallbackName and lineNumber to check for equality.
		if (!(obj instanceof Function)) {
			return false;
		}

		Function func = (Function) obj;
		if (jscallbackName != null && jscallbackName.equals(func.jscallbackName)
				&& lineNum == func.lineNum) {
			return true;
		}

		return false;
	}

	public long getJSCallback(){
		return this.jscallback;
	}

	@Override
	public String toString() {
		return DecoderPool.decode("", '\u00b4', '\u0004');
	}

	public static Function getCurrentFunction()
	{
		KonyThread t;
		try
		{
			t = (KonyThread) Thread.currentThread();
		}
		catch (Exception e)
		{
			throw e;
		}

		KonyApplication.getKonyLogger().log( 0,
				DecoderPool.decode("", '\\', '\0'),
				DecoderPool.decode("", '\u00e9', '\u0002'));

		t.currentFunction.estack.pending = true;

		KonyApplication.getKonyLogger().log( 0,
				DecoderPool.decode("", 'z', '\u0003'),
				DecoderPool.decode("", '=', '\u0002') + t.currentFunction.estack);

		return t.currentFunction;
	}
}
