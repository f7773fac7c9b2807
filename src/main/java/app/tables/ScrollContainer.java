package app.tables;

import android.view.View;
import android.view.ViewGroup;

/**
 * A container widget's view that lays out its children in a scrolling area: adding and removing
 * children, scrolling to a place, and the scroll settings and listeners.
 */
public interface ScrollContainer {
    void appendView(View view);

    void insertView(View view, int index);

    void removeView2(View view);

    void addViewWithParams(View view, ViewGroup.LayoutParams params);

    void insertViewWithParams(View view, int index, ViewGroup.LayoutParams params);

    ViewGroup getContainer();

    void scrollToPosition(int x, int y);

    void scrollToTop();

    void scrollToBottom();

    void setNestedScrolling(boolean enabled);

    void setScrollDuration(long duration);

    void onScrollChanged(long first, long second, boolean flag);

    void setOrientation(int orientation);

    void setVerticalScrollBar(boolean enabled);

    void setHorizontalScrollable(boolean enabled);

    void setScrollListener(ScrollCallbacks.ScrollListener listener);

    void setChildListener(ScrollCallbacks.ChildListener listener);

    void setFillViewport(boolean enabled);

    void setSmoothScrolling(boolean enabled);

    void setClipped(boolean enabled);

    void setScrollEventSource(PropertyStore store);

    void setMinHeight(int height);

    void setScrollOffsetY(int offset);

    ViewGroup getContainerView();
}
