package app.tables;

import java.util.Vector;

/**
 * The queue of script events waiting to be taken (WidgetWaiter waits until it holds one);
 * reset() empties it when the app restarts or leaves.
 */
public final class EventReset {

    /** Key of the value field of an event table (ScriptLoader's onDone event). */
    public static final String VALUE_KEY = "value";

    public static final Vector<Object> pending = new Vector<Object>();

    private EventReset() {
    }

    public static void reset() {
        pending.clear();
    }
}
