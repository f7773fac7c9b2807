/*
 * Keeps one static, process-wide list of listeners and passes each event to every registered one,
 * in the order they were added. The five static dispatch methods differ only in which abstract
 * callback they call and what they pass to it. The list is created lazily by the first
 * addListener, so each dispatch method and listenerCount treat a null list as empty. Widget events
 * are reduced to the widget's id before they reach listeners.
 */
package app.tables;

import com.solvavo.api.ui.LuaWidget;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public abstract class AppEventListener {
    public static final String EVENT_APP_LOAD = "AppLoad";
    public static final String EVENT_APP_TRANSITION = "AppTransition";
    public static final String EVENT_FORM_ON_HIDE = "FormOnHide";
    public static final String EVENT_FORM_POST_SHOW = "FormPostShow";
    public static final String EVENT_FORM_PRE_SHOW = "FormPreShow";
    public static final String EVENT_GESTURE = "Gesture";
    public static final String EVENT_ORIENTATION = "Orientation";
    public static final String EVENT_TOUCH = "Touch";
    /**
     * Stays null until the first addListener. Duplicates are allowed, so a listener added twice is
     * called twice for each event.
     */
    private static ArrayList<AppEventListener> listeners;

    public abstract void onError(Throwable error);

    public abstract void onJsonEvent(String target, String phase, JSONObject data);

    public abstract void onTableEvent(String target, Hashtable data, String phase);

    public abstract void onWidgetEvent(String targetId, String eventType, String phase, JSONObject data);

    /**
     * A listener that throws ends the loop, so listeners registered after it never see that event.
     */
    public static final void dispatchTableEvent(String target, final Hashtable data, String phase) {
        if (listeners != null && listeners.size() > 0) {
            Iterator<AppEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                AppEventListener listener = it.next();
                listener.onTableEvent(target, data, phase);
            }
        }
    }

    public static final void dispatchJsonEvent(String target, String phase, JSONObject data) {
        if (listeners != null && listeners.size() > 0) {
            Iterator<AppEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                AppEventListener listener = it.next();
                listener.onJsonEvent(target, phase, data);
            }
        }
    }

    public static final void notifyWidgetEvent(LuaWidget target, String eventType, String phase) {
        if (listeners != null && listeners.size() > 0) {
            // The id is read once, before the loop, and shared by all listeners. A null widget
            // gives a null id rather than an error.
            String targetId = target != null ? (String) target.getTable(LuaWidget.ATTR_ID) : null;
            Iterator<AppEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                AppEventListener listener = it.next();
                // This variant always passes null data, while notifyWidgetEventWithData passes its
                // payload through unchanged.
                listener.onWidgetEvent(targetId, eventType, phase, null);
            }
        }
    }

    public static final void notifyWidgetEventWithData(LuaWidget target, String eventType, String phase, JSONObject data) {
        if (listeners != null && listeners.size() > 0) {
            String targetId = target != null ? (String) target.getTable(LuaWidget.ATTR_ID) : null;
            Iterator<AppEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                AppEventListener listener = it.next();
                listener.onWidgetEvent(targetId, eventType, phase, data);
            }
        }
    }

    public static final void dispatchError(Throwable t) {
        if (listeners != null && listeners.size() > 0) {
            Iterator<AppEventListener> it = listeners.iterator();
            while (it.hasNext()) {
                AppEventListener listener = it.next();
                listener.onError(t);
            }
        }
    }

    public static void addListener(AppEventListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public static void removeListener(AppEventListener listener) {
        if (listeners != null && listener != null) {
            // Removes only the first matching entry, so a listener added twice stays registered
            // once. A null listener or a list that was never created is ignored.
            listeners.remove(listener);
        }
    }

    public static boolean hasListeners() {
        return listenerCount() > 0;
    }

    public static int listenerCount() {
        // Reports zero before any listener has been added, and hasListeners relies on this.
        return listeners != null ? listeners.size() : 0;
    }
}
