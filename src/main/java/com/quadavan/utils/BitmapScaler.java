/*
 * Scales a bitmap to a target size in one of two modes. CROP fills the whole target by drawing
 * only a centered part of the source that matches the target's aspect ratio. FIT draws the whole
 * source into the largest rectangle of the source's ratio that fits the target. scaleBitmap asks
 * cropSourceRect for the part of the source to read and fitDestRect for the rectangle to draw
 * into, and each returns its full-size rectangle in the other mode.
 */
package com.quadavan.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapScaler {
    public enum ScaleMode {
        CROP,
        FIT
    }

    public static Bitmap scaleBitmap(Bitmap sourceBitmap, int targetWidth, int targetHeight, ScaleMode scaleMode) {

        // Determine source & dest rects:
        Rect srcRect = cropSourceRect(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                targetWidth, targetHeight, scaleMode);
        Rect dstRect = fitDestRect(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                targetWidth, targetHeight, scaleMode);

        // Create the destination bitmap, and draw onto it:
        Bitmap dstBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        canvas.drawBitmap(sourceBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        return dstBitmap;
    }

    public static Rect cropSourceRect(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, ScaleMode scaleMode) {
        if(scaleMode != ScaleMode.CROP) return new Rect(0, 0, sourceWidth, sourceHeight);

        // For a 400x200 source and a 100x100 target, 2.0 > 1.0, so width is 200, x is 100 and the
        // rect is (100, 0, 300, 200).
        float srcAspectRatio = (float) sourceWidth / (float) sourceHeight;
        float dstAspectRatio = (float) targetWidth / (float) targetHeight;

        if (srcAspectRatio > dstAspectRatio) {
            // source is wider. crop left and right
            int width = (int) ((float) sourceHeight * dstAspectRatio);
            int x = (sourceWidth - width) / 2;
            return new Rect(x, 0, (x + width), sourceHeight);
        } else {
            int height = (int) ((float) sourceWidth / dstAspectRatio);
            int y = (sourceHeight - height) / 2;
            return new Rect(0, y, sourceWidth, (y + height));
        }
    }

    public static Rect fitDestRect(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, ScaleMode scaleMode) {
        if(scaleMode != ScaleMode.FIT) return new Rect(0, 0, targetWidth, targetHeight);

        float srcAspectRatio = (float) sourceWidth / (float) sourceHeight;
        float dstAspectRatio = (float) targetWidth / (float) targetHeight;

        if (srcAspectRatio > dstAspectRatio) {
            // Source is wider. Fill the width, and derive the correct height.
            int width = targetWidth;
            // For a 400x200 source drawn into 100x100, height is 100 / 2.0 = 50, giving a 100x50
            // rect.
            int height = (int)(width / srcAspectRatio);
            return new Rect(0, 0, width, height);
        } else {
            // Source is taller. Fill the height, and derive the correct width.
            int height = targetHeight;
            int width = (int)(height  *  srcAspectRatio);
            return new Rect(0, 0, width, height);
        }
    }
}
