/*
 * RecyclerView item decoration that reserves space after each non-spacer table item. The space
 * comes from the heights of the top and bottom texts, which stay zero until the measure methods
 * run after the texts are set. getItemOffsets turns those heights into right and bottom insets,
 * and orientation decides which height goes where. The divider colours are stored but are never
 * used by the drawing methods.
 */
package app.tables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TableDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 0;
    public static final int DEFAULT_COLOR = Color.GRAY;
    private String bottomText;
    /**
     * Starts at zero pixels, and only measureBottomText changes it.
     */
    private int bottomTextHeight = ImageLoader2.dpToPx(0);
    private Drawable horizontalDivider = new ColorDrawable(DEFAULT_COLOR);
    private int orientation;
    private String topText;
    private int topTextHeight = ImageLoader2.dpToPx(0);
    private Drawable verticalDivider = new ColorDrawable(DEFAULT_COLOR);

    public int getBottomTextHeight() {
        return this.bottomTextHeight;
    }

    public int getTopTextHeight() {
        return this.topTextHeight;
    }

    public TableDividerDecoration(Context context, int orientation2) {
        setOrientation(orientation2);
    }

    /**
     * Only VERTICAL (0) and HORIZONTAL (1) are accepted, so the constructor also throws for any
     * other value.
     */
    public void setOrientation(int orientation2) {
        if (orientation2 == 0 || orientation2 == 1) {
            this.orientation = orientation2;
            return;
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    public void setVerticalDividerColor(int color) {
        this.verticalDivider = new ColorDrawable(color);
    }

    public void setHorizontalDividerColor(int color) {
        this.horizontalDivider = new ColorDrawable(color);
    }

    public void setBottomText(String bottomText2) {
        this.bottomText = bottomText2;
    }

    public void setTopText(String topText2) {
        this.topText = topText2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast means the parent's adapter must be a TableAdapter, or ClassCastException is
        // thrown; spacer positions get no inset at all.
        boolean isSpacer = ((TableAdapter) parent.getAdapter()).isSpacer(parent.getChildAdapterPosition(view));
        int dividerWidth;
        int dividerHeight;
        if (isSpacer) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // In horizontal orientation the top height becomes the right inset and the bottom height
        // the bottom inset, and vertical swaps them. For example, top 20 px and bottom 8 px give
        // (0,0,20,8) horizontally and (0,0,8,20) vertically.
        if (this.orientation == 1) {
            dividerWidth = this.topTextHeight;
            dividerHeight = this.bottomTextHeight;
        } else {
            dividerWidth = this.bottomTextHeight;
            dividerHeight = this.topTextHeight;
        }
        outRect.set(0, 0, dividerWidth, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Orientation 1 goes to drawHorizontal; the only other value setOrientation allows, 0,
        // goes to drawVertical.
        if (this.orientation == 1) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Nothing is drawn.
        if (parent.getChildCount() == 0) {
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Nothing is drawn.
        if (parent.getChildCount() == 0) {
        }
    }

    public void measureTopText(TextMeasurer textCalculator) {
        if (this.topText != null) {
            int height = textCalculator.getTopHeight();
            // A handle for the text and the measurer's top height go to the native measure with
            // the line-spacing flag. The truncated result becomes the inset that getItemOffsets
            // uses, and a null topText keeps the earlier height.
            this.topTextHeight = (int) MeasureUtils.Native.measure(MeasureUtils.Native.toHandle(this.topText), MeasureUtils.Native.FLAG_LINE_SPACING, height);
        }
    }

    public void measureBottomText(TextMeasurer textCalculator) {
        if (this.bottomText != null) {
            int height = textCalculator.getBottomHeight();
            // Mirrors measureTopText for bottomText and getBottomHeight; a null bottomText keeps
            // the earlier height.
            this.bottomTextHeight = (int) MeasureUtils.Native.measure(MeasureUtils.Native.toHandle(this.bottomText), MeasureUtils.Native.FLAG_LINE_SPACING, height);
        }
    }
}
