package com.quadavan.callback;

import com.quadavan.activitymanager.BKActivityTypes;

import java.util.Map;

/**
 * Told when an engagement activity is shown, closed, acted on, or could not be shown.
 */
public interface BKActivityCallback {

    void onActivityCreated(BKActivityTypes bkActivityType);

    void onActivityDestroyed(BKActivityTypes bkActivityType);

    void quadaVanActivityPerformedActionWithParams(BKActivityTypes bkActivityType, Map<String, Object> activityParams);

    void onActivityError(int errorCode);
}
