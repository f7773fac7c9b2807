/*
 * Each instance loads its typeface from the font asset in its constructor; only the Context
 * constructor exists, so the view is created from code.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * TextView drawn in the SDK's regular font (assets/fonts/OpenSans-Regular.ttf).
 */
public class TextViewOpenSansRegular extends TextView {

    public TextViewOpenSansRegular(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf"));
    }
}
