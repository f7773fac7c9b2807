package com.solvavo.vmintf;

import android.content.res.AssetManager;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.KonyJSException;
import app.tables.ConstantsTable;
import app.tables.AppBootstrap2;
import app.tables.CmsCallback;
import app.tables.DecoderPool;
import app.tables.EventListener;
import app.tables.WidgetBridge;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {
    public static int seedA;
    public static int modulus;
    private static String logTag;
    public static int keyC;
    public static int checkResidue;
    private EventListener dispatcher = null;
	

    /**
     * Callback invoked once a script file has been compiled.
     */
    public interface FileCompileListener {
        public void onFileCompiled(String strScript, int iCode, KonyJSException konyError);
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
            int AppType = AppBootstrap2.getInstance().getPlatformMode();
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
                    KonyApplication.getKonyLogger().log(   0, loadKey(),
                            DecoderPool.decode("", '\u00c0', '\u009d', '\u0001')
                                    + fileName + DecoderPool.decodeByPrimary("", '\u0013', '\u0005') + iCode
                                    + DecoderPool.decode("", '\u0085', '\u008c', '\u0002') + konyError
                                    + DecoderPool.decodeByPrimary("",'V', '\u0002'));
                    if (konyError != null) {
                        getErrorHandler(KonyJavaScriptVM.this).showErrorDialog(iCode,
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
}
