package app.tables;

import android.view.GestureDetector;

/**
 * Gesture detector of a widget that listens for one kind of gesture (its mode, as the widget's
 * gesture holder was made with); a long press is told apart only for the long-press mode.
 */
public class ModalGestureDetector extends GestureDetector {

    public static final int MODE_LONG_PRESS = 3;

    public ModalGestureDetector(GestureEventHandler listener) {
        super(listener);
    }

    public void setMode(int mode) {
        setIsLongpressEnabled(mode == MODE_LONG_PRESS);
    }
}
