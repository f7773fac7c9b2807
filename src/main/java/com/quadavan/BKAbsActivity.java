/*
 * Base activity for tracked in-app activities. Subclasses report requested, taken and skipped
 * events, updates and closure through ActivityEventManager; takeActivity stores the event id that
 * sendActivityEvent and dismissActivity later reuse. onCreate initializes analytics and registers
 * a local broadcast receiver for the package's removetutorial action, and onDestroy notifies
 * whichever destroy callback is set, then unregisters it. Touches outside the decor view's hit
 * rectangle are dropped. handlePendingBadges takes one pending badge id at a time, requests its
 * activity, persists the remaining ids and, on error, runs again.
 */
package com.quadavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.utils.BKPreferences;
import com.quadavan.utils.BKUtilLogger;
import com.heapanalytics.android.internal.HeapInternal;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BKAbsActivity extends BKBaseActivity {
    /**
     * Set only by takeActivity; sendActivityEvent and dismissActivity pass it as is, so calling
     * them first passes null.
     */
    String activityId;
    private BroadcastReceiver finishReceiver;


    protected void sendActivityEvent(HashMap<String, Object> params) {
        com.quadavan.activitymanager.ActivityEventManager.updateEvent(activityId, params);

    }

    protected void requestActivity(HashMap<String, Object> params) {
        com.quadavan.activitymanager.ActivityEventManager.createEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_REQUESTED.getValue(), params, false);

    }

    protected void takeActivity(HashMap<String, Object> params) {
        // The last argument is true only here, and only this call's returned id is kept.
        activityId = com.quadavan.activitymanager.ActivityEventManager.createEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_TAKEN.getValue(), params, true);

    }

    protected void skipActivity(HashMap<String, Object> params) {
        com.quadavan.activitymanager.ActivityEventManager.createEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_SKIPPED.getValue(), params, false);
        BKUtilLogger.showInfoLog("bk_test","Created skip event");
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Rect viewFrame = new Rect();
        getWindow().getDecorView().getHitRect(viewFrame);

        // Activity-level getX and getY are window coordinates, checked against the decor view's
        // hit rect; events outside it return false without being dispatched.
        if (viewFrame.contains((int)motionEvent.getX(), (int)motionEvent.getY())){
            return super.dispatchTouchEvent(motionEvent);
        }else {
            return false;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Analytics initialization runs before super.onCreate, ahead of any setup in the
        // superclass.
        HeapInternal.autoInit(this);
        super.onCreate(savedInstanceState);
        // The receiver is given only a weak reference to the activity and is unregistered in
        // onDestroy.
        finishReceiver = new FinishReceiver(new WeakReference<BKAbsActivity>(this));
        IntentFilter filter = new IntentFilter(getPackageName()+".removetutorial");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity callback takes precedence; the global QuadaVan callback is used only
        // when it is null. Both paths need a "bundle" extra holding ActivityType.
        if (BKContextManager.getInstance().activityCallback != null) {
            int activityType = getIntent().getBundleExtra("bundle").getInt("ActivityType");
            BKContextManager.getInstance().activityCallback.onActivityDestroyed(BKActivityTypes.parse(activityType));
        } else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
            int activityType = getIntent().getBundleExtra("bundle").getInt("ActivityType");
            QuadaVan.getBKInstance().getQuadaVanCallback().onActivityDestroyed(BKActivityTypes.parse(activityType));
        }

        // Unregistering and nulling the field makes a second onDestroy a no-op for the receiver.
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
    }

    protected void dismissActivity() {
        com.quadavan.activitymanager.ActivityEventManager.closeEvent(activityId);
    }

    protected void handlePendingBadges() {
        BKContextManager contextManager = BKContextManager.getInstance();
        // An empty set returns at once, which also ends the chain of error-driven calls.
        if (contextManager.pendingBadgeIds.size() == 0)
            return;

        // iterator().next() picks whichever id the set yields first; no order is chosen.
        String pendingActivityid = contextManager.pendingBadgeIds.iterator().next();
        QuadaVan.getBKInstance().getActivity(pendingActivityid, new BKActivityCallback() {
            @Override
            public void onActivityCreated(BKActivityTypes bkActivityType) {
            }

            @Override
            public void onActivityDestroyed(BKActivityTypes bkActivityType) {
            }

            @Override
            public void quadaVanActivityPerformedActionWithParams(BKActivityTypes bkActivityType, Map<String, Object> activityParamsArg) {

            }

            @Override
            public void onActivityError(int secureKeyArg) {
                // An error triggers another pass over the remaining pending ids.
                handlePendingBadges();
            }
        });
        contextManager.pendingBadgeIds.remove(pendingActivityid);
        HashSet<String> s = new HashSet<String>(BKContextManager.getInstance().pendingBadgeIds);
        // The remaining ids are copied into a new HashSet and saved under PendingBadges, so the
        // stored set matches the in-memory one after each removal.
        BKPreferences.getInstance(getApplicationContext()).putStringSet("PendingBadges",s);
    }

    /**
     * Static, so it keeps no implicit reference to the enclosing activity.
     */
    protected static final class FinishReceiver extends BroadcastReceiver {

        public FinishReceiver(WeakReference<BKAbsActivity> synchronizer) {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
