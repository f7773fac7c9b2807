/*
 * Receives a broadcast, first passes its Context to a static AppContextHolder method found by
 * reflection, then hands the intent to KonyGeoTransitionsJobIntentService for background work; any
 * failure is rethrown unchanged.
 */
package com.solvavo.api.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tables.AppContextHolder;
import tables.StringCipher;

public class KonyGeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Hand the context to AppContextHolder by reflection
            Method method = AppContextHolder.class
                    .getMethod(StringCipher.decodeWithOffset("", '\\', '$', '\0'), Context.class);
            Object[] args = {context};
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrap so the caller sees the reflected method's own exception, not the
                // reflection wrapper.
                throw e.getCause();
            }
            // Reached only if the context hand-off succeeded; the work is queued under one job id
            // derived from the package name.
            KonyGeoTransitionsJobIntentService.enqueueGeofenceWork(context, intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, since onReceive cannot declare checked
     * exceptions; the return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
