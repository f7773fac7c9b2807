package com.solvavo.vmintf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellato.library.KonyLibrary;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.js.debug.JSDebugAgent;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.KonyJSException;
import com.solvavo.vm.LuaError;
import java.io.Serializable;
import java.util.ArrayList;

import app.tables.AppBootstrap2;
import app.tables.CmsCallback;
import app.tables.DecoderPool;
import support.Renderer;
import app.tables.WidgetBridge;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {

    private static String logTag;

    private FileCompileListener compileListener;

    /**
     * Debugger Agent to support debugger
     */
    public JSDebugAgent debugAgent = null;


    public interface FileCompileListener {
        void onFileCompiled(String fileName, int status, KonyJSException exception);

    }

    // State of the guard expressions used throughout this class.
    public static int keyC;

    public static int checkResidue;

    public static int modulus;

    public static int seedA;


    public synchronized native void v8GC();

    public synchronized native void notifyV8GC();

    public native void loadFilesToVM(final String notificationID, final Object[] fileList);

    public native KonyJSException compileScript(final String script, final String name);

    public native void initVM(final Object[] params);

    public native long initWorkerVM(Library[] libList);

    public native void exitVM();

    public native void registerCustomWidgetLibrary(final Object[] widgetList, final Library libIn,
                                                   final Object[] libClass, final boolean byRef);

    public native void registerFFILibrary(final Object[] libList, final Library libIn,
                                          final Object[] libClass);

    public native void cleanupJSONObject(final KonyJSONString jsonString);

    public native boolean parseJSONString(final KonyJSONString jsonString);

    public native void removeFromParentScope(long parentScope, long[] children);

    public native long cloneJSObject(Object theJSObject, long parentScope, String variableName, boolean addToCurrentScope);

    public native long getJSFunction(String functionName);

    public native long initAutomationVM(Object[] registersFuncs);

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null) {
            Object[] args = null;
            Bundle bundle = null;
            try {
                bundle = msg.getData();
                if (bundle != null && bundle.size() > 0) {
                    args = new Object[bundle.size()];
                    for (int index = 0; index < bundle.size(); index++) {
                        args[index] = bundle.get(DecoderPool.decodeByPrimary("", (char) 225, (char) 5) + index);
                    }
                    Serializable serializable = bundle.getSerializable(DecoderPool.decode("", (char)228, (char)138, (char)2));
                    if(null != serializable && serializable instanceof KonyJSObject) {
                        KonyJSObject config = (KonyJSObject) serializable;
                        ( (Function) msg.obj).executeWithJSObject(args, config);
                    }else
                    ((Function) msg.obj).execute(args);
                } else {
                    ((Function) msg.obj).execute(null);
                }
            } catch (Exception e) {
                int baseKey = getBaseKey();
                if (baseKey * (seedA + baseKey) % modulus != 0) {
                    keyC = getBaseKey();
                    checkResidue = 55;
                }
                KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
                if (e instanceof LuaError) {
                    throw (LuaError) e;
                } else if (e instanceof KonyJSException) {
                    StringBuilder sb = new StringBuilder();
                    boolean set = false;
                    
                    // get actual exception
                    Throwable exception = ((KonyJSException) e).getCoreException();
                    if(null != exception) {
                        StackTraceElement[] stack = exception.getStackTrace();
                        if ((keyC + seedA) * keyC % modulus != checkResidue) {
                            keyC = getBaseKey();
                            checkResidue = getBaseKey();
                        }
                        sb.append(DecoderPool.decodeByPrimary("", (char)202, (char)3)).append(stack[0]).append(DecoderPool.decodeByPrimary("", (char)94, (char)4));
                        set = true;
                    }

                    sb.append(DecoderPool.decode("", (char)192, (char)44, (char)2)).append(((KonyJSException) e).stackTrace());// JS stack
                    
                    Throwable toBeThrown = new LuaError(DecoderPool.decode("", (char)31, (char)202, (char)1) + e.getMessage() + sb.toString(), 605);
                    
                    if(set)
                    	((LuaError)toBeThrown).setStackTraceElements(e.getStackTrace());
                    
                    throw (LuaError)toBeThrown;
                }
            }

        }
    }
    
    // Disconnects the debugger, if one is attached.
    @Override
    public void onError(){
    	if(debugAgent != null){
            int baseKey = getBaseKey();
            if (baseKey * (seedA + baseKey) % modulus != 0) {
                keyC = getBaseKey();
                checkResidue = getBaseKey();
            }
    		debugAgent.disconnectDebugger();
    	}
    }

    @Override
    public void onProgress(final int debugPort) {
        final Handler handler = KonyMain.getHandler();
        if ((KonyJavaScriptVM.keyC + seedA) * KonyJavaScriptVM.keyC % getModulus() != checkResidue) {
            KonyJavaScriptVM.keyC = 8;
            checkResidue = 14;
        }
    	Runnable debugTask = new Runnable() {
            @Override
            public void run() {
                if(!KonyMain.isSuspended) {
                    debugAgent = new JSDebugAgent(debugPort);
					attachDebugAgent(debugPort, debugAgent);
                }else{
                	// suspended: reuse the existing agent
					attachDebugAgent(0, debugAgent);
                }
            }
        };
        int key = KonyJavaScriptVM.keyC;
        if (key * (seedA + key) % modulus != 0) {
            KonyJavaScriptVM.keyC = 19;
            checkResidue = getBaseKey();
        }
        handler.post(debugTask);
    }

    @Override
    public void updateChildren(final LuaWidget widget, final ArrayList<LuaWidget> kids) {
    	int size = kids.size();
        for(int count = 0; count < size; count++ ) {
            if ((getBaseKey() + seedA) * getBaseKey() % getModulus() != checkResidue) {
                keyC = 37;
                checkResidue = 73;
                if ((keyC + seedA) * keyC % modulus != checkResidue) {
                    keyC = getBaseKey();
                    checkResidue = 40;
                }
            }
        	KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", (char)157, (char)8, (char)0) + kids.get(count).getID());
        }
        long[] children = toJSObjects(kids);
        removeFromParentScope(widget.getJSObject(), children);
    }

    @Override
    public void removeRenderer( final Renderer renderer) {
      if(Thread.currentThread()!= KonyMain.getHandler().getLooper().getThread()){
        if ((renderer == null) || (renderer.getThread() != Thread.currentThread())) {
          if(renderer != null) {
            renderer.postRunnable(new Runnable() {
              @Override
              public void run() {
                notifyV8GC();
              }
            });
            if ((keyC + seedA) * keyC % modulus != checkResidue) {
              if ((keyC + seedA) * keyC % modulus != checkResidue) {
                keyC = 42;
                checkResidue = getBaseKey();
              }
              keyC = getBaseKey();
              checkResidue = 58;
            }
          } else {
            KonyMain.getHandler().post(new Runnable() {
              @Override
              public void run() {
                notifyV8GC();
              }
            });
          }
          return;
        }
      }
      notifyV8GC();
    }

    /**
     * Reports the result of compiling the JavaScript files, either to the library
     * initialization status or to the pending compile listener, which is then cleared.
     *
     * @param pageName  name of the compiled files
     * @param completed compile status
     * @param exception compile error, if any
     */
    public final void loadFiles(String pageName, int completed, KonyJSException exception) {
        if (AppBootstrap2.skipCustomAssets && completed != 0) {
            KonyLibrary.libraryInitializationStatus(AppBootstrap2.pendingErrorCode, exception);
        } else if (compileListener != null) {
            if ((keyC + getSeed()) * keyC % getModulus() != checkResidue) {
                keyC = getBaseKey();
                checkResidue = getBaseKey();
            }
            if ((keyC + seedA) * keyC % modulus != getResidue()) {
                keyC = 28;
                checkResidue = 38;
            }
            compileListener.onFileCompiled(pageName, completed, exception);
        }
        compileListener = null;
    }
}
