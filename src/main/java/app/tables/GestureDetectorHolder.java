/*
 * Wraps a GestureDetector built around a GestureEventHandler. Mode 1 gives a plain
 * GestureDetector, and any other mode gives a ModalGestureDetector configured with that mode.
 * copyWithState derives a listener bound to a parent widget and rebuilds the detector with the
 * same mode.
 */
package app.tables;

import android.view.GestureDetector;

public class GestureDetectorHolder {
    public GestureDetector detector;
    public int mode;
    public GestureEventHandler listener;

    public GestureDetectorHolder(int mode, GestureEventHandler listener) {
        this.mode = mode;
        this.listener = listener;
        createDetector(listener);
    }

    private void createDetector(GestureEventHandler listener) {
        if (mode == 1) {
            detector = new GestureDetector(listener);
        } else {
            ModalGestureDetector modalDetector = new ModalGestureDetector(listener);
            modalDetector.setMode(mode);
            detector = modalDetector;
        }
    }

    public void dispatchEvent(GestureEventHandler.Event event) {
        // Goes straight to the listener, bypassing the detector.
        listener.handleEvent(event);
    }

    public GestureDetectorHolder copyWithState(FormWidget parent) {
        GestureEventHandler newListener = listener.withState(parent);
        return new GestureDetectorHolder(mode, newListener);
    }
}
