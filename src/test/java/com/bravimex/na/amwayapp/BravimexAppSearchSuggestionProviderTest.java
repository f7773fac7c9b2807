/*
 * Drives the app's search-suggestion content provider, set up by Robolectric under its authority.
 * Recent queries are inserted through the /suggestions path. Entries reach the shared search data
 * adapter singleton through raiseOnDoneCallback. Suggestion queries then pass the typed text as
 * the first selection argument. An empty text returns the stored recent queries. Typed text
 * returns matching adapter entries, and the lowercase "vit" matches "Vitamin C".
 */
package com.bravimex.na.amwayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solvavo.search.SearchDataAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the provider.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BravimexAppSearchSuggestionProviderTest {
	/**
	 * The content URI prefix for the provider's authority, to which each test appends a path.
	 */
	private static final String BASE = "content://" + BravimexAppSearchSuggestionProvider.AUTHORITY;

	@Test
	public void recentQueriesForEmptyTextAndAdapterEntriesForTypedText() {
		BravimexAppSearchSuggestionProvider provider = Robolectric.setupContentProvider(
				BravimexAppSearchSuggestionProvider.class, BravimexAppSearchSuggestionProvider.AUTHORITY);
		ContentValues recent = new ContentValues();
		// display1, display2, query and date are the columns of the stored recent-query row.
		recent.put("display1", "protein");
		recent.put("display2", "shakes");
		recent.put("query", "protein");
		recent.put("date", System.currentTimeMillis());
		provider.insert(Uri.parse(BASE + "/suggestions"), recent);
		// Registers "Vitamin C" with the id "sku-100" in the adapter, which answers the typed-text
		// query below.
		SearchDataAdapter.getInstance().raiseOnDoneCallback("Vitamin C", "sku-100");

		Uri suggest = Uri.parse(BASE + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
		// The selection argument is the typed text; an empty string asks for recent queries rather
		// than adapter matches.
		try (Cursor saved = provider.query(suggest, null, null, new String[] { "" }, null)) {
			assertEquals(1, saved.getCount());
			assertTrue(saved.moveToFirst());
			assertEquals("protein", saved.getString(saved.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)));
		}
		try (Cursor typed = provider.query(suggest, null, null, new String[] { "vit" }, null)) {
			assertEquals(1, typed.getCount());
			assertTrue(typed.moveToFirst());
			// The entry's id comes back as the second text line of the suggestion.
			assertEquals("sku-100", typed.getString(typed.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
		}
	}

	@Test
	public void noSelectionArgumentsReadTheStoredQueries() {
		BravimexAppSearchSuggestionProvider provider = Robolectric.setupContentProvider(
				BravimexAppSearchSuggestionProvider.class, BravimexAppSearchSuggestionProvider.AUTHORITY);
		ContentValues recent = new ContentValues();
		recent.put("display1", "protein");
		recent.put("query", "protein");
		recent.put("date", System.currentTimeMillis());
		provider.insert(Uri.parse(BASE + "/suggestions"), recent);

		// A /suggestions query with no selection arguments reads the stored rows directly.
		try (Cursor saved = provider.query(Uri.parse(BASE + "/suggestions"), null, null, null, null)) {
			assertEquals(1, saved.getCount());
		}
	}
}
