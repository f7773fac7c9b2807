package sync.kony.com.syncv2library.Android.ApplicationObjects;

import android.content.Context;

import com.solvavo.android.KonyMain;

/**
 * The sync library's view of the running application: it hands out the application's context.
 */
public final class KSApplicationObject {

    private static final KSApplicationObject instance = new KSApplicationObject();

    private KSApplicationObject() {
    }

    public static KSApplicationObject getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return KonyMain.getAppContext();
    }
}
