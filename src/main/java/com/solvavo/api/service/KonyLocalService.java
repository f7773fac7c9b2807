package com.solvavo.api.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solvavo.android.KonyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tables.AppContextHolder;
import tables.StringCipher;

/**
 * A local service used by the framework.
 *
 */
public class KonyLocalService extends Service {
    private static String TAG="KonyLocalService";
    public KonyLocalService() {
    }

    @Override
    public void onCreate(){
        try {
            Context applicationContext = getApplicationContext();
            // Hand the application context to AppContextHolder by reflection
            Method method = AppContextHolder.class
                    .getMethod(StringCipher.decodeWithOffset("", '\u0091', '\u009e', '\u0003'), Context.class);
            Object[] args = {applicationContext};
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            super.onCreate();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KonyApplication.getKonyLogger().log(0, TAG, "KonyLocalService :onDestroy is called");
    }

    /**
     * Call back method for framework will receive the intent in
     * onStartCommand of the service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KonyApplication.getKonyLogger().log(0, TAG, "KonyLocalService :onStartCommand is called");
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
