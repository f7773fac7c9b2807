package app.tables;

import android.view.ScaleGestureDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinch (scale) gesture listener of a widget: it hands each scale step to the handlers
 * registered for the widget.
 */
public class GestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /** Gets the scale steps of a pinch on a widget. */
    public interface GestureHandler {
        void onScale(FormWidget widget, ScaleGestureDetector detector);
    }

    private final FormWidget widget;
    private final List<GestureHandler> handlers = new ArrayList<GestureHandler>();

    public GestureListener(FormWidget widget) {
        this.widget = widget;
    }

    public void registerHandler(GestureHandler handler) {
        handlers.add(handler);
    }

    /** A listener for another widget with the same handlers. */
    public GestureListener createListener(FormWidget formWidget) {
        GestureListener copy = new GestureListener(formWidget);
        copy.handlers.addAll(handlers);
        return copy;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        for (GestureHandler handler : handlers) {
            handler.onScale(widget, detector);
        }
        return true;
    }
}
