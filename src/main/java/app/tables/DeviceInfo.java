package app.tables;

import android.content.pm.ApplicationInfo;

import com.solvavo.android.KonyMain;
import com.solvavo.vmintf.KonyJavaScriptVM;

/**
 * Guards the script engine against a second load of the app's scripts: once an engine has loaded
 * them, a further load into it is refused (KonyJavaScriptVM reports error 1251 unless the app is a
 * debuggable build) until the runtime restarts (AssetBundleLoader's restart calls init()).
 */
public final class DeviceInfo {

    private static KonyJavaScriptVM loadedVm;

    private DeviceInfo() {
    }

    /** Forgets the engine that loaded the scripts: the restarted runtime loads them again. */
    public static synchronized void init() {
        loadedVm = null;
    }

    /** Whether the engine already holds the scripts; if not, it is marked as loading them now. */
    public static synchronized boolean isBundled(KonyJavaScriptVM vm) {
        if (loadedVm == vm) {
            return true;
        }
        loadedVm = vm;
        return false;
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebugEnabled() {
        return (KonyMain.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
