package app.tables;

import android.text.format.DateFormat;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vmintf.KonyJSVM;

import java.io.File;
import java.util.Date;

public final class FileDumpTask implements Runnable {
    public final LuaWidget val$widget;

    public FileDumpTask(LuaWidget luaWidget) {
        this.val$widget = luaWidget;
    }

    @Override
    public void run() {
        synchronized (CaptureSync.getCaptureLock()) {
            Date timestamp = new Date();
            DateFormat.format(DecoderPool.decodeByPrimary("", '\u0017', '\u0001'), timestamp);
            try {
                String label = LuaBridge.getAppLabel(KonyMain.getAppContext());
                String basePath = DecoderPool.decode("", '3', '\u00c2', '\u0001') + label + DecoderPool.decode("", '\u00eb', '\u008b', '\u0003');
                String filePath = basePath + timestamp + DecoderPool.decode("", '\u00c3', '\u00fd', '\u0000');
                File dirHandle = new File(basePath);
                if (!dirHandle.exists()) {
                    dirHandle.mkdirs();
                }
                JsFactory engine = (JsFactory) KonyJSVM.createJSObject(DecoderPool.decodeByPrimary("", '\u0038', '\u0004'), new Object[]{val$widget});
                CipherKeyHolder holder = engine.createHolder(-1);
                FileEntry targetFile = ConstantsTable.lookupFile(filePath);
                if (!targetFile.exists()) {
                    targetFile.save(holder, true);
                }
            } catch (Throwable ex) {
                KonyApplication.getKonyLogger().log(
                        2, DecoderPool.decode("", '\u00f7', 'j', '\u0002'), Log.getStackTraceString(ex));
            }
            CaptureSync.getCaptureLock().notify();
        }
    }
}
