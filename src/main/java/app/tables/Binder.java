package app.tables;

import android.view.MotionEvent;

/** Sees the touch events that reach a segment widget before it handles them. */
public interface Binder {
    void handleTouch(MotionEvent event);
}
