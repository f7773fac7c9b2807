package com.solvavo.vmintf;

import android.util.Log;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.KonyJSException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import app.tables.AssetBundleLoader;
import app.tables.CmsCallback;
import tables.StreamUtils;
import tables.StringDecoder;
import app.tables.WidgetBridge;

public final class KonyJavaScriptVM implements CmsCallback, WidgetBridge {
    private static String logTag;

    /**
     * Lock that lets only one caller compile scripts at a time.
     */
    public static Object lock;

    public interface FileCompileListener {

        /**
         * Called when compilation ends: with null and 0 when it finished or
         * failed while reading, with the error message and 1 on a script
         * error, or with the name of a missing file and 2.
         */
        public void onFileCompiled(String result,int status,KonyJSException e);
    }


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
                                            .getBasePath()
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
                        StreamUtils.close(jsFile);
                        StreamUtils.close(js);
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

                            StreamUtils.close(jsFilePerFile);
                            StreamUtils.close(js);
                            StreamUtils.close(zis);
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
                                    .getCurrentAppInfo().getBasePath()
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
                        StreamUtils.close(jsFilePerFile);
                    }

                    if (jsFile != null) {
                        StreamUtils.close(jsFile);
                    }

                    if (js != null) {
                        StreamUtils.close(js);
                    }

                    if (zis != null) {
                        StreamUtils.close(zis);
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
            throw rethrow$(thrown);
        }
    }

}
