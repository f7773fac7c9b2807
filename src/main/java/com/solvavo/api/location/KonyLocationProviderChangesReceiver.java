package com.solvavo.api.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvavo.android.KonyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tables.AppContextHolder;
import app.tables.GeofenceHandler;
import tables.StringCipher;

public class KonyLocationProviderChangesReceiver extends BroadcastReceiver {

    private static final String TAG = "KonyLocationProviderChangesReceiver";

    //----------------------------------------------------------------------------------------------------------
    //                                      Public Accessible Methods
    //----------------------------------------------------------------------------------------------------------
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Hand the context to AppContextHolder by reflection
            Method method = AppContextHolder.class
                    .getMethod(StringCipher.decode("", 'G', '\u0002'), Context.class);
            Object[] args = {context};
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                KonyApplication.getKonyLogger().log(0, TAG, "Location Providers changed");
                GeofenceHandler.getInstance().refreshLocationProviders();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
