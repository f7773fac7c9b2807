package app.tables;

import android.content.Intent;

import com.solvavo.android.KonyMain;

/**
 * Sorts the intents the activity is started with. A launcher start (type 1) shows the app as it
 * is; any other intent asks for the shown form to be loaded again, which pendingRequest holds
 * until the activity can load it.
 */
public final class IntentHandler {
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_LAUNCHER = 1;

    public static ExternalLinkOpener pendingRequest;

    private IntentHandler() {
    }

    public static int getIntentType(Intent intent) {
        if (intent == null) {
            return TYPE_LAUNCHER;
        }
        String action = intent.getAction();
        if ((action == null || Intent.ACTION_MAIN.equals(action)) && intent.getData() == null) {
            return TYPE_LAUNCHER;
        }
        return TYPE_OTHER;
    }

    public static void processIntent(Intent intent, boolean associateApp) {
        if (!associateApp || KonyMain.activeHandlerKey == null) {
            return;
        }
        ExternalLinkOpener form = ExternalLinkOpener.forKey(KonyMain.activeHandlerKey);
        if (form != null) {
            pendingRequest = form;
        }
    }

    public static void reset() {
        pendingRequest = null;
    }
}
