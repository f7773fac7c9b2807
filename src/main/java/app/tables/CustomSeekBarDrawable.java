/*
 * Wraps a seek bar's layered drawable, can swap its progress and background layers for flat
 * drawables, and draws by delegating to it. The constructor finds the layer drawable. The
 * overrides forward drawing, level changes and bounds to it, and recompute the layer insets so
 * that each layer becomes a band centred vertically within the bounds.
 */
package app.tables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

public class CustomSeekBarDrawable extends Drawable implements Runnable {
    private static final String TAG = "CustomSeekBarDrawable";
    private Drawable layerDrawable;
    private int verticalPadding;

    public CustomSeekBarDrawable(Drawable texturedProgress, Drawable flatProgress, Drawable flatBackground, int padding) {
        LayerDrawable layerDrawable;
        this.verticalPadding = padding;
        // The layer drawable comes from a LayerDrawable directly, from another instance of this
        // class, or from the first LayerDrawable child of a StateListDrawable. Any other type
        // leaves it null.
        if (texturedProgress instanceof LayerDrawable) {
            layerDrawable = (LayerDrawable) texturedProgress;
        } else if (texturedProgress instanceof CustomSeekBarDrawable) {
            layerDrawable = (LayerDrawable) ((CustomSeekBarDrawable) texturedProgress).layerDrawable;
        } else {
            layerDrawable = null;
            if (texturedProgress instanceof StateListDrawable) {
                // Use the first layer drawable among the state list's children
                Drawable[] children = ((DrawableContainer.DrawableContainerState) ((StateListDrawable) texturedProgress).getConstantState()).getChildren();
                if (children != null && children.length > 0) {
                    int i = 0;
                    while (true) {
                        if (i >= children.length) {
                            break;
                        } else if (children[i] instanceof LayerDrawable) {
                            layerDrawable = (LayerDrawable) children[i];
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            }
        }
        if (layerDrawable == null) {
            // If no layer drawable is found, construction stops here: layerDrawable stays null and
            // the flat drawables are not used.
            return;
        }
        this.layerDrawable = layerDrawable;
        if (flatProgress != null) {
            Rect r = layerDrawable.findDrawableByLayerId(16908301).getBounds();
            // The flat progress is clipped so that the level, forwarded in onLevelChange, controls
            // how much of it shows. It takes the old layer's bounds so that it lines up with it.
            ClipDrawable clipDrawable = new ClipDrawable(flatProgress, 3, 1);
            clipDrawable.setBounds(r);
            ((LayerDrawable) this.layerDrawable).setDrawableByLayerId(16908301, clipDrawable);
            ((LayerDrawable) this.layerDrawable).setDrawableByLayerId(16908303, clipDrawable);
        }
        if (flatBackground != null) {
            flatBackground.setBounds(((LayerDrawable) this.layerDrawable).findDrawableByLayerId(16908288).getBounds());
            ((LayerDrawable) this.layerDrawable).setDrawableByLayerId(16908288, flatBackground);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        this.layerDrawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean onLevelChange(int level) {
        // Returning the inner setLevel result tells the framework whether a redraw is needed.
        return this.layerDrawable.setLevel(level);
    }

    @Override // java.lang.Runnable
    public void run() {
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public boolean onStateChange(int[] state) {
        invalidateSelf();
        // Returns false even though it invalidates, so the framework is told that the state change
        // did not alter this drawable.
        return false;
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        LayerDrawable layers = (LayerDrawable) this.layerDrawable;
        int numOfLayers = layers.getNumberOfLayers();
        for (int i = 0; i < numOfLayers; i++) {
            layers.findDrawableByLayerId(layers.getId(i));
            // Insets each layer equally from the top and bottom so that it is verticalPadding tall
            // and centred. For example, with a height of 40 and a padding of 10, h is 15 and each
            // layer spans rows 15 to 25.
            int h = (Math.abs(rect.height()) - this.verticalPadding) / 2;
            layers.setLayerInset(i, 0, h, 0, h);
        }
        this.layerDrawable.setBounds(rect);
    }
}
