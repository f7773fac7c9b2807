/*
 * Extends the KonyMain activity to start Heap analytics before the superclass runs, expose the
 * running instance statically, and handle search intents by saving each query, with its extra data
 * as the second line, to the recent-suggestions store read by BravimexAppSearchSuggestionProvider,
 * then passing both to SearchDataAdapter.
 */
package com.bravimex.na.amwayapp;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.android.KonyMain;
import com.solvavo.search.SearchDataAdapter;

/**
 * This is the extension for Android activity, which is used, if you want to make any additional changes
 * or events for Android activity.
 */
public class BravimexApp extends KonyMain {
	/**
	 * Reassigned on each onCreate, so it holds the latest instance and stays null until the first
	 * one is created.
	 */
	private static BravimexApp context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		HeapInternal.autoInit(this);
		context = this;
		super.onCreate(savedInstanceState);
	}

	public static BravimexApp getActivityContext() {
		return context;
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			String searchData = intent.getStringExtra("intent_extra_data_key");
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
				BravimexAppSearchSuggestionProvider.AUTHORITY, BravimexAppSearchSuggestionProvider.MODE);
			suggestions.saveRecentQuery(query, searchData);
			SearchDataAdapter.getInstance().raiseOnDoneCallback(query, searchData);
		} else {
			super.onNewIntent(intent);
		}
	}

	public int getAppSourceLocation(){
		return 2;
	}

}
