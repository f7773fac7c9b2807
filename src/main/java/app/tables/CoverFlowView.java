/*
 * A list-style segment widget that mostly stores values passed in through several interfaces and
 * applies some of them to its own layout. Its LinearLayout params are chosen in the constructor.
 * reload sets them on the view once, setMode re-applies them after changing the height, and
 * selectPosition writes their margins. Selection lives in selectedIndex: setOffset (also reached
 * through setRange) resolves it through an optional IndexResolver, setSelectionWithScroll and
 * setFooterView set it directly, and onAttachedToWindow reselects it when restoreSelection is on.
 * Skins are kept in four fields for the getters, touch events go to an optional Binder before
 * normal interception, and many interface methods have empty bodies.
 */
package app.tables;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.solvavo.android.KonyApplication;

import java.util.LinkedHashMap;

public class CoverFlowView extends BaseSegmentWidget implements BrowserMetrics, TimeRange, ListActions, CoverFlowCallbacks {
    /**
     * While non-null, this receives every touch event the view intercepts; resetState sets it back
     * to null.
     */
    public Binder touchHandler;
    public int itemWidth = -2;
    public int itemHeight = -2;
    private IndexResolver indexResolver;
    /**
     * -1 means no selection: onAttachedToWindow only reselects values above -1, and setOffset
     * falls back to -1 when no resolver is set.
     */
    private int selectedIndex = -1;
    private Decorator decorator;
    private int[] margins = new int[4];
    /**
     * Set by the first reload so that later reloads skip setLayoutParams.
     */
    private boolean layoutApplied = false;
    /**
     * Created in the constructor and shared by reload, setMode and selectPosition; changing its
     * fields does not by itself request a relayout.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * When true, a stored selection is reapplied each time the view is attached to a window.
     */
    private boolean restoreSelection = true;

    public void clearSelection() {
    }

