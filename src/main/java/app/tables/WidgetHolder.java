package app.tables;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a widget whose content loads after it is shown; loaded turns true once the content
 * is in (WidgetWaiter waits for it before it goes on down a widget path).
 */
public class WidgetHolder extends FrameLayout {

    public volatile boolean loaded;

    public WidgetHolder(Context context) {
        super(context);
    }
}
