// Stand-in for an outside library (android-pdf-viewer, not served): opens the document with the
// served pdfium-android (PdfiumCore), reports load and page events to the listeners, and shows
// the default page as a bitmap. Where pdfium's native library cannot load, the error is logged,
// as the library does without an error listener, and no event follows.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    private PdfiumCore pdfiumCore;
    private PdfDocument document;
    private final ImageView pageView;

    public PDFView(Context context) {
        super(context);
        pageView = new ImageView(context);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return document == null ? null : pdfiumCore.getDocumentMeta(document);
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return document == null ? new java.util.ArrayList<PdfDocument.Bookmark>() : pdfiumCore.getTableOfContents(document);
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private ScrollHandle scrollHandle;
        private boolean annotationRendering;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /**
         * The stream is read and decoded on the calling thread, and the listeners run before load
         * returns. The library itself decodes on a background task and calls the listeners later.
         */
        public void load() {
            int pageCount;
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = stream.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                stream.close();
                pdfiumCore = new PdfiumCore(getContext());
                document = pdfiumCore.newDocument(bytes.toByteArray());
                pageCount = pdfiumCore.getPageCount(document);
                showPage(defaultPage);
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.e(TAG, "load pdf error", e);
                return;
            }
            if (scrollHandle != null) {
                scrollHandle.setupLayout(PDFView.this);
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(defaultPage, pageCount);
            }
        }

        private void showPage(int page) {
            pdfiumCore.openPage(document, page);
            int w = pdfiumCore.getPageWidthPoint(document, page), h = pdfiumCore.getPageHeightPoint(document, page);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(document, bitmap, page, 0, 0, w, h, annotationRendering);
            pageView.setImageBitmap(bitmap);
        }
    }
}
