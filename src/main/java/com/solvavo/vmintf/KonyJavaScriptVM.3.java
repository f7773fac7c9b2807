package com.solvavo.vmintf;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.KonyJSException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.nio.ByteBuffer;
import app.tables.AssetBundleLoader;
import app.tables.CmsCallback;
import app.tables.DecoderPool;
import runtime.Utils;
import app.tables.WidgetBridge;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {
    // State of the opaque checks in the compile code; it does not change what gets compiled.
    public static int guardOffset;
    public static int guardModulus;
    private static String logTag;
    public static int guardValue;
    public static int guardResidue;

    public interface FileCompileListener {
        // errorCode is 1 on a compile error, 2 for a missing script, else 0.
        void onFileCompiled(String message, int errorCode, KonyJSException exception);
    }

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
        String scriptsDir = AssetBundleLoader.getCurrentAppInfo().getScriptsDir();
        if (DecoderPool.decode("", '\u00b3', '\u0003').equals(eventType)) {
            scriptsDir = AssetBundleLoader.getCurrentAppInfo().getPrimaryEventScriptsDir();
        } else if (DecoderPool.decodeWithMode("", '\u00a5', 'f', '\u0002').equals(eventType)) {
            scriptsDir = AssetBundleLoader.getCurrentAppInfo().getSecondaryEventScriptsDir();
        } else if (AssetBundleLoader.tempNotEmpty) {
            scriptsDir = AssetBundleLoader.getCurrentAppInfo().getAlternateScriptsDir();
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
                    Utils.closeQuietly(inputStream);
                    Utils.closeQuietly(compiledFileStrBuffer);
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
            Utils.closeQuietly(compiledFileStrBuffer);
            Utils.closeQuietly(inputStream);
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
}
