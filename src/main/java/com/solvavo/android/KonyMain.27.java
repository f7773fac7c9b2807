package com.solvavo.android;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.AppConfig;
import app.tables.ActivityHelper2;
import app.tables.AppEventListener;
import app.tables.BootLoader;
import app.tables.DecoderPool;
import app.tables.ExternalLinkOpener;
import app.tables.NetworkMonitor;
import app.tables.SensorListener;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;

/**
 * KonyMain
 * This is the Main Activity for a Kony Android Application.
 *
 */
public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    // Kony-specific static fields
    private static String logTag;

    // Instance fields
    private AppConfig appConfig = null;
    private int lastOrientation = -1;
    private Function backPressCallback = null;
    public static String activeHandlerKey;
    public static String cachedTheme;
    public static int stateCounter;
    public static int stateB;
    public static int stateOffset;
    public static int modulus;

    /**
     * onBackPressed
     *
     * Runs the registered back-press callback if there is one; otherwise either finishes
     * through the default handling or posts a back event to the handler.
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        if (KonyApplication.isRootCheckPassed()) {
            super.onBackPressed();
            return;
        }
        if (this.backPressCallback != null) {
            try {
                this.backPressCallback.execute(null);
            } catch (Exception backPressException) {
                KonyApplication.getKonyLogger().log(0, logTag, "" + backPressException.toString());
            }
        } else if (activeHandlerKey != null && this.appConfig != null && (activeHandlerKey != cachedTheme || this.appConfig.getActivePage() != null)) {
            Message m2 = Message.obtain();
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % getStateModulus() != 0) {
                stateCounter = 76;
                stateB = 26;
            }
            m2.what = 1;
            m2.obj = new PageLoader();
            Bundle b = new Bundle(1);
            b.putSerializable(DecoderPool.decodeByPrimary("", '\u0083', '\u0005'), true);
            m2.setData(b);
            getHandler().sendMessage(m2);
            counter = stateCounter;
            if (counter * (stateOffset + counter) % getStateModulus() != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * onConfigurationChanged
     * This interface is invoked upon configuration change.
     *
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        String eventContext;
        super.onConfigurationChanged(newConfig);
        if (KonyApplication.isRootCheckPassed()) {
            return;
        }
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        int orientation = newConfig.orientation;
        if (this.lastOrientation != orientation) {
            if (AppEventListener.hasListeners()) {
                String eventName = DecoderPool.decode("", '\u00f2', '=', '\0');
                if (orientation == 2) {
                    eventContext = DecoderPool.decode("", '\u00e9', 'q', '\u0003');
                } else {
                    eventContext = DecoderPool.decode("", '\u00c9', '\u0010', '\u0001');
                }
                AppEventListener.notifyWidgetEvent(null, eventName, eventContext);
            }
            if (activeHandlerKey == null) {
                loadImages();
            }
            this.lastOrientation = orientation;
            if (NetworkMonitor.isMonitoring()) {
                counter = stateCounter;
                if (counter * (stateOffset + counter) % modulus != 0) {
                    stateCounter = 39;
                    stateB = 4;
                }
                NetworkMonitor.getInstance().onOrientationChanged(orientation);
            }
            if (this.appConfig != null && this.appConfig.hasOrientationHandler()) {
                this.appConfig.setOrientation(orientation);
            }
            if (this.appConfig != null && this.appConfig.isActive()) {
                this.appConfig.handleOrientation(orientation);
            } else if (activeHandlerKey != null) {
                ExternalLinkOpener.getHandlerFor(activeHandlerKey).handleOrientationChange(orientation);
            }
            for (int i = 0; i < BootLoader.widgets.size(); i++) {
                BootLoader.widgets.get(i).handleOrientationChange(orientation);
            }
        }
        // Checked on every configuration change, not only when the orientation changed
        if (ActivityHelper2.getInstance(this).getPendingResult() != null) {
            ActivityHelper2.getInstance(this).clearPendingResult();
        }
    }
}
