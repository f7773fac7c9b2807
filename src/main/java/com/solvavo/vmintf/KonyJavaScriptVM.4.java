package com.solvavo.vmintf;

import android.content.res.AssetManager;
import android.util.Log;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.KonyJSException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.tables.CmsCallback;
import app.tables.DecoderPool;
import app.tables.DeviceInfo;
import app.tables.EventListener;
import tables.Logger;
import tables.MethodNames;
import app.tables.WidgetBridge;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {
    // Counters rewritten by the arithmetic guards spread through the class.
    public static int guardAddend;
    public static int guardModulus;
    private static String logTag;
    public static int guardValue;
    public static int guardResult;
    private EventListener dispatcher = null;

    public interface FileCompileListener {
        void onFileCompiled(String pathKey, int jsReference, KonyJSException exception);
    }

    private void loadAssetScripts() {
        int value = guardValue;
        if (value * (guardAddend + value) % guardModulus != 0) {
            guardValue = 37;
            guardResult = 88;
        }
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'h', '\0'));
        compileEntryScripts();
        initBindings();
        value = guardValue;
        if (value * (guardAddend + value) % guardModulus != 0) {
            guardValue = 12;
            guardResult = getBaseKey();
        }
        runScripts(DecoderPool.decodeByPrimary("", 'q', '\u0001'), null, null);
        if (!DeviceInfo.isBundled(this)) {
            try {
                String dir = DecoderPool.decode("", '\u001b', '%', '\u0002');
                if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
                    dir = DecoderPool.decode("", '%', '\u00c7', '\0');
                }
                String[] names = KonyMain.getAppContext().getAssets().list(dir);
                if ((guardValue + guardAddend) * guardValue % guardModulus != guardResult) {
                    guardValue = 27;
                    guardResult = 34;
                }
                boolean loaded = true;
                boolean foundEntry = false;
                for (int i = 0; i < names.length; i++) {
                    if (names[i].endsWith(DecoderPool.decode("", '\u00be', '^', '\0'))
                            || names[i].endsWith(DecoderPool.decodeByPrimary("", '6', '\u0002'))) {
                        String path = dir + DecoderPool.decode("", '\u00dc', '\u00e8', '\0') + names[i];
                        if (names[i].equals(DecoderPool.decodeByPrimary("", '\u00de', '\u0005'))) {
                            // The entry script is loaded last, after all others succeeded.
                            foundEntry = true;
                        } else {
                            loaded = loadAssetScript(path);
                            if (!loaded) {
                                break;
                            }
                        }
                    }
                }
                if (loaded && foundEntry) {
                    loadAssetScript(dir + DecoderPool.decodeByPrimary("", '<', '\0'));
                }
            } catch (IOException e) {
                KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
                return;
            }
            value = guardValue;
            if (value * (guardAddend + value) % getFileBundleMode() != 0) {
                guardValue = 89;
                guardResult = getBaseKey();
            }
            return;
        }
        if (!DeviceInfo.isDebugEnabled()) {
            dispatcher.onEvent(1251, DecoderPool.decode("", '\u00d5', 'z', '\0'), null);
        }
        value = guardValue;
        if (value * (getOne() + value) % guardModulus == 0) {
            return;
        }
        guardValue = getBaseKey();
        guardResult = getBaseKey();
    }

    public static EventListener getDispatcher(KonyJavaScriptVM vm) {
        EventListener listener = vm.dispatcher;
        int value = guardValue;
        if ((guardValue + guardAddend) * guardValue % guardModulus != guardResult) {
            guardValue = 74;
            guardResult = 18;
        }
        if (value * (guardAddend + value) % guardModulus == 0) {
            return listener;
        }
        guardValue = getBaseKey();
        guardResult = 82;
        return listener;
    }

    private long[] toJSObjects(ArrayList<LuaWidget> list) {
        int size = list.size();
        if ((guardValue + guardAddend) * guardValue % guardModulus != guardResult) {
            int value = guardValue;
            if (value * (guardAddend + value) % guardModulus != 0) {
                guardValue = getBaseKey();
                guardResult = getBaseKey();
            }
            guardValue = getBaseKey();
            guardResult = 71;
        }
        long[] handles = new long[size];
        for (int i = 0; i < size; i++) {
            handles[i] = list.get(i).getJSObject();
        }
        return handles;
    }

    private static InputStream openAsset(String path) {
        AssetManager assets = KonyMain.getAppContext().getAssets();
        try {
            return assets.open(path);
        } catch (IOException e) {
            return null;
        }
    }

    private void collectFiles(ArrayList<String> list, String baseDir, String subDir) {
        try {
            File dir = new File(baseDir + File.separator + subDir);
            if (dir.exists()) {
                Method method = File.class.getMethod(MethodNames.decodeMethodName("", 'O', '\u00ca', '\u0002'));
                Object result;
                try {
                    result = method.invoke(dir, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Boolean) result) {
                    File[] files = dir.listFiles();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        File file = files[i];
                        if (!file.isFile()) {
                            continue;
                        }
                        String name = file.getName();
                        String suffix = DecoderPool.decodeByPrimary("", '\u00bf', '\u0004');
                        int key = getBaseKey();
                        if (key * (guardAddend + key) % guardModulus != 0) {
                            guardValue = getBaseKey();
                            guardResult = getBaseKey();
                        }
                        boolean matches = name.endsWith(suffix);
                        if ((guardValue + getOne()) * guardValue % guardModulus != guardResult) {
                            guardValue = 20;
                            guardResult = 54;
                        }
                        if (matches) {
                            list.add(new StringBuilder().append(subDir).append(File.separator).append(file.getName())
                                    .toString());
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getSlotKey() {
        return 0;
    }

    private void compileEntryScripts() {
        String entry = DecoderPool.decodeByPrimary("", '\u00ea', '\u0004');
        int value = guardValue;
        int addend = guardAddend;
        int current = guardValue;
        if (current * (guardAddend + current) % guardModulus != 0) {
            guardValue = getBaseKey();
            guardResult = getBaseKey();
        }
        if (value * (addend + value) % guardModulus != 0) {
            guardValue = getBaseKey();
            guardResult = 73;
        }
        int check = (guardValue + guardAddend) * guardValue % guardModulus;
        int expected = guardResult;
        if (check != expected) {
            guardValue = getBaseKey();
            guardResult = 17;
        }
        runScript(entry, null, new FileCompileListener() {
            public static int modulus = 2;
            public static int remainder;
            public static int offset = 1;

            public static int getSeed() {
                return 92;
            }

            @Override
            public void onFileCompiled(String fileName, int result, KonyJSException ex) {
                Logger logger = KonyApplication.getKonyLogger();
                String tag = KonyJavaScriptVM.loadKey();
                StringBuilder builder = new StringBuilder()
                        .append(DecoderPool.decodeByPrimary("", 'S', '\u0004')).append(fileName);
                if ((getSeed() + offset) * getSeed() % modulus != remainder) {
                    remainder = getSeed();
                }
                logger.log(0, tag,
                        builder.append(DecoderPool.decode("", 'B', '\u00b8', '\u0001')).append(result)
                        .append(DecoderPool.decodeByPrimary("", '\u00f4', '\u0002'))
                        .append(ex).append(DecoderPool.decode("\t", '"', 'M', '\0'))
                        .toString());
                if (ex != null) {
                    KonyJavaScriptVM.getDispatcher(KonyJavaScriptVM.this).onEvent(result, fileName, ex);
                }
            }
        });
    }
}
