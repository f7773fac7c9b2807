/*
 * Wraps the zoom fragment as a custom widget. onCreateView builds a full-size FrameLayout whose id
 * comes from the widget's ID property and creates a fresh ZoomImageFragment. loadImage adds that
 * fragment into the container on first use, then forwards the URL. fm doubles as the "fragment
 * added" flag and is reset to null in onCreateView, so each newly created view gets its fragment
 * on the next loadImage call. setWidth and setHeight resize the container through its layout
 * params.
 */
package com.bravimex.zoomimagewidget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.KonyCustomWidget;

public class ZoomImageWidget extends KonyCustomWidget {

    private FrameLayout  pview;

    FragmentManager fm=null;

    ZoomImageFragment zif;

    @Override
    public View onCreateView(Context context) {
        zif = new ZoomImageFragment();
        fm = null;

        pview = new FrameLayout(context);

        String id = this.getProperty("ID").toString();

        // The view id is the hash of the ID string, so the same ID always maps to the same
        // container id for the fragment transaction to find.
        pview.setId(id.hashCode());

        pview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return pview;
    }
    /**
     * Called only while fm is null, so each new fragment is added once, on its first loadImage call.
     */
    void addFragment(){
        fm=KonyMain.getActivityContext().getSupportFragmentManager();
        FragmentTransaction fmt=fm.beginTransaction();
        fmt.add(pview.getId(),zif);
        // commit is asynchronous, so the fragment's view and zi exist only later; the fragment
        // keeps the URL until then.
        fmt.commit();
    }

    private int getDisplayWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();

        KonyMain.getActContext().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    private int getDisplayHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        KonyMain.getActContext().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    @Override
    public void onDestroyView(View view) {
        pview = null;

    }

    public void setWidth(int width) {
        // Precondition: pview's current layout params must be LinearLayout.LayoutParams, as a
        // LinearLayout parent assigns; otherwise the cast throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pview
                .getLayoutParams();

        params.width = width;

        pview.setLayoutParams(params);
    }

    public void setHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pview
                .getLayoutParams();

        params.height = height;

        pview.setLayoutParams(params);
    }

    public void loadImage(String URL){
        if(fm==null){

            addFragment();

        }
        // Works even before the fragment's view exists, because the fragment keeps the URL and
        // loads it in onCreateView.
        zif.loadImage(URL);



    }



}
