package app.tables;

import android.view.View;

/** A scroll group that can bring one of its children into view. */
public interface ChildContainer {
    void attachChild(View child, boolean animate);
}
