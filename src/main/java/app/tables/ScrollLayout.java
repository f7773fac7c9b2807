package app.tables;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container that scrolls its content (its first child) both ways. scrollPending marks a scroll
 * the code asked for (not the user's), until the scroll is done.
 */
public class ScrollLayout extends FrameLayout {
    public boolean scrollPending;

    public ScrollLayout(Context context) {
        super(context);
    }

    /** Scrolls by dx, dy, kept within the content. */
    public void scrollRelative(int dx, int dy) {
        View content = getChildAt(0);
        int maxX = content != null ? Math.max(0, content.getMeasuredWidth() - getWidth()) : 0;
        int maxY = content != null ? Math.max(0, content.getMeasuredHeight() - getHeight()) : 0;
        int x = Math.max(0, Math.min(maxX, getScrollX() + dx));
        int y = Math.max(0, Math.min(maxY, getScrollY() + dy));
        scrollTo(x, y);
        scrollPending = false;
    }
}
