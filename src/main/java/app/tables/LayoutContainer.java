package app.tables;

import android.content.Context;
import android.widget.LinearLayout;

/** The linear layout of a box widget, whose children share its space by weight. */
public class LayoutContainer extends LinearLayout {
    public LayoutContainer(Context context) {
        super(context);
    }
}
