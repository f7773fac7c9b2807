package app.tables;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;

/**
 * Screen captures of the automation: a capture saves a picture of the widget at the path set by
 * setItems (the current form when none is set) through FileDumpTask on the main thread, and the
 * calling (script) thread waits on the capture lock until it is written.
 */
public class CaptureSync {

    private static final Object captureLock = new Object();
    private static String[] items;

    public static Object getCaptureLock() {
        return captureLock;
    }

    public static void setItems(String[] widgetPath) {
        items = widgetPath;
    }

    public static void capture() {
        LuaWidget widget = items != null ? LuaBridge.resolveWidget(items) : ExternalLinkOpener.getCurrent();
        synchronized (captureLock) {
            KonyMain.postToMainThread(new FileDumpTask(widget));
            try {
                captureLock.wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Captures once the given time (ms) has passed. */
    public static void captureFor(int delayMillis) {
        WidgetWaiter.sleepMillis(delayMillis);
        capture();
    }
}
