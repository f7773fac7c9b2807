package com.solvavo.api.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

/** The native view of a browser widget: a WebView (the activity skips hiding the keyboard for it). */
public class KonyWeb extends WebView {

	/** Gets the result of an activity that a browser widget started (KonyMain.startWebActivity). */
	public interface WebCallback {
		void onResult(Intent data, int resultCode);
	}

	/** Gets the files picked for a browser widget's file chooser. */
	public interface ChooserCallback {
	}

	public KonyWeb(Context context) {
		super(context);
	}
}
