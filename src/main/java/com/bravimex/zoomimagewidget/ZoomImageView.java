/*
 * Keeps one zoom factor and rebuilds the whole image matrix from it whenever the drawable, the
 * view size or the zoom changes, so the matrix never drifts through step-by-step updates. Pinches
 * reach the ScaleGestureDetector through onTouchEvent, and its listener multiplies and clamps the
 * zoom and then calls setZoom.
 */
package com.bravimex.zoomimagewidget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image is fitted to the view and can be zoomed: setZoom sets the zoom factor
 * (1.0 is the fitted image), a pinch changes it between 1 and MAX_ZOOM, about the view's centre.
 */
public class ZoomImageView extends ImageView {

    static final float MAX_ZOOM = 5f;

    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is needed for setImageMatrix to take effect, because the other scale types lay
        // the image out themselves.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale event multiplies the current zoom and clamps it to [1, MAX_ZOOM]: at
                // 4.5, a factor of 1.2 gives 5.4, which is stored as 5.
                setZoom(Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())));
                return true;
            }
        });
    }

    /**
     * Stores the value as given, because only the pinch path clamps it.
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the gesture's later events coming to the detector.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    /** Fits the image into the view, scales it by zoom and centres it. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth(), vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // For example, a 200x200 image in a 1000x500 view fits at min(5, 2.5) = 2.5. At zoom 2 the
        // scale is 5, so the image is 1000x1000 and is translated by (0, -250) to keep its centre
        // at the view's centre.
        float scale = Math.min(vw / dw, vh / dh) * zoom;
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        setImageMatrix(m);
    }
}
