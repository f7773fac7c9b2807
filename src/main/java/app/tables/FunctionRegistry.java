package app.tables;

import com.solvavo.android.KonyMain;

import java.util.Hashtable;

/**
 * The runtime's started parts, by slot: 1 the app context, 2 the script message thread, 3 the script
 * bridge. A slot stays empty until its part exists; the activity reads the slots to know how far
 * the start has got.
 */
public final class FunctionRegistry {
    public static final int SLOT_CONTEXT = 1;
    public static final int SLOT_THREAD = 2;
    public static final int SLOT_BRIDGE = 3;

    public static final Hashtable<Integer, Object> entries = new Hashtable<Integer, Object>();

    private FunctionRegistry() {
    }

    /** Fills the context slot. */
    public static synchronized void initialize() {
        put(SLOT_CONTEXT, KonyMain.getAppContext());
    }

    /** Fills every slot whose part exists now. */
    public static synchronized void ensureLoaded() {
        initialize();
        put(SLOT_THREAD, AppBootstrap2.getMessageThread());
        put(SLOT_BRIDGE, KonyMain.getBridge());
    }

    private static void put(int slot, Object part) {
        if (part != null) {
            entries.put(slot, part);
        } else {
            entries.remove(slot);
        }
    }
}
