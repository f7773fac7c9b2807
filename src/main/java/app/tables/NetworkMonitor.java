/*
 * Keeps one shared instance that holds a progress dialog and its message text. Every dialog change
 * is posted to the UI thread of the current activity, and none happens when there is no current
 * activity. start creates and shows the dialog only when none is shown. setMessage stores the text
 * for later starts and updates a shown dialog, stop dismisses and clears it, and an orientation
 * change rebuilds it through start. Network availability is a separate static check of the active
 * connection.
 */
package app.tables;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvavo.android.KonyMain;

/**
 * The blocking progress indicator shown while the app waits (a script's busy call, a React Native
 * container starting), with its message, and the device's network state.
 */
public class NetworkMonitor {
    private static NetworkMonitor instance;

    /**
     * Starts empty, so a dialog started before any setMessage shows no text; each later start
     * reuses the last message set.
     */
    private String message = "";
    private ProgressDialog dialog;

    private NetworkMonitor() {
    }

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public void setMessage(String message) {
        this.message = message;
        // The dialog is captured now, but the message is read when the runnable runs, so the
        // newest text wins if several calls are queued.
        final ProgressDialog shown = dialog;
        if (shown != null) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    shown.setMessage(NetworkMonitor.this.message);
                }
            });
        }
    }

    /** Shows the indicator over the current activity (once). */
    public void start() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Activity activity = KonyMain.getActivityContext();
                // Checked on the UI thread, so repeated start calls show only one dialog. With no
                // activity nothing is shown and nothing retries.
                if (dialog != null || activity == null) {
                    return;
                }
                dialog = new ProgressDialog(activity);
                dialog.setMessage(message);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /** Hides the indicator, if shown. */
    public static void stop() {
        // Reads the instance without creating it, so if getInstance was never called there is
        // nothing to hide.
        final NetworkMonitor monitor = instance;
        if (monitor == null) {
            return;
        }
        monitor.runOnUi(new Runnable() {
            @Override
            public void run() {
                if (monitor.dialog != null) {
                    monitor.dialog.dismiss();
                    // Clearing the field lets the next start build a fresh dialog.
                    monitor.dialog = null;
                }
            }
        });
    }

    public static boolean isMonitoring() {
        return instance != null && instance.dialog != null;
    }

    /** Shows the indicator again in the activity's new orientation. */
    public void onOrientationChanged(int orientation) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    // start posts another runnable, so the new dialog is built in a later UI pass
                    // with whatever activity is current then.
                    start();
                }
            }
        });
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable() {
        Context context = KonyMain.getAppContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * The runnable is dropped, not queued, when no activity is current.
     */
    private void runOnUi(Runnable r) {
        Activity activity = KonyMain.getActivityContext();
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }
}
