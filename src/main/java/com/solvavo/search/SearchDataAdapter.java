/*
 * A single shared instance links the search UI to script callbacks and remembers every completed
 * query. raiseOnDoneCallback records the query and its data before calling the script.
 * getDataCursor filters those records by case-insensitive prefix into a cursor with the system
 * search suggestion columns. Callback failures are logged rather than thrown, and a null callback
 * is skipped.
 */
package com.solvavo.search;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.util.Log;

import com.solvavo.vm.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Between the system search and the script: the script's callbacks hear the typed text, the
 * submitted query and the search being opened; submitted queries (with their data) are offered
 * again as suggestions for text they start with.
 */
public final class SearchDataAdapter {

    private static final String TAG = "SearchDataAdapter";
    private static final String[] COLUMNS = {BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_QUERY, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA};
    private static SearchDataAdapter instance;

    public Function onTextChangeCallback;
    public Function onDoneCallback;
    public Function onSelectCallback;
    /**
     * Each entry is {query, data}. Every read and write locks the list itself.
     */
    private final List<String[]> entries = new ArrayList<String[]>();

    private SearchDataAdapter() {
    }

    public static synchronized SearchDataAdapter getInstance() {
        if (instance == null) {
            instance = new SearchDataAdapter();
        }
        return instance;
    }

    private static void call(Function callback, Object[] args) {
        if (callback == null) {
            return;
        }
        try {
            callback.execute(args);
        } catch (Exception e) {
            Log.e(TAG, "search callback failed", e);
        }
    }

    public void raiseOnTextChangeCallback(String text) {
        call(onTextChangeCallback, new Object[] {text});
    }

    public void raiseOnDoneCallback(String query, String data) {
        synchronized (entries) {
            // Repeated queries are stored again and show up as separate suggestions.
            entries.add(new String[] {query, data});
        }
        call(onDoneCallback, new Object[] {query, data});
    }

    public void raiseOnSelectCallback() {
        call(onSelectCallback, new Object[0]);
    }

    public Cursor getDataCursor(String text) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // A null text becomes the empty prefix, which matches every stored query. For example,
        // 'sh' matches both 'Shoes' and 'SHIRT'.
        String prefix = text == null ? "" : text.toLowerCase(Locale.ROOT);
        synchronized (entries) {
            for (String[] entry : entries) {
                if (entry[0] != null && entry[0].toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    // The row id is the current row count, so ids run 0, 1, 2 in match order. The
                    // query fills both the shown text and the query column; the data fills both
                    // the second line and the intent extra.
                    cursor.addRow(new Object[] {cursor.getCount(), entry[0], entry[1], entry[0], entry[1]});
                }
            }
        }
        return cursor;
    }
}
