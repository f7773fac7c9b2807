package app.tables;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Changes the automation libraries make to a widget's text, place and size (the widget named by
 * its id path; see AutomationEngine). Positions and sizes are in pixels of the widget's parent.
 */
public class WidgetOperations {

    public static void setTextEntity(String[] path, final String text) {
        AutomationEngine.onView(path, new AutomationEngine.ViewAction() {
            @Override
            public void run(View view) {
                ((TextView) view).setText(text);
            }
        });
    }

    /** Places the widget's top-left corner at (x, y). */
    public static void setWidgetPosition(String[] path, final float x, final float y) {
        AutomationEngine.onView(path, new AutomationEngine.ViewAction() {
            @Override
            public void run(View view) {
                view.setX(x);
                view.setY(y);
            }
        });
    }

    /** Places the widget's centre at (x, y). */
    public static void setWidgetCenter(String[] path, final float x, final float y) {
        AutomationEngine.onView(path, new AutomationEngine.ViewAction() {
            @Override
            public void run(View view) {
                view.setX(x - view.getWidth() / 2f);
                view.setY(y - view.getHeight() / 2f);
            }
        });
    }

    /** Sets the point the widget turns and scales about, as fractions (0..1) of its size. */
    public static void setWidgetAnchor(String[] path, final float x, final float y) {
        AutomationEngine.onView(path, new AutomationEngine.ViewAction() {
            @Override
            public void run(View view) {
                view.setPivotX(x * view.getWidth());
                view.setPivotY(y * view.getHeight());
            }
        });
    }

    /** Stacks the widget over siblings of a lower index (elevation). */
    public static void setZIndex(String[] path, final int zIndex) {
        AutomationEngine.onView(path, new AutomationEngine.ViewAction() {
            @Override
            public void run(View view) {
                view.setZ(zIndex);
            }
        });
    }

    public static void resizeNativeWidget(String[] path, final float width, final float height) {
        AutomationEngine.onView(path, new AutomationEngine.ViewAction() {
            @Override
            public void run(View view) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = (int) width;
                params.height = (int) height;
                view.setLayoutParams(params);
            }
        });
    }
}