    @Override
    public void setRestoreSelection(boolean shouldRestore) {
        this.restoreSelection = shouldRestore;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.restoreSelection && this.selectedIndex > -1) {
            selectItem(this.selectedIndex);
        }
    }

    @Override
    public void setRange(int startRow, int endRow) {
        // Routes the row range through setOffset, so startRow and endRow become the resolver's
        // inputs.
        setOffset(startRow, endRow);
    }

    @Override
    public int getSelectionMode() {
        return 0;
    }

    @Override
    public int getRowCount() {
        return this.selectedIndex;
    }

    // The layout params are applied only once.
    @Override
    public void reload() {
        if (!this.layoutApplied) {
            setLayoutParams(this.layoutParams);
            this.layoutApplied = true;
        }
    }

    @Override
    public void setHeaderView(View view) {
    }

    @Override
    public void setFooterView(View footerView) {
        this.selectedIndex = ((CoverItemTag) footerView.getTag()).offsetY;
    }

    @Override
    public void expandAll() {
    }

    @Override
    public void collapseAll() {
    }

    @Override
    public int getViewHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void setCache(LinkedHashMap<Integer, Object> rowCache) {
    }

    @Override
    public void refresh() {
    }

    public ImageLoader2 getSelectedSkinValue() {
        return this.selectedSkin;
    }

    public void setSelectedSkinValue(ImageLoader2 value) {
        this.selectedSkin = value;
    }

    public ImageLoader2 getNormalSkin() {
        return this.normalSkin;
    }

    public void setSelectionWithScroll(int startIndex, int endIndex, int selectedIndex, boolean snap) {
        // The index is stored before the decorator runs and is kept even when no decorator is set.
        this.selectedIndex = selectedIndex;
        if (this.decorator != null) {
            this.decorator.applySelection(startIndex, endIndex, snap);
        }
    }

    private ImageLoader2 normalSkin;
    private ImageLoader2 disabledSkin;
    private ImageLoader2 pressedSkin;
    private ImageLoader2 selectedSkin;

    /**
     * Each array holds a single Android state attribute, the form used for drawable state sets.
     */
    public static final int[] STATE_SELECTED_STATES = new int[]{android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_STATES = new int[]{android.R.attr.state_enabled};
    public static final int[] STATE_PRESSED_STATES = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED_STATES = new int[]{android.R.attr.state_focused};
    public static final String TAG = "KonySegUICoverFlow";

    public CoverFlowView(Context context, boolean stretchToFill) {
        super(context);

        // -1 is MATCH_PARENT, so stretchToFill fills both directions; otherwise the width still
        // matches the parent and the height is fixed at ImageLoader2.dpToPx(160).
        layoutParams = stretchToFill ? new LinearLayout.LayoutParams(-1, -1) : new LinearLayout.LayoutParams(-1, ImageLoader2.dpToPx(160));
    }

    public void setWidthDp(int widthDp) {
        // Converts dp to pixels and rounds to nearest by adding 0.5 before truncating: at density
        // 1.5, 33 dp gives 49.5 + 0.5 = 50 px, and at density 2.0, 100 dp gives 200.5, cut to 200.
        setWidthInternal((int) ((getContext().getResources().getDisplayMetrics().density * widthDp) + 0.5f));
    }

    public static LinearLayout.LayoutParams layoutParamsOf(CoverFlowView coverFlowView) {
        return coverFlowView.layoutParams;
    }

    @Override
    public long getStartTime() {
        return AppConfig2.getConfigLong("SegUIWidth");
    }

    @Override
    public long getEndTime() {
        return AppConfig2.getConfigLong("SegUIHeight");
    }

    // The new height is applied on the UI thread's next pass.
    @Override
    public void setMode(int height) {
        // Only the height changes here; width and margins keep their values in the same params
        // object.
        layoutParams.height = height;
        this.post(new Runnable() {
            @Override
            public void run() {
                setLayoutParams(layoutParamsOf(CoverFlowView.this));
            }
        });
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        super.setAdapterInternal(baseAdapter);
    }

    @Override
    public void setDecorator(Decorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void setCallbackListener(EventListener onIndexChanged) {
    }

    @Override
    public void onSegmentEvent(MenuEntry onConfigChange) {
    }

    @Override
    public void setStyle(int style) {
        // The style value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE.
        setVisibility(style);
    }

    @Override
    public String getWidgetType() {
        return TAG;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setBinder(Binder touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public void setActive(boolean isActive) {
        // GONE rather than INVISIBLE, so an inactive view also gives up its layout space.
        setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setItemListener(ImageLoader2 value) {
    }

    @Override
    public void setNormalSkin(ImageLoader2 value) {
        this.normalSkin = value;
    }

    public ImageLoader2 getPressedSkin() {
        return pressedSkin;
    }

    public ImageLoader2 getHoverSkin() {
        return null;
    }

    @Override
    public void setSectionListener(ImageLoader2 value) {
        disabledSkin = value;
    }

    public ImageLoader2 getDisabledSkin() {
        return disabledSkin;
    }

    @Override
    public void resetSelection() {
    }

    public void setIndexResolver(IndexResolver indexResolver) {
        this.indexResolver = indexResolver;
    }

    public void selectItem(int index) {
        // Focus is requested before selecting; the false flag here differs from the true that
        // setOffset passes.
        requestFocusFromTouch();
        setSelectionInternal(index, false);
    }

    @Override
    public void selectPosition(int[] position) {
        // The loop logs every entry, but the assignments below read exactly four, so position
        // needs at least four values in left, top, right, bottom order.
        for (int i = 0; i < position.length; i++) {
            KonyApplication.getKonyLogger().log(0, TAG, "PageView margin = " + position[i]);
        }

        layoutParams.leftMargin = position[0];
        layoutParams.topMargin = position[1];
        layoutParams.rightMargin = position[2];
        layoutParams.bottomMargin = position[3];
    }

    @Override
    public void deselectPosition(int[] position) {
        // position must have at most four entries, or the copy into the four-slot margins array
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < position.length; i++) {
            margins[i] = position[i];
        }
    }

    @Override
    public void setLabel(String text) {
    }

    @Override
    public void setHint(String hint) {
    }

    /**
     * On select based on offset
     */
    @Override
    public void setOffset(int selectedIndex, int ignored) {

        // Without a resolver the selection is cleared and setSelectionInternal is not called.
        if (indexResolver == null) {
            this.selectedIndex = -1;
        } else {
            // The resolver maps the two offsets to one index, which is stored and then applied
            // with the true flag.
            this.selectedIndex = indexResolver.resolve(selectedIndex, ignored);

            setSelectionInternal(this.selectedIndex, true);
        }
    }

    @Override
    public void setFooterListener(ImageLoader2 value) {
        this.pressedSkin = value;
    }

    @Override
    public void setPosition(int value, int ignored) {
    }

    @Override
    public void setSpacing(int value) {
    }

    @Override
    public void setSelectionSkin(ImageLoader2 selectedSkin) {
        this.selectedSkin = selectedSkin;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public View getContentView() {
        return this;
    }

    @Override
    public void setCallback(ImageLoader2 value) {
        // Uses the given value's background drawable, or clears the background when value is null.
        setBackgroundDrawable(value != null ? value.getBackgroundDrawable() : null);
    }

    @Override
    public void resetState() {
        // Dropping the handler stops onInterceptTouchEvent from forwarding events;
        // clearDisappearingChildren discards children kept only for removal animations.
        touchHandler = null;
        clearDisappearingChildren();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The handler sees each event first, but the return value still comes from the superclass,
        // so the handler cannot decide interception.
        if (touchHandler != null) {
            touchHandler.handleTouch(e);
        }

        return super.onInterceptTouchEvent(e);
    }
}
