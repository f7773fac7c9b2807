package com.solvavo.vmintf;

import com.solvavo.android.KonyMain;
import com.solvavo.js.debug.JSDebugAgent;
import com.solvavo.vm.KonyJSException;
import app.tables.AppBootstrap2;
import app.tables.CmsCallback;
import app.tables.DecoderPool;
import app.tables.EventListener;
import app.tables.WidgetBridge;
import android.util.Log;
import com.solvavo.android.KonyApplication;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import app.tables.AssetBundleLoader;
import java.io.File;
import java.io.FilenameFilter;
import android.content.res.AssetManager;
import com.solvavo.api.ui.LuaWidget;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import app.tables.DeviceInfo;
import tables.Logger;
import tables.MethodNames;
import app.tables.ConstantsTable;
import java.util.HashMap;
import java.io.BufferedInputStream;
import java.util.Arrays;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import app.tables.ByteUtils;
import app.tables.ReflectiveStartup;
import app.tables.LibraryRegistry;
import app.tables.LogConfig;
import app.tables.MethodIndexBuilder;
import app.tables.StringDecoder;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.debug.DebuggerWaitControl;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.wellato.library.KonyLibrary;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import java.io.Serializable;
import runtime.ThreadHandler;


public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {

	private static String staticDecodedValue;

	private FileCompileListener fileCompileListener;

	private String decodedValue = DecoderPool.decodeByPrimary("", '\u00f2', '\u0000');

	private long stateValue = 0L;

	private boolean stateFlag = false;

    /**
     * Debugger Agent to support debugger
     */
    public JSDebugAgent debugAgent = null;

    // State of the guard expressions used throughout this class.
    public static int keyC;

	public static int checkResidue;

	public static int seedA;

	public static int modulus;

    /**
     * Lock that lets only one caller compile scripts at a time.
     */
    public static Object lock;

	public static int librariesLength;

    public interface FileCompileListener {

        /**
         * Called when compilation ends: with null and 0 when it finished or
         * failed while reading, with the error message and 1 on a script
         * error, or with the name of a missing file and 2.
         */
        public void onFileCompiled(String result,int status,KonyJSException e);
    }

	private static void runScript(final String library, final String[] files,
			FileCompileListener listener) {
		int mode = AppBootstrap2.getInstance().getFlag();
		if (mode == 2) {
			WidgetBridge bridge = KonyMain.getBridge();
			// Opaque arithmetic checks; they only update the key fields.
			if (keyC * (seedA + keyC) % modulus != 0) {
				keyC = getBaseKey();
				checkResidue = 1;
			}
			((KonyJavaScriptVM) bridge).runScripts2(library, files, listener);
			if ((keyC + seedA) * keyC % modulus != checkResidue) {
				keyC = getBaseKey();
				checkResidue = getBaseKey();
			}
			return;
		}
		if (mode != 1) {
			return;
		}
		KonyJavaScriptVM vm = (KonyJavaScriptVM) KonyMain.getBridge();
		vm.compileScriptFiles(library, files, listener);
	}

	static {
		keyC = 86;
		seedA = 1;
		modulus = 2;
		KonyJavaScriptVM.staticDecodedValue = DecoderPool.decodeByPrimary("", '\u0090', '\u0000');
		// Opaque arithmetic checks; they only update the key fields.
		if ((keyC + seedA) * keyC % modulus != checkResidue) {
			keyC = 56;
			checkResidue = 54;
			if ((keyC + seedA) * keyC % modulus != checkResidue) {
				keyC = getBaseKey();
				checkResidue = 85;
			}
		}
		librariesLength = 0;
		lock = new Object();
	}

    private static String logTag;

    /**
     * Compiles the javascript files held in a zip archive: every script entry
     * when the array is null, else only the entries named in the array.
     * 
     * @param fileName archive to read
     * @param fileNames entries to compile, or null for all of them
     * @param listener told about the result, may be null
     * @return false if reading the archive failed, else true
     */
    private boolean compileScriptFiles(String fileName, String[] fileNames,
            FileCompileListener listener) {
        try {
            synchronized (lock) {
                ZipInputStream zis = null;
                InputStream js = null;
                ByteBuffer bff = null;
                ByteArrayOutputStream jsFile = null;
                ByteArrayOutputStream jsFilePerFile = null;
                String resultMsg = null; // message sent to listener
                int retVal = 0; // status sent to listener
                KonyJSException e = null;
                boolean bReturn;
                try {
                    KonyJavaScriptVM vm = (KonyJavaScriptVM) KonyMain.getBridge();
                    if (fileNames != null) {
                        if (KonyMain.getAppType() == 0) {
                            String path = StringDecoder.decode("",'\u00f3','#','\u0003');
                            if(KonyApplication.isUniversalApp &&
                                    KonyApplication.isTabletDevice){
                                path=StringDecoder.decode("",'x','\u0015','\u0001');
                            }
                            js = KonyMain.getAppContext().getAssets()
                            .open(path + fileName);
                        } else {
                            js = new FileInputStream(
                                    AssetBundleLoader.getCurrentAppInfo()
                                            .getBaseDir()
                                            + StringDecoder.decodeByPrimary(" ",'\u0084','\u0004') + fileName);
                        }

                        // max read amount
                        bff = ByteBuffer.allocate(200 * 1024);

                        // Read the whole archive into memory
                        jsFile = new ByteArrayOutputStream();
                        int len = 0;
                        while ((len = js.read(bff.array())) != -1) {
                            jsFile.write(bff.array(), 0, len);
                        }

                        byte[] result = jsFile.toByteArray();
                        MethodIndexBuilder.closeQuietly(jsFile);
                        MethodIndexBuilder.closeQuietly(js);
                        int sz = fileNames.length;

                        for (int n = 0; n < sz; ++n) {
                            js = new ByteArrayInputStream(result);
                            zis = new ZipInputStream(js);
                            ZipEntry entry = null;

                            while ((entry = zis.getNextEntry()) != null) {
                                String name = entry.getName();

                                if (name.equals(fileNames[n])) {
                                    jsFilePerFile = new ByteArrayOutputStream();

                                    while ((len = zis.read(bff.array())) != -1) {
                                        jsFilePerFile.write(bff.array(), 0, len);
                                    }

                                    zis.closeEntry();
                                    break;
                                }
                            }

                            if (entry == null) {
                                // The named file is not in the archive
                                resultMsg = fileNames[n];
                                retVal = 2;
                                break;
                            }
                            String r = jsFilePerFile.toString();

                            KonyApplication.getKonyLogger().log(
                                    0,logTag,
                                    StringDecoder.decodeByPrimary("",'V','\u0003') + fileNames[n]);
                            KonyJSException temp = vm.compileScript(r,
                                    fileNames[n]);
                            if (temp != null) {
                                e = temp;
                                break;
                            }

                            MethodIndexBuilder.closeQuietly(jsFilePerFile);
                            MethodIndexBuilder.closeQuietly(js);
                            MethodIndexBuilder.closeQuietly(zis);
                        }
                    } else {
                        int appType = KonyMain.getAppType();
                        if (appType != 3) {
                            String path = StringDecoder.decodeByPrimary("",'+','\u0001');
                            if(KonyApplication.isUniversalApp &&
                                    KonyApplication.isTabletDevice){
                                path=StringDecoder.decodeByPrimary("",'G','\u0005');
                            }
                            js = KonyMain.getAppContext().getAssets().open(
                                    path + fileName);
                        } else {
                            js = new FileInputStream(AssetBundleLoader
                                    .getCurrentAppInfo().getBaseDir()
                                    + StringDecoder.decodeByPrimary("",']','\u0000') + fileName);
                        }

                        zis = new ZipInputStream(js);
                        bff = ByteBuffer.allocate(200 * 1024);
                        ZipEntry entry = null;
                        while ((entry = zis.getNextEntry()) != null) {
                            String name = entry.getName();
                            if (!name.startsWith(StringDecoder.decode("",'g','\u00dd','\u0000'))) {
                                if (name.startsWith(StringDecoder.decode("",'\u00f0','\u00e8','\u0001')))
                                    continue;
                                if (name.startsWith(StringDecoder.decode("",'\u00bf','a','\u0001')))
                                    continue;
                                if (name.startsWith(StringDecoder.decode("",'E','^','\u0001'))) {
                                    continue;
                                }
                                jsFilePerFile = new ByteArrayOutputStream();
                                int len = 0;
                                while ((len = zis.read(bff.array())) != -1) {
                                    jsFilePerFile.write(bff.array(), 0, len);
                                }

                                String script = jsFilePerFile.toString();
                                try {
                                    jsFilePerFile.close();
                                } catch (Exception ignored) {
                                    // a failed close does not stop the compilation
                                }
                                // We've got the whole script, now compile it

                                KonyApplication.getKonyLogger().log(
                                        0,logTag,
                                        StringDecoder.decodeByPrimary("",'\u000e','\u0001') + name);

                                KonyJSException temp = vm.compileScript(script,
                                        name);
                                if (temp != null) {
                                    e = temp;
                                    break;
                                }
                                zis.closeEntry();
                            }
                        }
                    }
                    bReturn = true;

                } catch (Exception ex) {
                    KonyApplication.getKonyLogger().log(0,logTag,
                            StringDecoder.decodeByPrimary("",'\u008a','\u0002')
                                    + ex);
                    KonyApplication.getKonyLogger().log(2,logTag,
                            Log.getStackTraceString(ex));
                    bReturn = false;
                } finally {
                    if (jsFilePerFile != null) {
                        MethodIndexBuilder.closeQuietly(jsFilePerFile);
                    }

                    if (jsFile != null) {
                        MethodIndexBuilder.closeQuietly(jsFile);
                    }

                    if (js != null) {
                        MethodIndexBuilder.closeQuietly(js);
                    }

                    if (zis != null) {
                        MethodIndexBuilder.closeQuietly(zis);
                    }

                }

                if (e != null) {
                    // Report the script error
                    resultMsg = e.getMessage();
                    retVal = 1;
                }

                if (listener != null) {
                    listener.onFileCompiled(resultMsg, retVal, e);
                }

                return bReturn;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // State of the opaque checks in the compile code; it does not change what gets compiled.
    public static int guardOffset;

    public static int guardModulus = 2;

    public static int guardValue;

    public static int guardResidue;

    public static int guardSeed() {
        return 59;
    }

    /**
     * Precompiles the given scripts, or every matching script of the scripts directory when none are given,
     * and reports the outcome to the listener.
     */
    public static boolean compileScripts(String eventType, String[] scripts, FileCompileListener compileListener) {
        if (KonyMain.getAppType() != 3) {
            return false;
        }
        String scriptsDir = AssetBundleLoader.getCurrentAppInfo().getScriptDir();
        if (DecoderPool.decode("", '\u00b3', '\u0003').equals(eventType)) {
            scriptsDir = AssetBundleLoader.getCurrentAppInfo().getAssetsDir();
        } else if (DecoderPool.decodeWithMode("", '\u00a5', 'f', '\u0002').equals(eventType)) {
            scriptsDir = AssetBundleLoader.getCurrentAppInfo().getBackupDir();
        } else if (AssetBundleLoader.tempNotEmpty) {
            scriptsDir = AssetBundleLoader.getCurrentAppInfo().getTempDir();
        }
        KonyJavaScriptVM javaScriptBridge = (KonyJavaScriptVM) KonyMain.getBridge();
        boolean retValue = false;
        String failedScript = null;
        int fileHasCompileErrors = 0;
        FileInputStream inputStream = null;
        ByteArrayOutputStream compiledFileStrBuffer = null;
        KonyJSException compilationFailure = null;
        try {
            if (scripts != null && scripts.length > 0) {
                byte[] buffer = ByteBuffer.allocate(204800).array();
                for (int i = 0; i < scripts.length; i++) {
                    File script = new File(scriptsDir + File.separator + scripts[i]);
                    if (!script.exists()) {
                        fileHasCompileErrors = 2;
                        failedScript = scripts[i];
                        break;
                    }
                    compiledFileStrBuffer = new ByteArrayOutputStream();
                    inputStream = new FileInputStream(script);
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        compiledFileStrBuffer.write(buffer, 0, read);
                    }
                    compilationFailure = javaScriptBridge.compileScript(compiledFileStrBuffer.toString(), scripts[i]);
                    try {
                        inputStream.close();
                        compiledFileStrBuffer.close();
                        if ((guardValue + guardOffset) * guardValue % guardModulus != guardResidue) {
                            guardValue = guardSeed();
                            guardResidue = 88;
                        }
                        compiledFileStrBuffer = null;
                        inputStream = null;
                    } catch (Exception ignored) {
                        // the streams are closed quietly below
                    }
                    if (compilationFailure != null) {
                        break;
                    }
                }
            } else {
                String[] scriptFiles = new File(scriptsDir).list(new FilenameFilter() {
                    private int filterModulus = 2;
                    private int filterOffset = 1;

                    private int filterResidue() {
                        return 0;
                    }

                    private int filterSeed() {
                        return 29;
                    }

                    @Override
                    public boolean accept(File dir, String name) {
                        if (name.endsWith(DecoderPool.decodeWithMode("", '@', '\u00f0', '\u0001'))) {
                            if ((filterSeed() + filterOffset) * filterSeed() % filterModulus != filterResidue()) {
                                filterOffset = 16;
                            }
                            return true;
                        }
                        return false;
                    }
                });
                byte[] buffer = ByteBuffer.allocate(204800).array();
                String defaultScriptFile = null;
                for (int i = 0; i < scriptFiles.length; i++) {
                    inputStream = new FileInputStream(new File(scriptsDir + File.separator + scriptFiles[i]));
                    compiledFileStrBuffer = new ByteArrayOutputStream();
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        compiledFileStrBuffer.write(buffer, 0, read);
                    }
                    String fileString = compiledFileStrBuffer.toString();
                    MethodIndexBuilder.closeQuietly(inputStream);
                    MethodIndexBuilder.closeQuietly(compiledFileStrBuffer);
                    if (scriptFiles[i].equalsIgnoreCase(DecoderPool.decode("", '\u000b', '\u0001'))) {
                        // compiled last, after all other scripts
                        defaultScriptFile = fileString;
                        continue;
                    }
                    KonyApplication.getKonyLogger().log(0, logTag,
                            DecoderPool.decodeWithMode("", ']', '\u008e', '\u0002') + scriptFiles[i]);
                    if ((guardValue + guardOffset) * guardValue % guardModulus != guardResidue) {
                        guardValue = guardSeed();
                        guardResidue = 60;
                    }
                    compilationFailure = javaScriptBridge.compileScript(fileString, scriptFiles[i]);
                    if (compilationFailure != null) {
                        break;
                    }
                }
                if (compilationFailure == null) {
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", '\u001b', '\u0003'));
                    if (defaultScriptFile == null) {
                        KonyApplication.getKonyLogger().log(2, logTag,
                                DecoderPool.decodeWithMode("", '\u00c7', '\u009e', '\u0001'));
                    } else {
                        compilationFailure = javaScriptBridge.compileScript(defaultScriptFile,
                                DecoderPool.decodeWithMode("", '\u00f8', '!', '\u0002'));
                    }
                }
            }
            retValue = true;
        } catch (Exception e) {
            if (guardValue * (guardOffset + guardValue) % guardModulus != 0) {
                guardValue = guardSeed();
                guardResidue = 93;
            }
            retValue = false;
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", '\u00db', '\0') + e);
            KonyApplication.getKonyLogger().log(0, logTag, e.toString());
        } finally {
            MethodIndexBuilder.closeQuietly(compiledFileStrBuffer);
            MethodIndexBuilder.closeQuietly(inputStream);
        }
        if (compilationFailure != null) {
            failedScript = compilationFailure.getMessage();
            fileHasCompileErrors = 1;
        }
        if (compileListener != null) {
            compileListener.onFileCompiled(failedScript, fileHasCompileErrors, compilationFailure);
        }
        return retValue;
    }

    // Counters rewritten by the arithmetic guards spread through the class.
    public static int guardAddend;

    public static int guardResult;

    private EventListener dispatcher = null;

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
            dispatcher.showErrorDialog(1251, DecoderPool.decode("", '\u00d5', 'z', '\0'), null);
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
                String tag = KonyJavaScriptVM.getLogTag();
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
                    KonyJavaScriptVM.getDispatcher(KonyJavaScriptVM.this).showErrorDialog(result, fileName, ex);
                }
            }
        });
    }

    /**
     * Compiles the given asset as a plain script, hands it to the VM loader,
     * or compiles every matching entry of it as a zip, depending on the platform mode.
     */
    private boolean loadAssetScript(String name) {
        InputStream is = null;
        boolean compileSuccess = true;
        try {
            AssetManager am = KonyMain.getAppContext().getAssets();
            is = am.open(name);
            int AppType = AppBootstrap2.getInstance().getFlag();
            KonyJSException konyjsErr = null;
            int len = 0;
            if (AppType == 0) {
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                String fileContent = new String(buffer);
                KonyApplication.getKonyLogger().log(0, logTag,DecoderPool.decodeByPrimary("", '2', '\u0003')+ name);
                konyjsErr = compileScript(fileContent, name);
                if (keyC
                        * (seedA + keyC) % modulus != 0) {
                    keyC = 15;
                    checkResidue = getBaseKey();
                }
                if (konyjsErr != null) {
                    dispatcher.showErrorDialog(605, konyjsErr.getMessage(), null);
                    compileSuccess = false;
                }
            }
            else{
                ByteBuffer in = null;
                ZipInputStream zis = null;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                if (AppType == 2) {
                    loadFilesToVM(name, null);
                    return true;
                }

                zis = new ZipInputStream(is);
                in = ByteBuffer.allocate(204800);
                bos = new ByteArrayOutputStream();
                ZipEntry entry = null;

                try {
                    while ((entry = zis.getNextEntry()) != null) {
                        if (entry.getName().endsWith(DecoderPool.decodeByPrimary("", '\u0082', '\u0005'))) {
                            while ((len = zis.read(in.array())) != -1) {
                                bos.write(in.array(), 0, len);
                            }
                            String fileName = entry.getName();
                            KonyJSException compileErr = compileScript(bos
                            .toString(), fileName);
                            if (compileErr != null) {
                                dispatcher.showErrorDialog(605, compileErr
                                .getMessage(), null);
                                compileSuccess = false;
                            }
                            bos.reset();
                        } else if (keyC
                                * (seedA + keyC) % modulus != 0) {
                            keyC = 89;
                            checkResidue = getBaseKey();
                        }
                    }
                } finally {
                    zis.close();
                    bos.close();
                    in.clear();
                }
            }
            is.close();

        } catch (Throwable e) {
            dispatcher.showErrorDialog(605,e.getMessage(), e);
            compileSuccess = false;
        }
        return compileSuccess;
    }

	public static int getFileBundleMode()
	{
		return 2;
	}

    private void installRuntimeConstants() {
        HashMap<String, String> constantsMap = ConstantsTable.getConstants();
          if (( keyC + seedA) *keyC % modulus != checkResidue) {
            keyC = getBaseKey();
            checkResidue = 68;
        }
        Object[] constantNames = constantsMap.keySet().toArray();
        if (keyC * (seedA + keyC)
                % modulus != 0) {
            keyC = getBaseKey();
            checkResidue = getBaseKey();
        }
        Object[] constantValues = constantsMap.values().toArray();
        KonyJSVM.InstallRuntimeConstants(constantNames, constantValues);
    }

    public static void runScripts(final String strScriptPath, final String[] assets,
                                  final FileCompileListener listener) {

        if (KonyMain.getAppType() == 3) {
            compileScripts(strScriptPath, assets, listener);
            return;
        }
        if (keyC * (seedA + keyC)
                % getFileBundleMode() != 0) {
            keyC = getBaseKey();
            checkResidue = getBaseKey();
        }
        runScript(strScriptPath, assets, listener);
        if ((keyC + seedA)
                * keyC % getFileBundleMode() != getSlotKey()) {
            keyC = 24;
            checkResidue = getBaseKey();
        }
    }

    private void loadCachedScript() {
        InputStream is = null;
        KonyJSException compileErr = null;
        try {
            is = KonyMain.getAppContext().openFileInput(DecoderPool.decodeByPrimary("", '\u00a3', '\u0001'));
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String fileContent = new String(buffer);
            if (( keyC + getOne()) * keyC % modulus != checkResidue) {
                keyC = getBaseKey();
                checkResidue = getBaseKey();
            }
			KonyApplication.getKonyLogger().log(0, logTag,DecoderPool.decodeByPrimary("", '.', '\u0003'));
			if (keyC * (seedA + keyC)
					% modulus != 0) {
				keyC = getBaseKey();
				checkResidue = 58;
			}
            compileErr = compileScript(fileContent, DecoderPool.decode("", '\u00d5', '#', '\u0003'));
            if (compileErr != null) {
                dispatcher.showErrorDialog(605,compileErr.getMessage(), null);
            }
            is.close();
        } catch (Exception e) {
            dispatcher.showErrorDialog(605,e.getMessage(), null);
        }
    }

	private void initBindings() {
		if (KonyMain.isRotating) {
			KonyJSVM.initJSBindings();
			if ((keyC + seedA) * keyC
                    % getFileBundleMode() != checkResidue) {
				keyC = 86;
				checkResidue = 33;
			}
			loadBundledScripts();
		}
	}

    private void loadBundledScripts() {
        String strScriptName;
        if (KonyMain.getAppType() == 3) {
            strScriptName = DecoderPool.decodeByPrimary("", '!', '\u0002');
			if (keyC * (seedA + keyC)
					% modulus != 0) {
				keyC = getBaseKey();
				checkResidue = 24;
			}
			String[] scriptFileNames = new String[1];
			if (keyC * (seedA + keyC)
					% modulus != 0) {
				keyC = getBaseKey();
				checkResidue = getBaseKey();
			}
            scriptFileNames[0] = DecoderPool.decode("", '\u00aa', '\u00dc', '\u0003');
            FileCompileListener listener = new FileCompileListener() {
                public static int listenerModulus = 2;
                public static int listenerResidue;
                public static int listenerSeed = 1;

                public static int getListenerBase() {
                    return 3;
                }

                @Override
                public void onFileCompiled(String fileName,
                                           int iCode, KonyJSException konyError) {
                    if ((getListenerBase() + listenerSeed)
                            * getListenerBase() % listenerModulus != listenerResidue) {
                        listenerResidue = 92;
                    }
                    KonyApplication.getKonyLogger().log(   0, getLogTag(),
                            DecoderPool.decode("", '\u00c0', '\u009d', '\u0001')
                                    + fileName + DecoderPool.decodeByPrimary("", '\u0013', '\u0005') + iCode
                                    + DecoderPool.decode("", '\u0085', '\u008c', '\u0002') + konyError
                                    + DecoderPool.decodeByPrimary("",'V', '\u0002'));
                    if (konyError != null) {
                        getDispatcher(KonyJavaScriptVM.this).showErrorDialog(iCode,
                                fileName, konyError);
                    }
                }
            };
			if (keyC * (seedA + keyC)
					% modulus != 0) {
				keyC =  24;
				checkResidue = 41;
			}
			if (keyC * (seedA + keyC)
					% modulus != 0) {
				keyC =  79;
				checkResidue = getBaseKey();
			}
			runScript(strScriptName, scriptFileNames, listener);
        }
    }

	public static int guardIncrement;

	public static String getLogTag() {
		if ((guardValue + guardIncrement) * guardValue % guardModulus != guardResidue) {
			if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
				guardValue = 73;
				guardResidue = 87;
			}
			guardValue = guardSeed();
			guardResidue = guardSeed();
		}
		return logTag;
	}

	public static byte[] hmacDigest(byte[] keyBytes, byte[] msgBytes, String algo) {
		final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algo);
		if (guardValue * (getOne() + guardValue) % guardModulus != 0) {
			guardValue = guardSeed();
			guardResidue = guardSeed();
		}
		try {
			Mac mac = Mac.getInstance(algo);
			mac.init(secretKeySpec);
			return mac.doFinal(msgBytes);
		} catch (Exception e) {
			KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
			return new byte[0];
		}
	}

	public static int getOne() {
		return 1;
	}

	private void compileEntryScripts(AssetBundleLoader.AppInfo request) {
		// Reports scripts that failed to compile through the error handler
		FileCompileListener o = new FileCompileListener() {

			@Override
			public void onFileCompiled(final String fileName, final int errorCode, final KonyJSException e) {
				if (errorCode == 1) {
					EventListener authenticatonListener = getDispatcher(KonyJavaScriptVM.this);
					authenticatonListener.showErrorDialog(605,
							DecoderPool.decodeByPrimary("", '\u00d6', '\u0004') + fileName, null);
				}
			}
		};

		compileEntryScripts();
		if (AssetBundleLoader.getCurrentAppInfo() == null) {
			return;
		}
		initBindings();
		ArrayList<String> list = new ArrayList<String>();

		if ((guardSeed() + guardIncrement) * guardSeed() % guardModulus != guardResidue) {
			guardValue = 23;
			guardResidue = 55;
		}
		String appFolder = AssetBundleLoader.getCurrentAppInfo().appDir;
		String bundlePath = AssetBundleLoader.zipNotEmpty ? AssetBundleLoader.getCurrentAppInfo()
				.getAssetsDir() : appFolder;
		collectFiles(list, bundlePath, DecoderPool.decodeByPrimary("", '+', '\u0003'));

		if ((guardSeed() + guardIncrement) * guardSeed() % guardModulus != guardResidue) {
			guardValue = guardSeed();
			guardResidue = 90;
		}
		list.add(DecoderPool.decodeByPrimary("", '2', '\u0003'));

		if ((guardValue + guardIncrement) * guardValue % guardDivisor() != guardResidue) {
			if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
				guardValue = guardSeed();
				guardResidue = 78;
			}
			guardValue = 20;
			guardResidue = 93;
		}
		{
			list.add(DecoderPool.decodeByPrimary("", '\u00ee', '\u0003'));
			list.add(DecoderPool.decodeByPrimary("", '\u0098', '\u0004'));
			compileScripts(null, list.toArray(new String[list.size()]), o);
		}

		if (DeviceInfo.isBundled(this)) {
			if (!DeviceInfo.isDebugEnabled()) {
				dispatcher.showErrorDialog(1251, DecoderPool.decode("", '\u0087', '\u008b', '\0'), null);
			}
			return;
		}

		compileScripts(null, null, o);
	}

	private void runScripts2(final String fileContents, final String[] fileNames, final FileCompileListener o) {
		synchronized (lock) {
			String fileVersion = DecoderPool.decodeByPrimary("", 'C', '\u0005');
			if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
				fileVersion = DecoderPool.decodeByPrimary("", '\u00f0', '\0');
			}
			loadFiles2(fileVersion + fileContents, fileNames, o);
		}
	}

	// Hands the files to the engine; the engine reports the result through loadFiles, to this listener.
	private void loadFiles2(String path, String[] fileNames, FileCompileListener listener) {
		compileListener = listener;
		loadFilesToVM(path, fileNames);
	}

	public static native String getAppNativeAbi();

	public static String getAssetsHash() {
		try {
			String packageName;
			if (AppBootstrap2.skipCustomAssets) {
				packageName = KonyMain.getName();
			} else {
				packageName = KonyApplication.getAppContext().getPackageName();
			}

			String assets_root = "";
			if (KonyApplication.isUniversalApp && KonyApplication.isTabletDevice) {
				assets_root = DecoderPool.decodeByPrimary("", 'g', '\u0003');
			}
			AssetManager assets = KonyMain.getAppContext().getAssets();
			InputStream rootStream = assets.open(assets_root
					+ DecoderPool.decodeByPrimary("", '\u00ad', '\u0003'));
			byte[] rootHash = hmacDigest(packageName.getBytes(), ByteUtils.readAll(rootStream),
					DecoderPool.decode("", '\u0015', 't', '\u0001'));

			final String[] libs = KonyMain.getAppContext().getAssets()
					.list(assets_root + DecoderPool.decode("", '\u0099', ',', '\u0003'));
			Arrays.sort(libs, String.CASE_INSENSITIVE_ORDER);
			byte[] assetsHash = new byte[0];
			for (int i = 0; i < libs.length; i++) {
				String split = DecoderPool.decodeByPrimary("", '\u00e9', '\u0002') + libs[i];
				String assetPath = assets_root + split;
				if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
					guardValue = guardSeed();
					guardResidue = guardSeed();
				}
				InputStream stream = openAsset(assetPath);
				// Assets that cannot be opened are left out of the hash
				if (stream != null) {
					byte[] assetHash = hmacDigest(packageName.getBytes(),
							ByteUtils.readAll(new BufferedInputStream(stream)),
							DecoderPool.decodeByPrimary("", '1', '\u0002'));
					assetsHash = ByteUtils.concat(assetsHash, assetHash);
				}
			}

			byte[] combined = ByteUtils.concat(rootHash, assetsHash);
			String result = ByteUtils.toHex(hmacDigest(packageName.getBytes(), combined,
					DecoderPool.decode("", '\u0094', 'q', '\u0001')));
			if (guardValue * (getOne() + guardValue) % guardModulus != 0) {
				guardValue = 3;
				guardResidue = 40;
			}
			KonyApplication.getKonyLogger().log(0, logTag,
					DecoderPool.decodeByPrimary("", '\u00b0', '\u0003') + result);
			return result;
		} catch (IOException e) {
			KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
			return null;
		}
	}

	public native void addToParentScope(long clientVM, long[] nativeRefs);

    private boolean initialized = false;

    public final void consumeBytes(byte[] key1) {
        if (keyC * (seedA + keyC) % modulus != checkResidue) {
            keyC = 68;
            checkResidue = getBaseKey();
        }
    }

    public boolean init(int bundleMode, JSDebugAgent jsDebugAgent) {

        try {
            Method method = ReflectiveStartup.class.getMethod(MethodNames.methodName("", '\u009e', '\u0001'));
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
                    compileEntryScripts(AssetBundleLoader.getCurrentAppInfo());
                } else if (appType == 1) {
                    loadCachedScript();
                }
            } else {
                loadAssetScripts();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        return true;
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        dispatcher = eventListener;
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

    // The engine collects its garbage when a script thread takes it up (removeRenderer is the other end).
    @Override
    public void setRenderer(ThreadHandler renderer) {
        v8GC();
    }

    @Override
    public void applyJson(KonyJSONString json) {
        cleanupJSONObject(json);
    }

    // Registers a library with the engine: a custom widget library (type 2) or an FFI library.
    @Override
    public void initLibrary(Library library, int type, boolean byRef) {
        Object[] libraries = new Object[]{library};
        Object[] classes = new Object[]{library.getClass()};
        if (type == 2) {
            registerCustomWidgetLibrary(libraries, library, classes, byRef);
        } else {
            registerFFILibrary(libraries, library, classes);
        }
    }

    @Override
    public Function findFunction(String functionName) {
        long jsFunction = getJSFunction(functionName);
        return jsFunction == 0 ? null : new Function(jsFunction, functionName, 0);
    }

    // Adds the one child to the parent's scope (attachChild removes it).
    @Override
    public void replaceWidget(LuaWidget parentWidget, LuaWidget childWidget) {
        addToParentScope(parentWidget.getJSObject(), new long[]{childWidget.getJSObject()});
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

    private FileCompileListener compileListener;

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

    // The debugger is attached: the agent, if there is one, listens for it.
    @Override
    public void onReady() {
        if (debugAgent != null) {
            debugAgent.start();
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
					init(debugPort, debugAgent);
                }else{
                	// suspended: reuse the existing agent
					init(0, debugAgent);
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
    public void removeRenderer( final ThreadHandler renderer) {
      if(Thread.currentThread()!= KonyMain.getHandler().getLooper().getThread()){
        if ((renderer == null) || (renderer.getThread() != Thread.currentThread())) {
          if(renderer != null) {
            renderer.post(new Runnable() {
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

    // Opaque-predicate helpers of the guard arithmetic above (modulus 2 keeps the checks on their normal path).
    public static int getBaseKey() {
        return 86;
    }

    public static int getModulus() {
        return 2;
    }

    public static int getSeed() {
        return 1;
    }

    public static int getResidue() {
        return 0;
    }

    public static int guardDivisor() {
        return 2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
