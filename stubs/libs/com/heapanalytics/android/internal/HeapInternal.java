package com.heapanalytics.android.internal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Heap analytics SDK's instrumentation entry points (the SDK is not served).
 * The instrumented calls do what the call they replace does (set a text, add a watcher); the
 * capture calls record the event in memory instead of sending it to the analytics service.
 */
public final class HeapInternal {
	private static final List<String> events = new ArrayList<String>();
	private static Context context;

	private HeapInternal() {
	}

	public static void autoInit(Context c) {
		context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
	}

	/** Sets the text without recording it as a user-visible change. */
	public static void suppress_android_widget_TextView_setText(TextView view, CharSequence text) {
		view.setText(text);
	}

	public static void instrument_android_widget_TextView_addTextChangedListener(TextView view, TextWatcher watcher) {
		view.addTextChangedListener(watcher);
	}

	public static void capture_android_content_DialogInterface_OnClickListener_onClick(DialogInterface dialog, int which) {
		record("dialog_click:" + which);
	}

	public static void capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(CompoundButton button, boolean checked) {
		record("checked_change:" + button.getId() + ":" + checked);
	}

	public static void capture_android_app_Activity_onOptionsItemSelected(Activity activity, MenuItem item) {
		record("options_item:" + item.getItemId());
	}

	private static synchronized void record(String event) {
		if (context != null) {
			events.add(event);
		}
	}
}
