/*
 * Serves search suggestions: typed text is reported to SearchDataAdapter, which also supplies the
 * result cursor, while an absent or empty query falls back to the recent queries that BravimexApp
 * saves under the same authority and mode.
 */
package com.bravimex.na.amwayapp;

import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.net.Uri;

import com.solvavo.search.SearchDataAdapter;

public class BravimexAppSearchSuggestionProvider extends SearchRecentSuggestionsProvider {
	public final static String AUTHORITY = "com.bravimex.na.amwayapp.BravimexAppSuggestionProvider";
	/**
	 * Must equal the mode used by SearchRecentSuggestions in BravimexApp; the two-line mode stores
	 * searchData as the second line.
	 */
	public final static int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;
	private SearchDataAdapter mSearchAdapter;

	public BravimexAppSearchSuggestionProvider() {
		setupSuggestions(AUTHORITY, MODE);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
		String sortOrder) {

		// Assumes a non-null selectionArgs holds at least one element; only its first entry is
		// used.
		if (selectionArgs != null && !selectionArgs[0].equals("")) {
			// The adapter singleton is fetched lazily on the first non-empty query and reused
			// after that.
			if (mSearchAdapter == null) {
				mSearchAdapter = SearchDataAdapter.getInstance();
			}
			mSearchAdapter.raiseOnTextChangeCallback(selectionArgs[0]);
			return mSearchAdapter.getDataCursor(selectionArgs[0]);
		} else {
			return super.query(uri, projection, selection, selectionArgs, sortOrder);
		}
	}
}
