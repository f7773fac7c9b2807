/*
 * Plays an animated GIF in an image view. setImageURI reads the whole image through GifDecoder,
 * then a background thread walks the frames, sleeping for each frame's delay and posting
 * frameUpdater, which sets the frame bitmap. Detaching stops the thread at its next frame check,
 * and attaching again restarts playback from the first frame with the same decoder.
 */
package com.quadavan.push.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RemoteViews.RemoteView
public class GifDecoderView extends AppCompatImageView {

    private GifDecoder decoder;
    private Bitmap currentFrame;
    private boolean playing = false;
    /**
     * The current animation thread; a thread keeps looping only while this field still points to
     * it, so clearing or replacing it ends the old thread after its current frame.
     */
    private volatile Thread animator;

    public GifDecoderView(Context context) {
        super(context);
    }

    public GifDecoderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GifDecoderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = getContext().getContentResolver().openInputStream(uri);
            startPlayback(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the view, so bitmaps are set there and not
     * on the animator thread.
     */
    final Handler handler = new Handler();

    private void startPlayback(InputStream uri) {
        decoder = new GifDecoder();
        decoder.read(uri);
        startAnimation();
    }

    private void startAnimation() {
        final GifDecoder gif = decoder;
        playing = true;

        animator = new Thread(new Runnable() {
            @Override
            public void run() {
                final int n = gif.getFrameCount();
                // A loop count of 0 keeps ix at 0, so playback repeats until it is stopped. A
                // count of N gives N+1 passes: for 2, ix reaches 1, 2, then 3, and the loop exits
                // because 3 > 2.
                final int repetitionCounter = gif.getLoopCount();
                int ix = 0;
                do {
                    for (int i = 0; i < n && animator == Thread.currentThread(); i++) {
                        currentFrame = gif.getFrame(i);
                        int t = gif.getDelay(i);
                        handler.post(frameUpdater);
                        // An interrupt is only logged; playback moves on to the next frame.
                        try {
                            Thread.sleep(t);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (repetitionCounter != 0) {
                        ix++;
                    }
                } while (playing && animator == Thread.currentThread() && ix <= repetitionCounter);
            }
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (decoder != null && animator == null) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        playing = false;
        animator = null;
        super.onDetachedFromWindow();
    }

    final Runnable frameUpdater = new Runnable() {

        @Override
        public void run() {
            if (currentFrame != null && !currentFrame.isRecycled()) {
                setImageBitmap(currentFrame);
            }

        }
    };
}
