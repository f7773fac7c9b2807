/*
 * Shows a list of text items as child views inside an ItemContainer, and wraps itself in a
 * LinearLayout that callers place in their layout through getView2. The widget-action methods feed
 * shared state: setLabels, setTextWithSize, setWidth, reset and clearContent edit the items list,
 * while setMode, setContentGravity, setPrefix and setTag set item size and image sources.
 * CoverFlowAdapter reads that state each time it builds or rebinds a child, and CoverFlowListener
 * records the scrolled or selected position in selectedIndex and passes selection on to the click
 * listener. Size and image settings must come before the adapter first builds children, list edits
 * show only after showProgress, and setOffsets must come before close.
 */
package app.tables;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CoverFlow extends ItemContainer implements WidgetActions, HasText {
    /**
     * Backing list for the adapter, which reads this field on every call, so swapping in a new
     * list in reset is still seen.
     */
    private ArrayList<String> items = new ArrayList<>();
    private View.OnClickListener clickListener;
    private LinearLayout container;
    private CoverFlowAdapter adapter;
    private Rect padding;
    /**
     * Last scrolled or selected position, written only by CoverFlowListener and returned by
     * getCount2; starts at 0.
     */
    public int selectedIndex;
    /**
     * Item size in pixels for newly built children; 0 means unset, and it becomes -2
     * (WRAP_CONTENT) once the adapter builds a child while it is unset.
     */
    public int itemWidth;
    public int itemHeight;
    public String selectedImageSource;
    public String imageSource;
    /**
     * Guards close so the widget is added to its container at most once.
     */
    private boolean added;

    public CoverFlow(Context context) {
        super(context);
        this.container = new LinearLayout(context);
        // Adapter and listener are inner classes, so they read and write this widget's fields
        // directly.
        this.adapter = new CoverFlowAdapter(context);
        this.setAdapter(this.adapter);
        this.setItemListener(new CoverFlowListener());
    }

    @Override
    public String getText() {
        // Fixed type label; setText ignores its argument, so this value never changes.
        return "KonyCoverFlow";
    }

    @Override
    public void setText(String text) {
    }

    @Override
    public void setTextColor(int color) {
    }

    @Override
    public void setOpacity(float alpha) {
    }

    @Override
    public void setStyle(PropertyStore style) {
    }

    @Override
    public void addItem(String text, int index, String url) {
    }

    @Override
    public void setTextWithSize(String text, int index) {
        // Replaces the text at an existing index, and throws IndexOutOfBoundsException unless
        // index is below the item count.
        this.items.set(index, text);
    }

    @Override
    public void setEnabledState(boolean enabled) {
    }

    @Override
    public void showProgress() {
        // Tells the adapter the items changed so children rebind their text; the list edits in the
        // other methods don't notify it on their own.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void setIconDrawable(ImageLoader2 drawable) {
    }

    @Override
    public void setIconObject(ImageLoader2 drawable) {
    }

    @Override
    public void setIconResId(int resId) {
    }

    @Override
    public int getCount2() {
        return this.selectedIndex;
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void setLabels(String text1, String text2) {
        // Only the first label is kept, appended at the end; text2 is ignored.
        this.items.add(text1);
    }

    @Override
    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setIndex(int index) {
    }

    @Override
    public void setTextSize(int size) {
        // The argument is passed straight through as a View visibility constant, so 0 shows, 4
        // hides and 8 removes the container from layout.
        this.container.setVisibility(size);
    }

    @Override
    public View getView2() {
        return this.container;
    }

    @Override
    public void setColor(int color) {
    }

    /**
     * Takes the argument in dp and stores it as the item height in pixels; with density 2.0, 40
     * becomes (int)(80 + 0.5) = 80, and the + 0.5 rounds to nearest for positive values.
     */
    @Override
    public void setContentGravity(int padding) {
        // dp to px
        this.itemHeight = (int)((float)padding * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.applyMaxLines(maxLines);
    }

    @Override
    public void setPrefix(String prefix) {
        this.imageSource = prefix;
        // Only dimensions still at 0 are filled, so sizes from setMode or setContentGravity win;
        // for example, width 120 with height 0 takes only the drawable's intrinsic height.
        if (prefix != null && (this.itemWidth == 0 || this.itemHeight == 0)) {
            Drawable d = ImageLoader2.loadDrawable(prefix);
            if (this.itemWidth == 0) {
                this.itemWidth = d.getIntrinsicWidth();
            }

            if (this.itemHeight == 0) {
                this.itemHeight = d.getIntrinsicHeight();
            }
        }

    }

    @Override
    public void refresh() {
    }

    @Override
    public void reset() {
        // Swaps in a new empty list rather than clearing the current one.
        this.items = new ArrayList<>();
    }

    @Override
    public void setOffsets(int[] insets) {
        // Needs at least four values, read as left, top, right, bottom; they are applied only when
        // close runs.
        this.padding = new Rect(insets[0], insets[1], insets[2], insets[3]);
    }

    @Override
    public void setVisibleState(boolean visible) {
    }

    @Override
    public void setClickableState(boolean clickable) {
    }

    @Override
    public void setLocked(boolean locked) {
        // true makes the container VISIBLE (0), false makes it GONE (8).
        this.container.setVisibility(locked ? 0 : 8);
    }

    @Override
    public void close() {
        // Adding a view that already has a parent throws an exception, so the added flag makes
        // repeat calls do nothing.
        if (!this.added) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            if (this.padding != null) {
                ViewInsetsHelper.applyInsets(new int[]{this.padding.left, this.padding.top, this.padding.right, this.padding.bottom}, this.container, params);
            }

            this.container.setLayoutParams(params);
            this.container.addView(this, new LinearLayout.LayoutParams(-1, -2));
            this.added = true;
        }

    }

    @Override
    public void setTag(String tag) {
        // Selected-state image for children built after this call; recycled children keep the
        // image they were built with.
        this.selectedImageSource = tag;
    }

    @Override
    public void setMode(int mode) {
        // dp to px
        this.itemWidth = (int)((float)mode * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public void clearContent() {
        this.items.clear();
    }

    @Override
    public void setBounds(int[] values) {
    }

    @Override
    public void setSpacing(int spacing) {
        // Spacing is taken in dp and rounded to pixels the same way as the item size.
        this.setItemSpacing((int)((float)spacing * this.getContext().getResources().getDisplayMetrics().density + 0.5F));
    }

    @Override
    public void setWidth(int index) {
        // Removes the item at index and shifts later items down; showProgress is needed for the
        // children to follow.
        this.items.remove(index);
    }

    private class CoverFlowListener implements ItemListener {
        private CoverFlowListener() {
        }

        @Override
        public void onScrollPosition(int position) {
            // Scrolling updates the recorded position without notifying the click listener.
            CoverFlow.this.selectedIndex = position;
        }

        @Override
        public void onItemSelected(int position) {
            CoverFlow.this.selectedIndex = position;
            if (CoverFlow.this.clickListener != null) {
                // The listener receives the CoverFlow itself, so it reads the choice from
                // selectedIndex or getCount2.
                CoverFlow.this.clickListener.onClick(CoverFlow.this);
            }

        }
    }

    private class CoverFlowAdapter extends BaseAdapter {
        private Context context;

        public CoverFlowAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return CoverFlow.this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = null;
            // A new child is built only when no view is recycled, and its image sources and size
            // are fixed at that point.
            if (convertView == null) {
                AppBootstrap iv = new AppBootstrap(this.context);
                if (CoverFlow.this.imageSource != null) {
                    iv.setImageSource(CoverFlow.this.imageSource);
                }

                if (CoverFlow.this.selectedImageSource != null) {
                    iv.setSelectedImageSource(CoverFlow.this.selectedImageSource);
                }

                // Unset sizes become -2 (WRAP_CONTENT) and are written back to the fields, so
                // after the first child is built setPrefix no longer fills them from the drawable.
                if (CoverFlow.this.itemHeight == 0) {
                    CoverFlow.this.itemHeight = -2;
                }

                if (CoverFlow.this.itemWidth == 0) {
                    CoverFlow.this.itemWidth = -2;
                }

                iv.applyDefaults();
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setLayoutParams(new LinearLayout.LayoutParams(CoverFlow.this.itemWidth, CoverFlow.this.itemHeight));
                v = iv;
            } else {
                v = convertView;
            }

            AppBootstrap iv = (AppBootstrap)v;
            // Only the text is rebound on each call, for both new and recycled children.
            iv.setText(CoverFlow.this.items.get(position));
            return v;
        }
    }
}
