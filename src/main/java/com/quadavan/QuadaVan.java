package com.quadavan;

import android.os.Handler;
import android.os.Looper;

import com.quadavan.activitymanager.ActivityEventManager;
import com.quadavan.callback.BKActivityCallback;

import java.util.HashMap;

/**
 * Entry point of the engagement SDK: the app's activity callback and the request for an
 * activity by id.
 */
public class QuadaVan {

    /** Error reported when the activity asked for is not held by the SDK. */
    public static final int BK_ERROR_ACTIVITY_NOT_AVAILABLE = 1;

    private static QuadaVan instance;

    private BKActivityCallback quadaVanCallback;

    public static synchronized QuadaVan getBKInstance() {
        if (instance == null) {
            instance = new QuadaVan();
        }
        return instance;
    }

    public BKActivityCallback getQuadaVanCallback() {
        return quadaVanCallback;
    }

    /**
     * Records the request of the activity; no activity content is held on the device (it comes
     * from the engagement server), so the callback is told, after this call returns, that it is
     * not available.
     */
    public void getActivity(String activityId, final BKActivityCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("activityId", activityId);
        ActivityEventManager.createEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(), params, false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onActivityError(BK_ERROR_ACTIVITY_NOT_AVAILABLE);
            }
        });
    }
}
