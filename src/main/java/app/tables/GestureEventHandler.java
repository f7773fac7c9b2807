package app.tables;

import android.view.GestureDetector;

/**
 * What a widget does with its gestures: the detector reports the raw gestures to it (it is the
 * detector's listener), handleEvent takes a gesture event handed on by the widget's holder, and
 * withState gives the handler for the same gestures of a copy of the widget in another form.
 */
public abstract class GestureEventHandler extends GestureDetector.SimpleOnGestureListener {

    /** A gesture event handed from a widget's gesture holder to its handler. */
    public static class Event {
    }

    public abstract void handleEvent(Event event);

    public abstract GestureEventHandler withState(FormWidget parent);
}
