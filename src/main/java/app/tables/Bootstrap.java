package app.tables;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;

/**
 * Push messages for the script. initialize(args) takes the callbacks table {onlinenotification,
 * offlinenotification, onregistration, onregistrationfailure, onderegistration}; validate
 * registers with Firebase (the token is kept in the app's preferences and handed to
 * onregistration), release deregisters. A push reaches the script as a table of its payload:
 * to onlinenotification while the app runs (state 1), else to offlinenotification (kept until
 * that callback is set). Returns 1400 for a wrong number of arguments, 1401 for a bad table.
 */
public final class Bootstrap {

    private static final String TAG = "Bootstrap";
    private static final String PREFERENCES = "kony_push";
    private static final String KEY_TOKEN = "token";
    private static final String EXTRA_MESSAGE = "push-notification-msg";

    private static int state;
    private static LuaTable callbacks;
    private static LuaTable pendingOffline;

    private Bootstrap() {
    }

    public static synchronized int getState() {
        return state;
    }

    public static synchronized void setState(int newState) {
        state = newState;
    }

    private static Function callback(String key) {
        LuaTable table = callbacks;
        Object value = table == null ? null : table.getTable(key);
        return value instanceof Function ? (Function) value : null;
    }

    private static void call(Function function, Object value) {
        if (function == null) {
            return;
        }
        try {
            function.executeAsync(new Object[] {value});
        } catch (Exception e) {
            Log.e(TAG, "push callback failed", e);
        }
    }

    public static int initialize(Object[] args) {
        if (args == null || args.length != 1) {
            return 1400;
        }
        if (!(args[0] instanceof LuaTable)) {
            return 1401;
        }
        LuaTable pending;
        synchronized (Bootstrap.class) {
            callbacks = (LuaTable) args[0];
            pending = pendingOffline;
            if (callback("offlinenotification") != null) {
                pendingOffline = null;
            }
        }
        if (pending != null) {
            call(callback("offlinenotification"), pending);
        }
        return 0;
    }

    /** Registers with Firebase; the token goes to onregistration, an error to onregistrationfailure. */
    public static int validate(Object[] args) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    KonyMain.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                            .putString(KEY_TOKEN, task.getResult()).apply();
                    call(callback("onregistration"), task.getResult());
                } else {
                    call(callback("onregistrationfailure"), String.valueOf(task.getException()));
                }
            }
        });
        return 0;
    }

    /** Deregisters from Firebase and forgets the token. */
    public static int release(Object[] args) {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                KonyMain.getAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).apply();
                call(callback("onderegistration"), task.isSuccessful() ? LuaNil.nil : String.valueOf(task.getException()));
            }
        });
        return 0;
    }

    private static LuaTable toTable(String[] keys, String[] values) {
        LuaTable table = new LuaTable();
        if (keys != null && values != null) {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                if (keys[i] != null) {
                    table.setTable(keys[i], values[i]);
                }
            }
        }
        return table;
    }

    public static void dispatchPush(String[] keys, String[] values, Object extra) {
        call(callback("onlinenotification"), toTable(keys, values));
    }

    public static void dispatchBackgroundPush(String[] keys, String[] values, Object extra) {
        LuaTable payload = toTable(keys, values);
        Function offline;
        synchronized (Bootstrap.class) {
            offline = callback("offlinenotification");
            if (offline == null) {
                pendingOffline = payload;
            }
        }
        call(offline, payload);
    }

    /** The payload's keys and values (in that order) from a notification's intent. */
    public static ArrayList extractStringArrays(Intent intent) {
        ArrayList<String[]> arrays = new ArrayList<String[]>(2);
        Bundle message = intent.getBundleExtra(EXTRA_MESSAGE);
        arrays.add(message == null ? new String[0] : message.getStringArray("push-msg-keys"));
        arrays.add(message == null ? new String[0] : message.getStringArray("push-msg-values"));
        return arrays;
    }

    /** A notification opened the app: mode 1 hands its payload to the online callback, else offline. */
    public static void processIntent(Intent intent, int mode) {
        ArrayList arrays = extractStringArrays(intent);
        if (mode == 1) {
            dispatchPush((String[]) arrays.get(0), (String[]) arrays.get(1), null);
        } else {
            dispatchBackgroundPush((String[]) arrays.get(0), (String[]) arrays.get(1), null);
        }
    }

    public static synchronized void shutdown() {
        state = 0;
        callbacks = null;
    }

    /** A notification priority (-2 … 2) as a channel importance. */
    public static int toImportance(int priority) {
        if (priority <= -2) {
            return NotificationManager.IMPORTANCE_MIN;
        }
        if (priority == -1) {
            return NotificationManager.IMPORTANCE_LOW;
        }
        if (priority == 0) {
            return NotificationManager.IMPORTANCE_DEFAULT;
        }
        return NotificationManager.IMPORTANCE_HIGH;
    }
}
