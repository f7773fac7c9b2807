/*
 * Turns each stored JSON string into a Bundle of string extras, dispatches it with the stored
 * application context, and then replaces the set with an empty one.
 */
package com.quadavan;

import android.content.Context;
import android.os.Bundle;

import com.quadavan.push.PushDispatcher;
import com.quadavan.utils.BKPreferences;
import com.quadavan.utils.BKUtilLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Hands the pushes that wait in the SDK's preferences ("PendingPushes": each a JSON object of
 * the push's string fields) to PushDispatcher, then clears them. BKPushWorker runs it.
 */
public class BKCommunicator {

    private static final String PENDING_PUSHES = "PendingPushes";

    private final Context context;

    public BKCommunicator(Context context) {
        // The application context is kept so that dispatched pushes do not hold on to a caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public void processPush(Context context) {
        BKPreferences preferences = BKPreferences.getInstance(context);
        Set<String> pending = preferences.getStringSet(PENDING_PUSHES);
        for (String push : pending) {
            try {
                JSONObject json = new JSONObject(push);
                Bundle bundle = new Bundle();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns non-string values into their text form, so every extra is a
                    // string.
                    bundle.putString(key, json.optString(key));
                }
                PushDispatcher.dispatch(this.context, bundle, true);
            } catch (JSONException e) {
                BKUtilLogger.showErrorLog("bk_test", "dropping unreadable pending push: " + e.getMessage());
            }
        }
        // Runs after the loop, so entries that failed to parse are removed too and are never
        // retried.
        preferences.putStringSet(PENDING_PUSHES, new HashSet<String>());
    }
}
