package app.tables;

import android.view.GestureDetector;

/**
 * The gesture listener of a widget: it hears the touch gestures its detector recognizes, takes the
 * widget's gesture events, and makes a copy of itself for another (copied) widget.
 */
public abstract class GestureEventHandler extends GestureDetector.SimpleOnGestureListener {

    /** A gesture event handed to the handler (see GestureDetectorHolder.dispatchEvent). */
    public static class Event {
    }

    public abstract void handleEvent(Event event);

    /** A handler like this one for the given widget. */
    public abstract GestureEventHandler withState(FormWidget parent);
}
