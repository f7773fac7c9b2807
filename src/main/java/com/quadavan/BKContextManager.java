package com.quadavan;

import com.quadavan.callback.BKActivityCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's shared state: the callback of the activity being shown and the ids of badge
 * activities still to show (kept in the preferences as "PendingBadges").
 */
public class BKContextManager {

    private static BKContextManager instance;

    public BKActivityCallback activityCallback;
    public final Set<String> pendingBadgeIds = new HashSet<String>();

    public static synchronized BKContextManager getInstance() {
        if (instance == null) {
            instance = new BKContextManager();
        }
        return instance;
    }
}
