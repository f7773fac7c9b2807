/*
 * Turns script calls into intents for KonyForegroundService, and turns the service's events back
 * into calls of a stored script callback. handleOpen stores the callback from args[1], or clears
 * it, before sending the start action. Update and close send only the notification table. Button
 * clicks arrive through the nested receiver and app-open requests through handleForegroundRequest.
 * Both reach report, which builds the event table and runs the callback asynchronously, and does
 * nothing when no callback is set.
 */
package app.tables;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.solvavo.android.KonyMain;
import com.solvavo.api.service.KonyForegroundService;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

/**
 * The script's foreground service: handleOpen/handleUpdate/handleClose start, update and stop
 * KonyForegroundService with the notification table {title, text, actions (list of button
 * titles), notificationEnabled} in args[0]; the callback given to handleOpen (args[1]) hears
 * the user's actions as a table {action (KonyForegroundService.ACTION_*), title}.
 */
public final class NotificationHandler {

    public static final String KEY_TITLE = "title";
    public static final String KEY_TEXT = "text";
    public static final String KEY_ACTIONS = "actions";
    public static final String KEY_NOTIFICATION_ENABLED = "notificationEnabled";

    private static final String TAG = "NotificationHandler";
    private static NotificationHandler instance;

    private Function callback;

    private NotificationHandler() {
    }

    public static synchronized NotificationHandler getInstance() {
        if (instance == null) {
            instance = new NotificationHandler();
        }
        return instance;
    }

    /**
     * args[0] is attached only when it is a LuaTable; otherwise the intent carries just the action
     * type and the foreground flag.
     */
    private static void send(int actionType, Object[] args) {
        Context context = KonyMain.getAppContext();
        Intent intent = new Intent(context, KonyForegroundService.class);
        intent.putExtra("ForegroundServiceActionType", actionType);
        if (args != null && args.length > 0 && args[0] instanceof LuaTable) {
            intent.putExtra("fgNotificationObject", (LuaTable) args[0]);
        }
        // True only when an activity context exists and the app is not marked as in the
        // background.
        intent.putExtra("isActivityInForeground", KonyMain.getActContext() != null && !KonyMain.isBackground);
        // Only the start action uses startForegroundService, and only on API level 26 and later;
        // update and stop, and start on older levels, go through startService.
        if (actionType == KonyForegroundService.ACTION_START && Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void handleOpen(Object[] args) {
        // A missing or non-function second argument clears any callback kept from an earlier open,
        // so later events are dropped.
        callback = args != null && args.length > 1 && args[1] instanceof Function ? (Function) args[1] : null;
        send(KonyForegroundService.ACTION_START, args);
    }

    public void handleUpdate(Object[] args) {
        send(KonyForegroundService.ACTION_UPDATE, args);
    }

    public void handleClose(Object[] args) {
        send(KonyForegroundService.ACTION_STOP, args);
    }

    private void report(int action, String title) {
        // Read once into a local so that a concurrent handleOpen does not change the target
        // partway through building the event.
        Function target = callback;
        if (target == null) {
            return;
        }
        LuaTable event = new LuaTable();
        // Stored as a double, the number type of the script's values; for example, action 3
        // becomes 3.0.
        event.setTable("action", (double) action);
        if (title != null) {
            event.setTable("title", title);
        }
        try {
            // A failure is logged instead of thrown, so the receiver or the open request that
            // called report is not broken by it.
            target.executeAsync(new Object[] {event});
        } catch (Exception e) {
            Log.e(TAG, "foreground service callback failed", e);
        }
    }

    /** The app was opened from the notification (its tap or the launch button). */
    public static void handleForegroundRequest(int requestId) {
        // The request id becomes the event's action, and no title is set, so the table holds only
        // action.
        getInstance().report(requestId, null);
    }

    /** Receives the clicks on the notification's action buttons. */
    public static class KonyForegroundServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the intent has no action type, the event reports ACTION_BUTTON_CLICK; a missing
            // title is left out of the table.
            getInstance().report(intent.getIntExtra("ForegroundServiceActionType", KonyForegroundService.ACTION_BUTTON_CLICK),
                    intent.getStringExtra(KonyForegroundService.ACTION_TITLE_KEY));
        }
    }
}
