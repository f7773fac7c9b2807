/*
 * Shows a PDF inside a custom widget. The host passes a source string and a callback through
 * setPdfURL, then onCreateView builds a PDFView inside a full-size vertical LinearLayout and
 * starts loading. A background task opens the source as an InputStream, and onPostExecute hands it
 * to the PDFView only while the view still exists, because onDestroyView clears it. Once the
 * library reports the document loaded, loadComplete logs its metadata, calls the host callback
 * with "done" and logs the bookmark tree. setPdfURL must run before onCreateView, since the source
 * is read only there.
 */
package com.norlelia.pdfviewer;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.solvavo.api.ui.KonyCustomWidget;
import com.solvavo.vm.Function;
import com.shockwave.pdfium.PdfDocument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class PdfViewerWidget extends KonyCustomWidget implements OnPageChangeListener,  OnLoadCompleteListener{
	
    private static final String TAG = "PDFViewer";
    private String  pdfURL  = null;
    PDFView pdfView;
    /**
     * Holds the widget itself so the anonymous AsyncTask, where this means the task, can register
     * the widget as the page-change and load listener.
     */
    PdfViewerWidget thiz;
	Function verifyProgress;
	/**
	 * Saved in onCreateView so the scroll handle can be built later, when loading finishes on the
	 * UI thread.
	 */
	Context ctx;
	@Override
	public View onCreateView(Context ctx) {
	    String logMethod = "PdfViewerWidget.onCreateView()";
	    
	    Log.d(TAG,logMethod+" ---> START");
	    Log.d(TAG,logMethod+" ---> pdfURL: "+pdfURL);

		this.ctx = ctx;
		thiz = this;
		
		pdfView = new PDFView(ctx);
		
		// Loading starts before the view is attached, and the stream reaches pdfView only later,
		// asynchronously.
		displayFromHttpURL(pdfURL);
		
	    // create a top-level view group to hold everything
        LinearLayout container = new LinearLayout(ctx);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(linearParams);
        container.setOrientation(LinearLayout.VERTICAL);
		
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
        container.addView(pdfView,webViewParams);
        
        container.setVerticalScrollBarEnabled(true);
        container.setHorizontalScrollBarEnabled(true);
      
	    Log.d(TAG,logMethod+" ---> END");
	    
        return container;
	} 
	
    private void displayFromHttpURL(final String url1) {
        // The stream is opened off the UI thread, since Android forbids network reads on it. The
        // result returns to onPostExecute on the UI thread.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    // A null source throws here and is caught below, so the task returns null and
                    // nothing is loaded.
                    if(url1.startsWith("http"))
                    {
                    	HttpURLConnection urlConnection = (HttpURLConnection) new URL(
	    					url1).openConnection();
	    				urlConnection.setInstanceFollowRedirects(true);
	    				return new BufferedInputStream(urlConnection.getInputStream());
                    }
                    else if(url1.startsWith("https"))
                    {
                    	HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(
	    					url1).openConnection();
	    				urlConnection.setInstanceFollowRedirects(true);
                    	return new BufferedInputStream(urlConnection.getInputStream());
                    }
                    else
                    {
                    	// Any source not starting with "http" is treated as a local file path.
                    	return new FileInputStream(new File(url1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object inputStream) {
                // The instanceof check drops the null from a failed open, and the pdfView check
                // skips loading if onDestroyView has already run.
                if (inputStream instanceof InputStream && pdfView != null) {
                    pdfView.fromStream((InputStream) inputStream)
                            .defaultPage(0)
                            .onPageChange(thiz)
                            .enableAnnotationRendering(true)
                            .onLoad(thiz)
                            .scrollHandle(new DefaultScrollHandle(ctx))
                            .load();
                }
            }
        }.execute();
    }
	
	@Override
	public void onDestroyView(View view) {
	    String logMethod = "PdfViewerWidget.onDestroyView()";
	    
	    Log.d(TAG,logMethod+" ---> START");

		// Clearing the reference makes an open still pending in the background task skip loading.
		pdfView = null;
		
        Log.d(TAG,logMethod+" ---> END");
	}
	
	public void setWidth(int width) {
	    String logMethod = "PdfViewerWidget.setWidth()";
	    
	    Log.d(TAG,logMethod+" ---> START");
	    
	    
	}
	
	public void setHeight(int height) {
	    String logMethod = "PdfViewerWidget.setHeight()";
	    
	    Log.d(TAG,logMethod+" ---> START");
	    
	}
	
	public void setPdfURL(String pdfURL,Function verifyProgress) {
	    String logMethod = "PdfViewerWidget.setPdfURL()";
	    
	    Log.d(TAG,logMethod+" ---> url: "+pdfURL);
	    

		// The value is only stored here. Setting it after onCreateView does not reload a view that
		// already exists.
		this.pdfURL = pdfURL;
		this.verifyProgress = verifyProgress;
	}
	
	@Override
	public void onPageChanged(int page, int pageCount) {
	}
	
	@Override
	public void loadComplete(int nbPages) {
		PdfDocument.Meta meta = pdfView.getDocumentMeta();
		Log.e(TAG, "title = " + meta.getTitle());
		Log.e(TAG, "author = " + meta.getAuthor());
		Log.e(TAG, "subject = " + meta.getSubject());
		Log.e(TAG, "keywords = " + meta.getKeywords());
		Log.e(TAG, "creator = " + meta.getCreator());
		Log.e(TAG, "producer = " + meta.getProducer());
		Log.e(TAG, "creationDate = " + meta.getCreationDate());
		Log.e(TAG, "modDate = " + meta.getModDate());
		// Any exception from the callback is swallowed, including one from a missing callback, so
		// the bookmark logging below still runs.
		try{
			verifyProgress.execute(new Object[]{"done"});
		}catch (Exception e){}
		printBookmarksTree(pdfView.getTableOfContents(), "-");
		
	}
	
	/**
	 * Logs bookmarks depth first, with one dash per level of nesting. A top-level entry logs as "-
	 * Intro, p 0" and its child as "-- Scope, p 1".
	 */
	public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        } 
    }
}
