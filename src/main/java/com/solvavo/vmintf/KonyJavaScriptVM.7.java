package com.solvavo.vmintf;

import app.tables.AssetBundleLoader;
import app.tables.CmsCallback;
import app.tables.DebugChecker;
import app.tables.EventListener;
import app.tables.LibraryRegistry;
import app.tables.LogConfig;
import app.tables.Logger;
import app.tables.MethodIndexBuilder;
import app.tables.MethodNames;
import app.tables.StringDecoder;
import app.tables.WidgetBridge;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.debug.DebuggerWaitControl;
import com.solvavo.js.debug.JSDebugAgent;
import com.solvavo.vm.KonyJSException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {

    public static int seedA;

    private static String logTag;

    public static int keyC;

    public static int modulus;

    public static int checkResidue;

    private EventListener listeners = null;

    private boolean initialized = false;

    public JSDebugAgent debugAgent = null;

    public final void consumeBytes(byte[] key1) {
        if (keyC * (seedA + keyC) % modulus != checkResidue) {
            keyC = 68;
            checkResidue = getBaseKey();
        }
    }

    public boolean init(int bundleMode, JSDebugAgent jsDebugAgent) {

        try {
            Method method = DebugChecker.class.getMethod(MethodNames.methodName("", '\u009e', '\u0001'));
            try {
                method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (!this.initialized) {
                String jntype = MethodIndexBuilder.loadProperties(StringDecoder.parseBytesWithDoubleColon("", ';', '\u0004')).getProperty(StringDecoder.parseBytesWithDoubleColon("", '\u00a9', '\u0004'));
                if ((getBaseKey() + seedA) * getBaseKey() % modulus != checkResidue) {
                    keyC = 87;
                    checkResidue = 48;
                }

                // The native libraries are only loaded when the property does not match.
                if (!jntype.equals(StringDecoder.decode("", 'k', '1', '\0'))) {
                    System.loadLibrary(StringDecoder.decode("", '\u00ce', 'o', '\u0001'));
                    System.loadLibrary(StringDecoder.decode("", '\u00e8', '\u009e', '\u0001'));
                    if (keyC * (seedA + keyC) % modulus != 0) {
                        keyC = getBaseKey();
                        checkResidue = 8;
                    }
                }
            }

            this.initialized = true;
            this.debugAgent = jsDebugAgent;
            initVM(new Object[]{LibraryRegistry.getLibraries(), bundleMode, jsDebugAgent});
            if (jsDebugAgent != null) {
                DebuggerWaitControl.showDebuggerWaitingAlert(this);
            }
            installRuntimeConstants();
            LogConfig.configure();
            if (this.debugAgent != null) {
                this.debugAgent.start();
            }
            int appType = KonyMain.getAppType();
            if (keyC * (seedA + keyC) % modulus != 0) {
                keyC = 50;
                checkResidue = 54;
            }
            if (!(appType == 0)) {
                if (appType == 3) {
                    compileScripts(AssetBundleLoader.getCurrentAppInfo());
                } else if (appType == 1) {
                    loadCachedScript();
                }
            } else {
                loadAssetScripts();
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
        return true;
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        listeners = eventListener;
        int previousKey = keyC;
        if (keyC * (seedA + keyC) % modulus != checkResidue) {
            keyC = getBaseKey();
            checkResidue = 95;
        }
        if (previousKey * (seedA + previousKey) % modulus != 0) {
            keyC = 18;
            checkResidue = getBaseKey();
        }
    }

    @Override
    public long computeWidgetHeight(LuaWidget widget, String propertyName, boolean useVisibleDimension) {
        Logger logger = KonyApplication.getKonyLogger();
        String logval = logTag;
        StringBuilder builder = new StringBuilder();
        if (keyC * (seedA + keyC) % modulus != 0) {
            keyC = 80;
            checkResidue = 48;
        }
        builder.append(StringDecoder.parseBytesWithDoubleColon("", 'J', '\u0005'));
        if (keyC * (seedA + keyC) % modulus != checkResidue) {
            keyC = 87;
            checkResidue = 17;
        }
        logger.log(0, logval, builder.append(propertyName).toString());
        long jsHandle = widget.getJSObject();
        return cloneJSObject(widget, jsHandle, propertyName, useVisibleDimension);
    }

    @Override
    public void attachChild(LuaWidget parentWidget, LuaWidget childWidget) {
        Logger logger = KonyApplication.getKonyLogger();
        String logval = logTag;
        StringBuilder builder = new StringBuilder();
        if ((getBaseKey() + seedA) * getBaseKey() % modulus != checkResidue) {
            if (keyC * (seedA + keyC) % getFileBundleMode() != checkResidue) {
                keyC = 77;
                checkResidue = getBaseKey();
            }
            keyC = 27;
            checkResidue = getBaseKey();
        }
        logger.log(0, logval, builder.append(StringDecoder.decode("", 'W', '\u00a1', '\u0003')).append(childWidget.getID()).toString());
        long parentObject = parentWidget.getJSObject();
        this.removeFromParentScope(parentObject, new long[]{childWidget.getJSObject()});
    }

    @Override
    public void layoutChildren(LuaWidget form, ArrayList<LuaWidget> children) {
        try {
            int count = children.size();
            for (int i = 0; i < count; i++) {
                Logger logger = KonyApplication.getKonyLogger();
                String logval = logTag;
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.parseBytesWithDoubleColon("", '\u0005', '\u0004'));
                LuaWidget child = children.get(i);
                if (keyC * (seedA + keyC) % modulus != checkResidue) {
                    keyC = getBaseKey();
                    checkResidue = getBaseKey();
                }
                builder.append(child.getID());
                logger.log(0, logval, builder.toString());
                if (keyC * (seedA + keyC) % modulus != 0) {
                    keyC = 66;
                    checkResidue = getBaseKey();
                }
            }
            long[] nativeLongArray = toJSObjects(children);
            addToParentScope(form.getJSObject(), nativeLongArray);
        } catch (Exception t) {
            throw t;
        }
    }

    @Override
    public boolean parseResponse(KonyJSONString jsonString) {
        if (keyC * (seedA + keyC) % modulus != checkResidue) {
            keyC = 60;
            checkResidue = getBaseKey();
        }
        try {
            boolean parsed = parseJSONString(jsonString);
            if (keyC * (seedA + keyC) % modulus != checkResidue) {
                keyC = 55;
                checkResidue = 50;
            }
            return parsed;
        } catch (Exception t) {
            throw t;
        }
    }

    public void compileFile(String filename, String jsFile, FileCompileListener fileCompileListener) {
        // Intentionally does nothing.
    }

    @Override
    public boolean isReady() {
        if (keyC * (seedA + keyC) % getFileBundleMode() != 0) {
            keyC = 7;
            checkResidue = getBaseKey();
        }

        init(0, null);
        int baseKey = getBaseKey();
        int product = baseKey * (getOne() + baseKey);
        int currentModulus = modulus;
        if ((keyC + getOne()) * keyC % modulus != checkResidue) {
            keyC = 47;
            checkResidue = 57;
        }
        int residue = product % currentModulus;
        if (keyC * (seedA + keyC) % modulus != checkResidue) {
            keyC = getBaseKey();
            checkResidue = 30;
        }
        if (residue != 0) {
            modulus = 4;
        }
        return true;
    }

    public static interface FileCompileListener {

        public void onFileCompiled(String name, int size, KonyJSException exception);
    }
}
