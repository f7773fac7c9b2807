// Stand-in for an outside library (android-pdf-viewer, not served): a plain handle view the PDFView adds at its right edge.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultScrollHandle extends RelativeLayout implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size / 2, size);
        lp.addRule(ALIGN_PARENT_RIGHT);
        pdfView.addView(this, lp);
    }
}
