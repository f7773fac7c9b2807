package app.tables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image view that draws its image only inside the bounds last set, in the image's own
 * coordinates (all of it until then).
 * SlideAnimation moves these bounds to uncover one frame over another.
 */
public class FrameView extends ImageView {

    private Rect bounds;

    public FrameView(Context context) {
        super(context);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        if (bounds == null) {
            bounds = new Rect();
        }
        bounds.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bounds == null) {
            super.onDraw(canvas);
            return;
        }
        // The bounds are in image pixels: map them the way the image is drawn.
        RectF clip = new RectF(bounds);
        getImageMatrix().mapRect(clip);
        clip.offset(getPaddingLeft(), getPaddingTop());
        int save = canvas.save();
        canvas.clipRect(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
