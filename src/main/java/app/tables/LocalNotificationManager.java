/*
 * Bridges a script runtime's local-notification API to Android alarms. create checks a script
 * table, saves a record through NotificationStore and schedules a broadcast alarm with
 * scheduleAlarm; cancel2 looks that record up again to rebuild and cancel the same pending intent.
 * Request codes come from a static counter that cycles through a number of slots set in resources.
 * Notification tables passed to queueOfflineNotification or dispatchOnlineCallback go through
 * sendCallbackMessage, which deletes the stored record and posts the registered script function to
 * the main handler, while an offline table that arrives before setCallbacks is held in static
 * state until callbacks exist.
 */
package app.tables;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.notification.KonyLocalNotificationBroadcastReceiver;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class LocalNotificationManager {
    private static final String alarmIdKey = "alarmid";
    private static final String backgroundColorKey = "backgroundColor";
    private static final String categoryIdKey = "categoryId";
    private static final String dateTimeKey = "dateTime";
    private static final String idKey = "id";
    private static final String loggerTag = "KonyLocalNotificationManager";
    private static final String messageKey = "message";
    private static final String notificationIdKey = "notificationId";
    private static final String offlineKey = "offlinenotification";
    private static final String onlineKey = "onlinenotification";
    private static final String priorityKey = "priority";
    private static final String pspConfigKey = "pspConfig";
    private static final String titleKey = "title";
    private static final String vibrateKey = "vibrate";
    private static final String visibilityKey = "visibility";
    /**
     * Script function registered by setCallbacks for online deliveries; while null,
     * dispatchOnlineCallback only logs and drops the table.
     */
    private static Object onlineCallback = null;
    /**
     * Script function for offline deliveries; while null, queueOfflineNotification parks the table
     * in pendingTable instead of delivering it.
     */
    private static Object offlineCallback = null;
    /**
     * Holds only the most recent undelivered offline table, so a second offline notification
     * before setCallbacks replaces the first.
     */
    private static LuaTable pendingTable = null;
    private static boolean offlineCallbackPending = false;
    /**
     * Last request code handed out; static, so the cycle is shared by every create call in the
     * process and restarts from zero with the process.
     */
    private static int notificationCounter = 0;

    // Reads the maximum number of alarm slots from resources, capped at 50; defaults to 1.
    private static final int getMaxNotificationCount(Context context) {
        // Without the resource the count is 1, so every notification then shares request code 1.
        int intValue = 1;
        String packageName = context.getPackageName();
        int identifier = context.getResources().getIdentifier("notify_local_msg_notifications_count", "string", packageName);
        if (identifier != 0) {
            String string = context.getString(identifier);
            try {
                intValue = Integer.parseInt(string);
                // Only the upper bound is clamped: a value of 0 or below passes through, and
                // nextNotificationId then resets to 1 on every call, so "0" behaves like "1".
                if (intValue > 50) {
                    intValue = 50;
                }
            } catch (Exception e) {
                intValue = 1;
            }
        }
        return intValue;
    }

    // Cycles through the available alarm request codes.
    private static final int nextNotificationId(Context context) {
        // The limit is reread on each call, so a smaller resource value takes effect at the next
        // call. With a limit of 3 the codes run 1, 2, 3, 1, 2. Once a code is reused, the new
        // alarm's pending intent matches the older one (same component, action and code), so
        // scheduling with FLAG_UPDATE_CURRENT replaces that earlier alarm.
        notificationCounter++;
        if (notificationCounter > getMaxNotificationCount(context)) {
            notificationCounter = 1;
        }
        return notificationCounter;
    }

    public static int setCallbacks(Object[] args) {
        // Errors are reported through the return value here, not thrown as in create and cancel2;
        // 0 means both callbacks were stored.
        if (args == null || args.length != 1) {
            return 1400;
        }
        if (args[0] == null || !(args[0] instanceof LuaTable)) {
            return 1401;
        }
        LuaTable luaTable = (LuaTable) args[0];
        // Both fields are replaced only after validation, so a rejected call keeps the previous
        // callbacks.
        Object online = luaTable.getTable(onlineKey);
        Object offline = luaTable.getTable(offlineKey);
        boolean z = false;
        // The instanceof tests already exclude null, so z becomes true only when both the online
        // and offline entries are functions; one bad entry rejects the whole call.
        if (!(online == null || !(online instanceof Function) || offline == null || !(offline instanceof Function))) {
            z = true;
        }
        if (!z) {
            return 1401;
        }
        onlineCallback = online;
        offlineCallback = offline;
        // Flushes an offline delivery that arrived before any callback was registered, so it
        // reaches the script as soon as one exists.
        if (offlineCallbackPending && offlineCallback != null) {
            sendCallbackMessage(pendingTable, offlineCallback);
            offlineCallbackPending = false;
        }
        return 0;
    }

    public static void create(Object[] args) {
        Object dateFormat;
        Date date;
        // Only args[0] is read; extra arguments are ignored.
        if (args == null || args.length < 1) {
            KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create invalid no args");
            throw new LuaError(101, "Error", "Invalid number of arguments for kony.localnotifications.create()");
        }
        if (args[0] instanceof LuaTable) {
            LuaTable luaTable = (LuaTable) args[0];
            Object idValue = luaTable.getTable("id");
            Object dateTimeValue = luaTable.getTable(dateTimeKey);
            Object messageValue = luaTable.getTable("message");
            Object titleValue = luaTable.getTable("title");
            Object categoryId = luaTable.getTable(categoryIdKey);
            Object pspConfig = luaTable.getTable(pspConfigKey);
            // id, message and title must all be strings; every other field is optional or checked
            // further down.
            if (!(idValue instanceof String) || !(messageValue instanceof String) || !(titleValue instanceof String)) {
                KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create invalid  type of notificationid arg");
                throw new LuaError(100, "Error", "Invalid type of arguments for kony.localnotifications.create()");
            }
            // Zero is a sentinel meaning no trigger time yet; every branch below either sets the
            // time, leaves a parsed date for the check after the branches, or throws.
            long triggerTime = 0;
            if (dateTimeValue instanceof LuaTable) {
                LuaTable dateTimeTable = (LuaTable) dateTimeValue;
                Object dateValue = dateTimeTable.getTable("date");
                dateFormat = dateTimeTable.getTable("format");
                // date and format must both be strings; the format is a SimpleDateFormat pattern,
                // and a malformed pattern (IllegalArgumentException) or an unparsable date both
                // become error 102.
                if ((dateValue instanceof String) && (dateFormat instanceof String)) {
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat((String) dateFormat);
                        date = formatter.parse((String) dateValue);
                    } catch (ParseException | IllegalArgumentException e) {
                        KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create via date input parse exception");
                        throw new LuaError(102, "Error", "Invalid date input for kony.localnotifications.create()");
                    }
                } else {
                    KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create invalid date  args");
                    throw new LuaError(102, "Error", "Invalid date input for kony.localnotifications.create()");
                }
            } else if (dateTimeValue == LuaNil.nil) {
                // No date given: fire immediately.
                triggerTime = Calendar.getInstance().getTimeInMillis();
                dateFormat = null;
                date = null;
            } else {
                KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create via invalid date input");
                throw new LuaError(102, "Error", "Invalid date input for kony.localnotifications.create()");
            }
            // Parsed dates are converted to epoch milliseconds here; an immediate notification
            // already has a nonzero time and a null date, so this step skips it.
            if (triggerTime == 0 && date != null) {
                triggerTime = date.getTime();
            }
            // A non-string categoryId is not an error: it is dropped to null, and scheduleAlarm
            // then leaves the category extra out.
            if (!(categoryId != LuaNil.nil && (categoryId instanceof String))) {
                categoryId = null;
            }
            NotificationStore notificationStore = new NotificationStore();
            // Ids must be unique among stored notifications; a duplicate is rejected before any
            // request code is used or any alarm is set.
            if (notificationStore.findNotification((String) idValue) != null) {
                KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create via exception notification id already exist");
                throw new LuaError(101, "Error", "notification id already exist");
            }
            Object backgroundColor = null;
            Object vibrate = null;
            Object visibility = null;
            Object priority = null;
            // Nil entries become null so that scheduleAlarm can skip them. Only backgroundColor is
            // type-checked here; priority, visibility and vibrate go through as given.
            if (pspConfig instanceof LuaTable) {
                LuaTable pspConfigTable = (LuaTable) pspConfig;
                priority = pspConfigTable.getTable("priority");
                if (priority == LuaNil.nil) {
                    priority = null;
                }
                visibility = pspConfigTable.getTable(visibilityKey);
                if (visibility == LuaNil.nil) {
                    visibility = null;
                }
                vibrate = pspConfigTable.getTable(vibrateKey);
                if (vibrate == LuaNil.nil) {
                    vibrate = null;
                }
                Object backgroundColorValue = pspConfigTable.getTable(backgroundColorKey);
                if (backgroundColorValue == LuaNil.nil) {
                    backgroundColorValue = null;
                }
                if (backgroundColorValue != null && !(backgroundColorValue instanceof String)) {
                    KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create via invalid args fro background colour");
                    throw new LuaError(102, "Error", "Invalid backgroundColor input for kony.localnotifications.create()");
                }
                backgroundColor = backgroundColorValue;
            }
            // Taken only after every check has passed, so a rejected call does not advance the
            // shared counter.
            int requestCode = nextNotificationId(KonyMain.getAppContext());
            // The record stores the request code, which cancel2 needs to rebuild a matching
            // pending intent later; it is saved before the alarm is set.
            notificationStore.insert(idValue, messageValue, titleValue, categoryId, triggerTime, dateFormat, requestCode, priority, visibility, backgroundColor, vibrate);
            notificationStore.save();
            scheduleAlarm((String) idValue, (String) messageValue, (String) titleValue, categoryId, triggerTime, requestCode, priority, visibility, backgroundColor, vibrate);
            KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create ");
            return;
        }
        KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.create invalid args");
        throw new LuaError(100, "Error", "Invalid type of arguments for kony.localnotifications.create()");
    }

    public static void cancel2(Object[] args) {
        if (args == null || args.length < 1) {
            KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.cancel via invalid no of args");
            throw new LuaError(101, "Error", "Invalid number of arguments for kony.localnotifications.cancel()");
        } else if (args[0] instanceof LuaTable) {
            LuaTable luaTable = (LuaTable) args[0];
            // Only the array part of the table (luaTable.list) is read, so ids given under keys
            // are ignored and a table with only keyed entries counts as empty.
            if (luaTable.list.size() == 0) {
                KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.cancel via invalid luatable length");
                throw new LuaError(100, "Error", "Invalid number of arguments for kony.localnotifications.cancel()");
            }
            for (int i = 0; i < luaTable.list.size(); i++) {
                // Validation runs per entry inside the loop, so ids before a bad entry have
                // already been deleted and cancelled when the error is thrown.
                if (luaTable.list.get(i) == null || !(luaTable.list.get(i) instanceof String)) {
                    KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.cancel via invalid args");
                    throw new LuaError(102, "Error", "Invalid notificationids input for kony.localnotifications.cancel()");
                }
                String notificationId = (String) luaTable.list.get(i);
                NotificationStore notificationStore = new NotificationStore();
                // Unknown ids are skipped without an error or a log entry.
                String[] stored = notificationStore.findNotification(notificationId);
                if (stored != null) {
                    notificationStore.deleteNotification(notificationId);
                    notificationStore.save();
                    // The component and action must match those set in scheduleAlarm, because a
                    // pending intent is matched by intent filter and request code; the extras do
                    // not take part in matching.
                    Intent intent = new Intent(KonyMain.getAppContext(), KonyLocalNotificationBroadcastReceiver.class);
                    intent.setAction(KonyMain.getAppContext().getPackageName() + ".localnotifications");
                    Bundle bundle = new Bundle();
                    bundle.putString("notificationId", notificationId);
                    bundle.putString("message", stored[0]);
                    bundle.putString("title", stored[1]);
                    bundle.putString(categoryIdKey, stored[2]);
                    intent.putExtras(bundle);
                    // Index 5 of the stored record is read as the request code, which matches the
                    // position in which create passes it to insert, counting after the id.
                    int requestCode = Integer.parseInt(stored[5]);
                    // 536870912 = FLAG_NO_CREATE: only look up an existing pending intent; 67108864 = FLAG_IMMUTABLE
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(KonyMain.getAppContext(), requestCode, intent, 536870912 | 67108864);
                    // Null when no matching pending intent exists, for example after the alarm has
                    // fired, in which case only the stored record is removed.
                    if (pendingIntent != null) {
                        ((AlarmManager) KonyMain.getAppContext().getSystemService("alarm")).cancel(pendingIntent);
                    }
                    KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.cancel");
                }
            }
        } else {
            KonyApplication.getKonyLogger().log(1, loggerTag, " EXIT kony.localnotifications.cancel via invalid args");
            throw new LuaError(100, "Error", "Invalid type of arguments for kony.localnotifications.cancel()");
        }
    }

    /**
     * create checks the values passed here, so categoryId is a String or null; the pspConfig
     * values are added as extras only when they convert to non-null values.
     */
    public static void scheduleAlarm(String notificationId, String message, String title, Object categoryId, long triggerTime, int requestCode, Object priority, Object visibility, Object backgroundColor, Object vibrate) {
        Intent intent = new Intent(KonyMain.getAppContext(), KonyLocalNotificationBroadcastReceiver.class);
        intent.setAction(KonyMain.getAppContext().getPackageName() + ".localnotifications");
        Bundle bundle = new Bundle();
        bundle.putString("notificationId", notificationId);
        bundle.putString("message", message);
        bundle.putString("title", title);
        if (categoryId != null) {
            bundle.putString(categoryIdKey, (String) categoryId);
        }
        // Mode 1 of convertValue is read back as a Double and truncated to an int, so a script
        // number 2.7 becomes priority 2.
        Object priorityValue = MethodIndexBuilder.convertValue(priority, 1);
        if (priorityValue != null) {
            bundle.putInt("priority", ((Double) priorityValue).intValue());
        }
        Object visibilityValue = MethodIndexBuilder.convertValue(visibility, 1);
        if (visibilityValue != null) {
            bundle.putInt("visibility", ((Double) visibilityValue).intValue());
        }
        // Mode 2 is read back as a String, matching the string check create applies to
        // backgroundColor.
        Object backgroundColorValue = MethodIndexBuilder.convertValue(backgroundColor, 2);
        if (backgroundColorValue != null) {
            bundle.putString(backgroundColorKey, (String) backgroundColorValue);
        }
        // vibrate is unwrapped and must come out as a Boolean for the cast to succeed.
        if (!(vibrate == null || vibrate == LuaNil.nil)) {
            bundle.putBoolean(vibrateKey, ((Boolean) MethodIndexBuilder.unwrapValue(vibrate)).booleanValue());
        }
        intent.putExtras(bundle);
        // 134217728 = FLAG_UPDATE_CURRENT, 67108864 = FLAG_IMMUTABLE
        PendingIntent pendingIntent = PendingIntent.getBroadcast(KonyMain.getAppContext(), requestCode, intent, 134217728 | 67108864);
        AlarmManager alarmManager = (AlarmManager) KonyMain.getAppContext().getSystemService("alarm");
        // Type 0 is AlarmManager.RTC_WAKEUP, so triggerTime is wall-clock epoch milliseconds; a
        // time already in the past makes the alarm fire right away.
        alarmManager.set(0, triggerTime, pendingIntent);
    }

    public static void sendCallbackMessage(LuaTable luaTable, Object callback) {
        // The stored record is deleted even when no callback is registered, so a notification
        // passed here drops out of getNotifications and can no longer be cancelled.
        if (luaTable.getTable(notificationIdKey) != LuaNil.nil) {
            String notificationId = (String) luaTable.getTable(notificationIdKey);
            NotificationStore notificationStore = new NotificationStore();
            notificationStore.deleteNotification(notificationId);
            notificationStore.save();
        }
        if (callback != null) {
            // The script function travels as message.obj and the notification table as the "key0"
            // extra; the main handler run by KonyMain is expected to invoke it.
            Message message = Message.obtain();
            message.what = 7;
            message.obj = callback;
            Bundle bundle = new Bundle(1);
            bundle.putSerializable("key0", luaTable);
            // actionId is added as "key1" only when the table has one, so the handler may receive
            // one extra or two.
            if (luaTable.getTable("actionId") != LuaNil.nil) {
                bundle.putSerializable("key1", (String) luaTable.getTable("actionId"));
            }
            message.setData(bundle);
            KonyMain.getHandler().sendMessage(message);
            return;
        }
        KonyApplication.getKonyLogger().log(0, loggerTag, "LocalNotification callback not set");
    }

    // Delivers to the offline callback, or keeps the table until the callback is registered.
    public static void queueOfflineNotification(LuaTable luaTable) {
        if (offlineCallback != null) {
            sendCallbackMessage(luaTable, offlineCallback);
            // Cleared here too so that a later setCallbacks call does not deliver the old pending
            // table again.
            offlineCallbackPending = false;
        } else {
            pendingTable = luaTable;
            offlineCallbackPending = true;
        }
    }

    public static void dispatchOnlineCallback(LuaTable luaTable) {
        // Unlike offline deliveries, nothing is queued here: with no online callback the table is
        // lost after the record is deleted and the missing callback is logged.
        sendCallbackMessage(luaTable, onlineCallback);
    }

    public static Object[] getNotifications() {
        LuaTable notifications = new NotificationStore().loadAll();
        // Callers always get a one-element array; an empty result is an empty Vector rather than
        // an empty table.
        if (notifications == null || notifications.size() <= 0) {
            return new Object[]{new Vector()};
        }
        return new Object[]{notifications};
    }
}
