/*
 * A horizontally scrolling strip that mirrors an adapter's items as children of one inner
 * LinearLayout. Setting an adapter registers an observer, so each data change rebuilds the
 * children through bindItems, which offers every existing child back to the adapter for reuse and
 * trims the extras. Selecting marks one child and scrolls to its left edge. setHighlighted then
 * presses and skins whichever child is selected, using the skin stored by setSelectionListener.
 */
package app.tables;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

/**
 * Base of the segment widgets that show an adapter's items side by side in a scrolling strip
 * (the cover flow): binding the adapter, selecting and scrolling to an item, the header and
 * footer views and the skins of the header and the selection.
 */
public abstract class BaseSegmentWidget extends HorizontalScrollView {
    /**
     * A HorizontalScrollView takes only one direct child, so every item view lives in this strip
     * rather than in the widget itself.
     */
    protected final LinearLayout strip;
    protected BaseAdapter adapter;
    private View headerView;
    private View footerView;
    private ImageLoader2 headerSkin;
    private ImageLoader2 selectionSkin;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindItems();
        }

        @Override
        public void onInvalidated() {
            bindItems();
        }
    };

    public BaseSegmentWidget(Context context) {
        super(context);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void setRestoreSelection(boolean shouldRestore);

    public abstract int getViewHeight();

    public abstract void setNormalSkin(ImageLoader2 value);

    public abstract void setSelectionSkin(ImageLoader2 value);

    public abstract View getView();

    public abstract View getContentView();

    /** Drops the selection state kept for restoring. */
    public abstract void resetSelection();

    /** Shows the adapter's items (and follows its changes). */
    protected void setAdapterInternal(BaseAdapter adapter) {
        // Unregistering first keeps the old adapter from rebinding this widget after it has been
        // replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        bindItems();
    }

    private void bindItems() {
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // The child already at slot i is passed as the view to recycle; if the adapter returns
            // that same view, the slot is left untouched.
            View old = i < strip.getChildCount() ? strip.getChildAt(i) : null;
            View item = adapter.getView(i, old, strip);
            if (item != old) {
                if (old != null) {
                    strip.removeViewAt(i);
                }
                // A view may have only one parent, so addView would throw if the adapter returned
                // a view still attached elsewhere, including one from a later slot of this strip.
                if (item.getParent() instanceof ViewGroup) {
                    ((ViewGroup) item.getParent()).removeView(item);
                }
                strip.addView(item, i);
            }
        }
        // Removes leftovers from the end: with 5 children and a count of 3, indices 4 and then 3
        // are removed.
        while (strip.getChildCount() > count) {
            strip.removeViewAt(strip.getChildCount() - 1);
        }
    }

    /** Marks the item at index selected (and no other) and scrolls it into view. */
    protected void setSelectionInternal(final int index, boolean smooth) {
        // Every child is deselected before the range check, so an index of -1 clears the selection
        // without scrolling.
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == index);
        }
        if (index < 0 || index >= strip.getChildCount()) {
            return;
        }
        int x = strip.getChildAt(index).getLeft();
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    /** The widget's width in pixels. */
    protected void setWidthInternal(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the widget has layout params, the width can only be applied as a minimum width.
        if (lp == null) {
            setMinimumWidth(width);
        } else {
            lp.width = width;
            setLayoutParams(lp);
        }
    }

    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setHeaderListener(ImageLoader2 value) {
        headerSkin = value;
        // The skin is kept either way; it is applied now only when a header view exists.
        if (headerView != null) {
            headerView.setBackground(value != null ? value.getBackgroundDrawable() : null);
        }
    }

    public void setSelectionListener(ImageLoader2 value) {
        selectionSkin = value;
    }

    /** Shows the selected item highlighted (with the selection skin, if any). */
    public void setHighlighted(boolean highlighted) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            if (child.isSelected()) {
                child.setPressed(highlighted);
                // Without a selection skin the background is left alone; with one, removing the
                // highlight clears the background to null.
                if (selectionSkin != null) {
                    child.setBackground(highlighted ? selectionSkin.getBackgroundDrawable() : null);
                }
            }
        }
    }

    public abstract void setCache(LinkedHashMap<Integer, Object> cache);
}
