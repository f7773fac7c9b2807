package com.quadavan.activity.trivia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers of the trivia and survey views: dp to pixels, and loading an option or question image
 * (a URL, or a path on the device) into an ImageView off the UI thread.
 */
public class TriviaUtils {

    private static final ExecutorService loader = Executors.newSingleThreadExecutor();

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Decodes the image in the background and sets it on the main thread; a null or empty
     * address leaves the view as it is, a failed load is logged.
     */
    public static void loadImage(Context context, final String imageUrl, final ImageView imageView) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap;
                    if (imageUrl.contains("://")) {
                        InputStream in = new URL(imageUrl).openStream();
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } else {
                        bitmap = BitmapFactory.decodeFile(imageUrl);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    Log.e("TriviaUtils", "image not loaded: " + imageUrl, e);
                }
            }
        });
    }
}
