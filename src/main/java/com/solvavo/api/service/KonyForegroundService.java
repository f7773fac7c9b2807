package com.solvavo.api.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import app.tables.AppContextHolder;
import app.tables.MethodIndexBuilder;
import app.tables.NotificationHandler;
import tables.StringCipher;

public class KonyForegroundService extends Service {

    public static final String ACTION_UPDATE_KEY_UNUSED_PLACEHOLDER = "ForegroundServiceActionType";
    public static final String ACTION_TITLE_KEY = "ForegroundServiceNotificationActionTitle";

    public static final int ACTION_START = 1;
    public static final int ACTION_STOP = 2;
    public static final int ACTION_UPDATE = 3;
    public static final int ACTION_BUTTON_CLICK = 4;
    public static final int ACTION_LAUNCH_ACTIVITY = 5;
    public static final int ACTION_NOTIFICATION_CLICK = 6;

    public static String LAUNCH_ACTIVITY_LABEL = "Launch Activity";
    public static String NOTIFICATION_CLICK_LABEL = "Notification OnClick";
    public static String INTENT_EXTRA_KEY="foregroundService";

    private static final int FOREGROUND_NOTIFICATION_ID = 12345678;
    public static final int NOTIFICATION_ID_PRIMARY = 11001;
    public static final int NOTIFICATION_ID_ACTION = 11002;
    private NotificationManager notificationManager;
    private boolean notificationEnabled = true;

    private static final String CHANNEL_ID = "channel_01";

    public KonyForegroundService() {
    }

    private boolean isServiceRunning(Context context) {
        boolean isServiceRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null)
            return false;

        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    isServiceRunning = true;
                    break;
                }
            }
        }
        return isServiceRunning;
    }

    private Notification buildNotification(LuaTable notificationObj) {
        Context context=KonyMain.getAppContext();
        String packageName = context.getPackageName();
        int resourceId = context.getResources().getIdentifier(
                KonyMain.getPlatformName(), "drawable", packageName);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(resourceId)
                .setContentTitle(notificationObj.getTable(NotificationHandler.KEY_TITLE).toString())
                .setContentText(notificationObj.getTable(NotificationHandler.KEY_TEXT).toString());

        //onTap Actions
        Intent intent = new Intent();
        intent.setClassName(packageName, packageName + "." + KonyMain.getN());
        intent.putExtra(INTENT_EXTRA_KEY, ACTION_NOTIFICATION_CLICK);
        PendingIntent onTapPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(onTapPendingIntent);

        //Create Actions
        Object actions = notificationObj.getTable(NotificationHandler.KEY_ACTIONS);
        if (actions != LuaNil.nil && actions instanceof LuaTable) {
            Collection<Object> actionCollection = ((LuaTable) actions).list;
            Iterator<Object> actionIter = actionCollection.iterator();
            int index = 0;
            while (actionIter.hasNext()) {
                String title=actionIter.next().toString();
                if(title.equals(NOTIFICATION_CLICK_LABEL)){
                    continue;
                }
                if(LAUNCH_ACTIVITY_LABEL.equals(title)){
                    intent = new Intent();
                    intent.setClassName(packageName, packageName+"."+KonyMain.getN());
                    intent.putExtra(INTENT_EXTRA_KEY,ACTION_LAUNCH_ACTIVITY);
                    builder.addAction(0,title,PendingIntent.getActivity(this,1,intent,PendingIntent.FLAG_IMMUTABLE));
                }else {
                    intent = new Intent(this, NotificationHandler.KonyForegroundServiceBroadcastReceiver.class);
                    intent.putExtra(KonyForegroundService.ACTION_TITLE_KEY, title);
                    intent.putExtra("ForegroundServiceActionType", KonyForegroundService.ACTION_BUTTON_CLICK);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, index, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.addAction(0, title, pendingIntent);
                    index++;
                }
            }
        }
        return builder.build();
    }

    @Override
    public void onCreate(){
        try {
            Context applicationContext = getApplicationContext();
            // Hand the application context to AppContextHolder by reflection
            Method method = AppContextHolder.class
                    .getMethod(StringCipher.decode("", '\u00f2', '\u0003'), Context.class);
            Object[] args = {applicationContext};
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(android.R.string.unknownName);
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(mChannel);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getIntExtra("ForegroundServiceActionType", 0)) {
                case ACTION_START:
                    LuaTable notificationObj = (LuaTable) intent.getSerializableExtra("fgNotificationObject");
                    Object notificationEnabled = notificationObj
                            .getTable(NotificationHandler.KEY_NOTIFICATION_ENABLED);
                    Object notificationEnabledValue = MethodIndexBuilder.convertValue(notificationEnabled, 0);
                    if (notificationEnabledValue != null)
                        this.notificationEnabled = (Boolean) notificationEnabledValue;
                    Boolean appState = intent.getBooleanExtra("isActivityInForeground", false);
                    if (appState && this.notificationEnabled) // if the application is in foreground and notification is enabled
                        break;
                    if (!isServiceRunning(this))
                        startForeground(FOREGROUND_NOTIFICATION_ID, buildNotification(notificationObj));
                    else
                        notificationManager.notify(FOREGROUND_NOTIFICATION_ID, buildNotification(notificationObj));
                    break;
                case ACTION_STOP:
                    if (this.notificationEnabled)
                        stopForeground(true);
                    break;
                case ACTION_UPDATE:
                    LuaTable updateNotificationObject = (LuaTable) intent
                            .getSerializableExtra("fgNotificationObject");
                    Object updateNotificationEnabled = updateNotificationObject
                            .getTable(NotificationHandler.KEY_NOTIFICATION_ENABLED);
                    Object updateNotificationEnabledValue = MethodIndexBuilder.convertValue(updateNotificationEnabled, 0);
                    if (updateNotificationEnabledValue != null)
                        this.notificationEnabled = (Boolean) updateNotificationEnabledValue;
                    Boolean appState1 = intent.getBooleanExtra("isActivityInForeground", false);
                    if ((appState1 && this.notificationEnabled) || !isServiceRunning(this)) { // if the application is in foreground and notification is enabled
                        break;
                    }
                    notificationManager.notify(FOREGROUND_NOTIFICATION_ID, buildNotification(updateNotificationObject));
                    break;
            }
        }
        return Service.START_NOT_STICKY;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
