package app.tables;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The permission manager. A policy id is a set of bits, one per runtime permission
 * (8 read contacts, 16 write contacts, 64 fine location, 128 coarse location, 512 read storage,
 * 4096 background location). Result codes: 50002 granted, 50001 denied, 50004 denied for good
 * (the system will not ask again).
 */
public final class DebugLog {

    public static final int GRANTED = 50002;
    public static final int DENIED = 50001;
    public static final int DENIED_FOREVER = 50004;

    private static final int[] BITS = {8, 16, 64, 128, 512, 4096};
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.ACCESS_BACKGROUND_LOCATION"};
    private static final int FIRST_REQUEST_CODE = 7000;

    private static final SparseArray<KonyBridge.ResultCallback> pending = new SparseArray<KonyBridge.ResultCallback>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    private DebugLog() {
    }

    private static String[] permissionsOf(int policyId) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < BITS.length; i++) {
            if ((policyId & BITS[i]) != 0) {
                names.add(PERMISSIONS[i]);
            }
        }
        return names.toArray(new String[0]);
    }

    /** The permissions the app's manifest asks for. */
    public static Set<String> getPermissions() {
        Context context = KonyMain.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? new HashSet<String>() : new HashSet<String>(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException e) {
            return new HashSet<String>();
        }
    }

    private static int resultOf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ? GRANTED : DENIED;
    }

    /** GRANTED when every permission of the policy is granted, else DENIED. */
    public static int getResultCode(int policyId) {
        Context context = KonyMain.getAppContext();
        for (String permission : permissionsOf(policyId)) {
            if (resultOf(context, permission) != GRANTED) {
                return DENIED;
            }
        }
        return GRANTED;
    }

    /**
     * Like getResultCode, but a policy whose permissions the manifest does not ask for throws
     * a LuaError with the given message.
     */
    public static int checkPermission(int policyId, String message) {
        if (!getPermissions().containsAll(Arrays.asList(permissionsOf(policyId)))) {
            throw new LuaError(message, 2300);
        }
        return getResultCode(policyId);
    }

    /** Throws a LuaError with the message unless every permission of the policy is granted. */
    public static void write(int policyId, String message) {
        if (getResultCode(policyId) != GRANTED) {
            throw new LuaError(message, 2300);
        }
    }

    /** Logs the message with the policy's current result code. */
    public static void log(int policyId, String message) {
        android.util.Log.d("DebugLog", message + " (" + getResultCode(policyId) + ")");
    }

    /**
     * Asks the user for the policy's permissions from the running activity; the callback gets
     * each permission with its result. Without an activity every permission reports DENIED.
     */
    public static void dispatch(int policyId, KonyBridge.ResultCallback callback) {
        dispatch(permissionsOf(policyId), callback);
    }

    static void dispatch(String[] permissions, KonyBridge.ResultCallback callback) {
        Activity activity = KonyMain.getActContext();
        if (activity == null) {
            int[] codes = new int[permissions.length];
            Arrays.fill(codes, DENIED);
            callback.onResults(permissions, codes);
            return;
        }
        int requestCode;
        synchronized (pending) {
            requestCode = nextRequestCode++;
            pending.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Hands the activity's permission result to the callback of the request it answers. */
    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        KonyBridge.ResultCallback callback;
        synchronized (pending) {
            callback = pending.get(requestCode);
            pending.remove(requestCode);
        }
        if (callback == null) {
            return;
        }
        Activity activity = KonyMain.getActContext();
        int[] codes = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                codes[i] = GRANTED;
            } else if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                codes[i] = DENIED_FOREVER;
            } else {
                codes[i] = DENIED;
            }
        }
        callback.onResults(permissions, codes);
    }
}
