/*
 * Owns a Google API client for the Wearable API and reports connection problems to a script
 * callback through messages to the main handler. The constructor builds the client with this
 * object as both connection and failure listener, and connectClient starts the connection. On
 * failure, the Google status is converted to a local error constant and stored. If an activity is
 * present, exitCode is 1, the error is user-resolvable and no dialog has been shown yet, a
 * resolution dialog is shown and this object registers so handleResult can reconnect. Otherwise,
 * as on suspension, the error is sent and the client disconnected.
 */
package app.tables;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.ffi.KonyActivityLifeCycleListener;
import com.solvavo.vm.Function;

public class WearableConnection extends KonyActivityLifeCycleListener
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ListenerHolder.NavigationItem {

    private static String logTag = "KonyWearableConnection.";

    /**
     * Builds the client from the application context; building does not connect, so connectClient
     * must be called afterwards.
     */
    public WearableConnection(Function callback) {
        this.callback = callback;
        client = new GoogleApiClient.Builder(KonyApplication.getAppContext())
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Values sent through sendErrorMessage: 1 to 11 come from convertErrorCode, 12 and 13 from
     * onConnectionSuspended, and -1 covers anything unmapped.
     */
    public static final int ERROR_CODE_0 = 0;
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_2 = 2;
    public static final int ERROR_CODE_3 = 3;
    public static final int ERROR_CODE_4 = 4;
    public static final int ERROR_CODE_5 = 5;
    public static final int ERROR_CODE_6 = 6;
    public static final int ERROR_CODE_7 = 7;
    public static final int ERROR_CODE_8 = 8;
    public static final int ERROR_CODE_9 = 9;
    public static final int ERROR_CODE_10 = 10;
    public static final int ERROR_CODE_11 = 11;
    public static final int ERROR_CODE_12 = 12;
    public static final int ERROR_CODE_13 = 13;
    public static final int ERROR_CODE_14 = 14;
    public static final int ERROR_CODE_15 = 15;
    public static final int ERROR_CODE_UNKNOWN = -1;

    // Maps a Google API status code to the Kony error constant reported to the callback.
    public static int convertErrorCode(int statusCode) {
        // Starts as UNKNOWN so a status without a case, for example 5, returns -1. Status 16
        // returns 1, and 4003 returns 11.
        int resultError = ERROR_CODE_UNKNOWN;
        switch (statusCode) {
            case 16:
                resultError = ERROR_CODE_1;
                break;

            case 3:
                resultError = ERROR_CODE_2;
                break;

            case 9:
                resultError = ERROR_CODE_3;
                break;

            case 1:
                resultError = ERROR_CODE_4;
                break;

            case 18:
                resultError = ERROR_CODE_5;
                break;

            case 2:
                resultError = ERROR_CODE_6;
                break;

            case 8:
                resultError = ERROR_CODE_7;
                break;

            case 7:
                resultError = ERROR_CODE_8;
                break;

            case 4000:
                resultError = ERROR_CODE_9;
                break;

            case 4004:
                resultError = ERROR_CODE_10;
                break;

            case 4003:
                resultError = ERROR_CODE_11;
                break;
        }

        KonyApplication.getKonyLogger().log(0, logTag, "getKonyErrorConstant is called statusCode = " + statusCode + " return res = " + resultError);
        return resultError;
    }

    public Function callback;

    public GoogleApiClient client;

    /**
     * Holds the converted code of the most recent connection failure; suspension does not update
     * it.
     */
    public int lastErrorCode = ERROR_CODE_UNKNOWN;

    public void connectClient(){
        if (client != null) {
            client.connect();
        }
    }

    public void disconnectClient(){
        if (client != null) {
            client.disconnect();
        }
    }

    /**
     * Hands the callback and error to the main handler instead of calling the callback directly,
     * and does nothing when there is no callback. The bundle is sized for its three entries: the
     * error under key0 plus the two boolean flags.
     */
    public void sendErrorMessage(int error) {
        if (callback != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = callback;
            Bundle data = new Bundle(3);
            data.putSerializable("key0", error);
            data.putSerializable("hideProgress", true);
            data.putSerializable("keepVKBOpen", true);
            message.setData(data);
            KonyMain.getMainHandler().sendMessage(message);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * Allows the resolution dialog only once per instance; once set, every later failure takes the
     * report-and-disconnect branch.
     */
    private boolean resolutionDialogShown = false;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        KonyApplication.getKonyLogger().log(0, logTag, "onConnectionFailed is called");

        int errorCode = connectionResult.getErrorCode();
        // The converted code is stored before branching, so it is recorded whether or not a dialog
        // is shown.
        int konyErrorCode = convertErrorCode(errorCode);
        this.lastErrorCode = konyErrorCode;

        final KonyMain activity = KonyMain.getActivityContext();
        // Each of the four conditions must hold; if any fails, the error goes straight to the
        // callback.
        if (activity != null && KonyMain.exitCode == 1 &&
                GoogleApiAvailability.getInstance().isUserResolvableError(errorCode) && !resolutionDialogShown) {
            // Registers this object so the activity passes the resolution's result code to
            // handleResult.
            activity.addListener(this);

            // Reports the error and disconnects when the user dismisses the resolution dialog.
            class CancelListener implements DialogInterface.OnCancelListener {
                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.removeListener(WearableConnection.this);
                    sendErrorMessage(konyErrorCode);
                    disconnectClient();
                }
            }

            CancelListener cancelListener = new CancelListener();

            // The dialog receives the raw Google error code, not the converted one, so it can
            // offer the matching resolution.
            final Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 999, cancelListener);
            errorDialog.show();
            // Set after show, so a failure reported while the dialog is open skips a second
            // dialog.
            resolutionDialogShown = true;
        } else {
            // Logged at level 2, unlike the level-0 trace messages elsewhere in this class.
            KonyApplication.getKonyLogger().log(2, logTag, "Connection to Google API client has failed");

            sendErrorMessage(konyErrorCode);
            disconnectClient();
        }

    }

    @Override
    public void onConnectionSuspended(int cause) {
        KonyApplication.getKonyLogger().log(0, logTag, "onConnectionSuspended() is called ");

        int resultError;
        // Cause constants are inherited from GoogleApiClient.ConnectionCallbacks; any other cause
        // reports -1.
        switch (cause) {
            case CAUSE_NETWORK_LOST:
                resultError = ERROR_CODE_12;
                break;
            case CAUSE_SERVICE_DISCONNECTED:
                resultError = ERROR_CODE_13;
                break;
            default:
                resultError = ERROR_CODE_UNKNOWN;
        }

        sendErrorMessage(resultError);
        disconnectClient();
    }

    @Override
    public void handleResult(int resultCode) {
        // Unregisters before reconnecting, so each shown dialog yields one result. Result codes
        // other than RESULT_OK or RESULT_CANCELED leave the client disconnected.
        KonyMain.getActivityContext().removeListener(this);
        // Reconnect whether the resolution succeeded or was cancelled.
        if (resultCode == Activity.RESULT_OK) {
            if (client != null) {
                client.connect();
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (client != null) {
                client.connect();
            }
        }
    }
}
