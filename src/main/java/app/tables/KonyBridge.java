package app.tables;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

/**
 * The script's permission calls (reached through LibraryDispatcher), on top of DebugLog, the
 * permission manager: the state of a permission policy, asking for a policy or for named
 * permissions, and opening the app's settings page.
 */
public final class KonyBridge {

    /** Receives a permission request's outcome: for each permission, its name and result code. */
    public interface ResultCallback {
        void onResults(String[] outs, int[] codes);
    }

    private KonyBridge() {
    }

    private static int policy(Object[] args) {
        return args != null && args.length > 0 && args[0] instanceof Number ? ((Number) args[0]).intValue() : 0;
    }

    private static ResultCallback toScript(Object[] args) {
        final Object callback = args != null && args.length > 1 ? args[1] : null;
        return new ResultCallback() {
            @Override
            public void onResults(String[] outs, int[] codes) {
                if (!(callback instanceof Function)) {
                    return;
                }
                LuaTable result = new LuaTable();
                int status = DebugLog.GRANTED;
                for (int i = 0; i < codes.length; i++) {
                    result.setTable(outs[i], (double) codes[i]);
                    if (codes[i] != DebugLog.GRANTED) {
                        status = codes[i];
                    }
                }
                result.setTable("status", (double) status);
                try {
                    ((Function) callback).executeAsync(new Object[] {result});
                } catch (Exception e) {
                    Log.e("KonyBridge", "permission callback failed", e);
                }
            }
        };
    }

    /** args[0]: a policy id; gives its result code. */
    public static Object[] resolveCode(Object[] args) {
        return new Object[] {(double) DebugLog.getResultCode(policy(args))};
    }

    /** args[0]: a policy id, args[1]: the callback that gets the result table. */
    public static void loadWithCallback(Object[] args) {
        DebugLog.dispatch(policy(args), toScript(args));
    }

    /** args[0]: a list of permission names, args[1]: the callback that gets the result table. */
    public static void processStringList(Object[] args) {
        if (args == null || args.length == 0 || !(args[0] instanceof LuaTable)) {
            return;
        }
        LuaTable names = (LuaTable) args[0];
        String[] permissions = new String[names.list.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = String.valueOf(names.list.elementAt(i));
        }
        DebugLog.dispatch(permissions, toScript(args));
    }

    /** Opens the system settings page of the app. */
    public static void openAppSettings(Object[] args) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", KonyMain.getAppContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        KonyMain.getAppContext().startActivity(intent);
    }
}
