/*
 * Shows a remote image in a zoomable view. loadImage either stores the URL for onCreateView to
 * pick up or, if the view already exists, starts loading at once. attachImage posts a placeholder
 * to the main thread, then runs downloadfile on AsyncTask's background executor. downloadfile
 * opens an HTTP connection, decodes the response body straight into a Bitmap and posts it back to
 * the main thread. Every change to the view goes through a main-looper Handler, and zoom is reset
 * to 1.0 after each image swap; zi and imageURL are read by both the UI thread and the background
 * download.
 */
package com.bravimex.zoomimagewidget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solvavo.android.KonyMain;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ZoomImageFragment extends Fragment {
    ZoomImageView zi;
    ViewGroup hp;
    String imageURL;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        hp=(ViewGroup) inflater.inflate(R.layout.fragment_zoom_image,container,false);
        addUI();
        return hp;
    }


    void addUI()
    {
        // zi must be set before attachImage runs, since the posted placeholder and bitmap tasks
        // write to zi.
        zi=(ZoomImageView)hp.findViewById(R.id.zoomImageView);
        // Covers the case where loadImage was called before the view existed: the stored URL is
        // loaded now, and with no URL nothing is shown until loadImage is called.
        if(imageURL!=null){

            attachImage(imageURL);
        }

    }
    void  attachImage(final String URL){

        // Sets a permit-all StrictMode policy on the calling thread on API levels above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        try {

            // Stuff that updates the UI
            Handler handler = new Handler(Looper.getMainLooper());
            // The placeholder is queued on the main thread before the download starts, so the
            // bitmap posted later replaces it.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    Log.d("UI thread", "I am the UI thread");
                    zi.setImageDrawable(ContextCompat.getDrawable(KonyMain.getActContext(), R.drawable.placeholder));
                    zi.setZoom(1.0f);
                }
            });
            // The background task reads the imageURL field when it runs, so a URL stored by a
            // later loadImage call before the task starts is the one fetched.
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {


                    // Get your Bitmap from the Async and adjust zoom
                    downloadfile(imageURL, zi);


                }
            };

            // AsyncTask.execute uses the shared serial executor, so downloads from several
            // loadImage calls run one after another.
            AsyncTask.execute(myRunnable);

        } catch (Exception ex) {
            Log.e("ContentValues", "Exception: " + Log.getStackTraceString(ex));
        }
    }
    /**
     * Stores the URL first so that a fragment whose view is not yet created loads it in addUI; zi
     * is non-null only after onCreateView.
     */
    public void loadImage(String URL){

        imageURL=URL;
        if(zi!=null){
            attachImage(imageURL);
        }
    }

    /**
     * Returns silently on a malformed URL, leaving the placeholder shown; on an IOException it
     * posts the placeholder again.
     */
    public void downloadfile(String srcURL, ImageView imgView) {

        URL url = null;

        try {
            url = new URL(srcURL);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            return;
        }

        HttpURLConnection urlConnection = null;
        try {

            urlConnection = (HttpURLConnection) url
                    .openConnection();

            urlConnection.setDoInput(true);

            urlConnection.connect();

            // bytes length
            int lengthOfFile = urlConnection.getContentLength();
            // Any Content-Length other than 0 leads to decoding, including -1 (unknown); a length
            // of 0 leaves the placeholder shown.
            if (lengthOfFile != 0) {

                int[] temp = new int[Math.max(lengthOfFile, 0)];
                // single byte here
                byte[] dataByte = new byte[Math.max(lengthOfFile, 0)];

                // create readable media
                InputStream inputStream = urlConnection.getInputStream();
                // decodeStream reads the whole body and returns null if it cannot be decoded; a
                // null bitmap is still posted to setImageBitmap.
                final Bitmap bmImg = BitmapFactory.decodeStream(inputStream);
                inputStream.close();

                // Stuff that updates the UI
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Log.d("UI thread", "I am the UI thread");
                        zi.setImageBitmap(bmImg);
                        zi.setZoom(1.0f);
                    }
                });

            }
        } catch (IOException e) {
            e.printStackTrace();
            // getResources runs when the runnable executes on the main thread, so the fragment
            // must still be attached at that moment.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    zi.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
                }
            });
        } finally {
            // Disconnect runs on every path once the connection object exists, including decode
            // and IO failures.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
