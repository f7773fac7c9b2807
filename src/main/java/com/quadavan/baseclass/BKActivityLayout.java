package com.quadavan.baseclass;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the box an activity's content is laid out in.
 */
public class BKActivityLayout {

    /**
     * The content width: the whole screen width for a full-screen activity, else the width of the
     * dialog box it is shown in (90% of the screen).
     */
    public static int getLayoutWidth(boolean fullScreen, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return fullScreen ? metrics.widthPixels : (int) (metrics.widthPixels * 0.9f);
    }
}
