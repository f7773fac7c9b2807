package app.tables;

import android.os.Debug;

/** Stops the app when a debugger is attached to it; the activity calls it on each resume. */
public final class DebugGuard {
    private DebugGuard() {
    }

    public static void check() {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            throw new SecurityException("debugger attached");
        }
    }
}
