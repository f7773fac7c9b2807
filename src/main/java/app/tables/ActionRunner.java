package app.tables;

import android.content.Intent;

import com.solvavo.ffi.ActivityResultListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs the actions that wait for an activity result. A result comes before the activity is
 * resumed, so dispatch only queues the call to the action registered for that request code;
 * runPendingActions, on resume, runs the queued calls in order.
 */
public final class ActionRunner {
    private static ActionRunner instance;

    private final HashMap<Integer, ActivityResultListener> actions = new HashMap<Integer, ActivityResultListener>();
    private final ArrayList<Runnable> pending = new ArrayList<Runnable>();

    public static synchronized ActionRunner getInstance() {
        if (instance == null) {
            instance = new ActionRunner();
        }
        return instance;
    }

    public synchronized void register(int requestCode, ActivityResultListener action) {
        if (action == null) {
            actions.remove(requestCode);
        } else {
            actions.put(requestCode, action);
        }
    }

    public synchronized void dispatch(final int requestCode, final int resultCode, final Intent data) {
        final ActivityResultListener action = actions.remove(requestCode);
        if (action != null) {
            pending.add(new Runnable() {
                public void run() {
                    action.onActivityResult(requestCode, resultCode, data);
                }
            });
        }
    }

    public void runPendingActions() {
        ArrayList<Runnable> calls;
        synchronized (this) {
            calls = new ArrayList<Runnable>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
