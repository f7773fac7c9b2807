/*
 * Every change rebuilds the whole strip: setAdapter, applyMaxLines, setItemSpacing and the
 * adapter's change notices (through observer) all call rebuild. rebuild asks the adapter for each
 * item's view, handing it the child already at that index to reuse, then sets each item's spacing
 * and tap handler and trims leftover children. A tap marks one child selected and reports its
 * index. Scrolling reports the first child still showing, but only when it differs from the last
 * one reported.
 */
package app.tables;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontally scrolling strip of the views an adapter gives. It tells its item listener which
 * item is scrolled to and which one is tapped (that one becomes the selected view).
 */
public class ItemContainer extends HorizontalScrollView {

    /** Hears the item scrolled to (the first one shown) and the item tapped. */
    public interface ItemListener {
        void onScrollPosition(int position);

        void onItemSelected(int position);
    }

    private final LinearLayout strip;
    private BaseAdapter adapter;
    private ItemListener itemListener;
    /**
     * -1 means no limit; any negative value does the same in rebuild.
     */
    private int maxItems = -1;
    private int itemSpacing;
    /**
     * Starts at -1, so the first scroll always reports a position, even item 0.
     */
    private int scrollPosition = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public ItemContainer(Context context) {
        super(context);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        // The strip wraps its content's width, so it can be wider than this view and scroll.
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter stops its change notices from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    /** Shows at most max items (max < 0: all). */
    public void applyMaxLines(int max) {
        this.maxItems = max;
        rebuild();
    }

    /** The gap between two items, in pixels. */
    public void setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
        rebuild();
    }

    private void rebuild() {
        int count = adapter != null ? adapter.getCount() : 0;
        // For example, 10 adapter items with maxItems 3 show only items 0 to 2.
        if (maxItems >= 0 && count > maxItems) {
            count = maxItems;
        }
        for (int i = 0; i < count; i++) {
            View old = i < strip.getChildCount() ? strip.getChildAt(i) : null;
            // The child at index i is handed to the adapter as the view to reuse; if a different
            // view comes back, it replaces that child at the same index.
            View item = adapter.getView(i, old, strip);
            if (item != old) {
                if (old != null) {
                    strip.removeViewAt(i);
                }
                // A view that already has a parent can't be added, so it is first detached from
                // it.
                if (item.getParent() != null) {
                    ((android.view.ViewGroup) item.getParent()).removeView(item);
                }
                strip.addView(item, i);
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.getLayoutParams();
            // Each item after the first gets the spacing as its left margin: with three items and
            // spacing 8, the margins are 0, 8, 8.
            lp.leftMargin = i > 0 ? itemSpacing : 0;
            item.setLayoutParams(lp);
            // The index is captured per item; each rebuild sets a fresh listener, so taps report
            // the index from the latest build.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
        // Removes the children beyond the new count, which happens when the adapter or the limit
        // shrank.
        while (strip.getChildCount() > count) {
            strip.removeViewAt(strip.getChildCount() - 1);
        }
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Only the tapped child stays selected; all the others are cleared.
            strip.getChildAt(i).setSelected(i == position);
        }
        if (itemListener != null) {
            itemListener.onItemSelected(position);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            // The first child whose right edge lies past the scroll offset is at least partly
            // visible. For example, with 100-pixel items and no spacing, at l = 150 child 0 ends
            // at 100, and child 1 ends at 200, so 1 is reported.
            if (child.getRight() > l) {
                if (i != scrollPosition) {
                    scrollPosition = i;
                    if (itemListener != null) {
                        itemListener.onScrollPosition(i);
                    }
                }
                return;
            }
        }
    }
}
