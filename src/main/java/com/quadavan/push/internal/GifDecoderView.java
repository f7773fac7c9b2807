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

    final Handler handler = new Handler();

    private void startPlayback(InputStream uri) {
        decoder = new GifDecoder();
        decoder.read(uri);
        playing = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                final int n = decoder.getFrameCount();
                final int repetitionCounter = decoder.getLoopCount();
                int ix = 0;
                do {
                    for (int i = 0; i < n; i++) {
                        currentFrame = decoder.getFrame(i);
                        int t = decoder.getDelay(i);
                        handler.post(frameUpdater);
                        try {
                            Thread.sleep(t);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (repetitionCounter != 0) {
                        ix++;
                    }
                } while (playing && ix <= repetitionCounter);
            }
        }).start();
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
