package app.tables;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.service.KonyForegroundService;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

/**
 * The script API of the foreground service (LibraryDispatcher's open/close/update): it starts,
 * stops and updates KonyForegroundService with the notification table (args[0]) and keeps the
 * script's callbacks (args[1], a table from an action title, or LAUNCH_ACTIVITY_LABEL /
 * NOTIFICATION_CLICK_LABEL, to a function), which run when the user taps the notification or one
 * of its action buttons.
 */
public final class NotificationHandler {

    public static final String KEY_TITLE = "title";
    public static final String KEY_TEXT = "text";
    public static final String KEY_ACTIONS = "actions";
    public static final String KEY_NOTIFICATION_ENABLED = "notificationEnabled";

    private static NotificationHandler instance;
    private static LuaTable callbacks;

    public static synchronized NotificationHandler getInstance() {
        if (instance == null) {
            instance = new NotificationHandler();
        }
        return instance;
    }

    public void handleOpen(Object[] args) {
        callbacks = args.length > 1 && args[1] instanceof LuaTable ? (LuaTable) args[1] : null;
        send(KonyForegroundService.ACTION_START, (LuaTable) args[0]);
    }

    public void handleClose(Object[] args) {
        send(KonyForegroundService.ACTION_STOP, null);
    }

    public void handleUpdate(Object[] args) {
        send(KonyForegroundService.ACTION_UPDATE, (LuaTable) args[0]);
    }

    private void send(int action, LuaTable notification) {
        Context context = KonyMain.getAppContext();
        Intent intent = new Intent(context, KonyForegroundService.class);
        intent.putExtra("ForegroundServiceActionType", action);
        intent.putExtra("isActivityInForeground", KonyMain.isForeground);
        if (notification != null) {
            intent.putExtra("fgNotificationObject", notification);
        }
        context.startService(intent);
    }

    /** The notification (ACTION_NOTIFICATION_CLICK) or its launch action (ACTION_LAUNCH_ACTIVITY) was tapped. */
    public static void handleForegroundRequest(int requestId) {
        runCallback(requestId == KonyForegroundService.ACTION_LAUNCH_ACTIVITY
                ? KonyForegroundService.LAUNCH_ACTIVITY_LABEL : KonyForegroundService.NOTIFICATION_CLICK_LABEL);
    }

    static void runCallback(String key) {
        Object callback = callbacks == null || key == null ? null : callbacks.getTable(key);
        if (callback instanceof Function) {
            try {
                ((Function) callback).execute(new Object[] {key});
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(2, "NotificationHandler", "" + e.getMessage());
            }
        }
    }

    /** Receives the taps on the notification's action buttons (KonyForegroundService's ACTION_BUTTON_CLICK). */
    public static class KonyForegroundServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("ForegroundServiceActionType", 0) == KonyForegroundService.ACTION_BUTTON_CLICK) {
                runCallback(intent.getStringExtra(KonyForegroundService.ACTION_TITLE_KEY));
            }
        }
    }
}
