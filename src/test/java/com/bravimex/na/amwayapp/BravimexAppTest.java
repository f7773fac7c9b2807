package com.bravimex.na.amwayapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.solvavo.search.SearchDataAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the activity;
// KonyMain.onCreate stops on a hidden method name too, so the search intent reaches the
// activity before it is created.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BravimexAppTest {

	@Test
	public void searchIntentSavedAsRecentQueryAndHandedToAdapter() throws Exception {
		BravimexAppSearchSuggestionProvider provider = Robolectric.setupContentProvider(
				BravimexAppSearchSuggestionProvider.class, BravimexAppSearchSuggestionProvider.AUTHORITY);
		Intent search = new Intent(Intent.ACTION_SEARCH);
		search.putExtra(SearchManager.QUERY, "omega 3");
		search.putExtra("intent_extra_data_key", "sku-7");
		Robolectric.buildActivity(BravimexApp.class).newIntent(search);

		Uri suggest = Uri.parse("content://" + BravimexAppSearchSuggestionProvider.AUTHORITY + "/"
				+ SearchManager.SUGGEST_URI_PATH_QUERY);
		int saved = 0;
		for (int i = 0; i < 50 && saved == 0; i++) {
			try (Cursor c = provider.query(suggest, null, null, new String[] { "" }, null)) {
				saved = c.getCount();
			}
			if (saved == 0) {
				Thread.sleep(20);
			}
		}
		assertEquals(1, saved);
		try (Cursor typed = SearchDataAdapter.getInstance().getDataCursor("ome")) {
			assertTrue(typed.moveToFirst());
			assertEquals("sku-7", typed.getString(typed.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
		}
	}

	@Test
	public void clearingTheSplashBeforeAnyIsShownDoesNotCrash() {
		// as showPage does for the first page
		Robolectric.buildActivity(BravimexApp.class).get().clearSplashView();
	}
}
