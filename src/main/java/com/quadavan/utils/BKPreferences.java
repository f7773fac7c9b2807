/*
 * A lazily created, process-wide singleton over one private SharedPreferences file. Only the first
 * getInstance call's context is used, reduced to its application context.
 */
package com.quadavan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's persisted settings (pending badge ids and the like), kept in one SharedPreferences
 * file of the application.
 */
public final class BKPreferences {

    private static final String PREFERENCES_NAME = "bk_preferences";
    private static BKPreferences instance;

    private final SharedPreferences preferences;

    private BKPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized BKPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new BKPreferences(context);
        }
        return instance;
    }

    public Set<String> getStringSet(String key) {
        // The set is copied because the one SharedPreferences returns must not be modified; a
        // missing key gives an empty set.
        return new HashSet<String>(preferences.getStringSet(key, new HashSet<String>()));
    }

    public void putStringSet(String key, Set<String> values) {
        // The caller's set is copied before storing. apply writes to disk asynchronously.
        preferences.edit().putStringSet(key, new HashSet<String>(values)).apply();
    }
}
