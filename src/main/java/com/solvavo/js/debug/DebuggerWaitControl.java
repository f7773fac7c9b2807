package com.solvavo.js.debug;

import android.app.AlertDialog;

import com.bravimex.na.amwayapp.R;
import com.solvavo.android.KonyMain;
import com.solvavo.vmintf.KonyJavaScriptVM;

/**
 * Tells the user, while the engine starts with a debug agent, that the app waits for a debugger
 * (an alert on the main activity, closed by the user).
 */
public final class DebuggerWaitControl {

    private DebuggerWaitControl() {
    }

    public static void showDebuggerWaitingAlert(KonyJavaScriptVM vm) {
        final KonyMain activity = KonyMain.getActContext();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.debugger_waiting)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
