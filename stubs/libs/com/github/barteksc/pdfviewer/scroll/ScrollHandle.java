// Stand-in for an outside library (android-pdf-viewer, not served): a handle a PDFView shows for scrolling.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);
}
