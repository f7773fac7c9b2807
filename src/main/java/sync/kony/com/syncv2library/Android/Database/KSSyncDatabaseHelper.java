/*
 * Runs statements on one SQLite database, opened lazily through a shared SQLiteOpenHelper the
 * first time any public method needs it; creating the file also creates the upload_cache table.
 * Every public method is synchronized on the class, so statements run one at a time. Parameters
 * are bound by position from 1, as their toString text or as SQL NULL. An SQLiteException from any
 * step becomes OfflineObjectsException 2051 with the original as its cause; other runtime
 * exceptions pass through unchanged.
 */
package sync.kony.com.syncv2library.Android.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.wellato.sdkcommons.Database.KNYPreparedStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sync.kony.com.syncv2library.Android.ApplicationObjects.KSApplicationObject;
import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;

/**
 * Runs the sync library's statements on its SQLite database (opened on the application's
 * context); a database failure becomes OfflineObjectsException 2051.
 */
public final class KSSyncDatabaseHelper {

    private static final String DATABASE_NAME = "KSSyncDatabase.db";
    /**
     * Run only from onCreate, so only when the database file is first created; attempt_count
     * starts at 0 unless an insert sets it.
     */
    private static final String UPLOAD_CACHE_TABLE = "CREATE TABLE IF NOT EXISTS upload_cache (object_name TEXT, object_type TEXT, "
            + "request_body TEXT, request_id TEXT, request_context TEXT, last_attempt_date INTEGER, attempt_count INTEGER DEFAULT 0)";
    private static SQLiteOpenHelper openHelper;

    private KSSyncDatabaseHelper() {
    }

    private static synchronized SQLiteDatabase getDatabase() {
        if (openHelper == null) {
            Context context = KSApplicationObject.getInstance().getApplicationContext();
            // Version 1 with an empty onUpgrade: a higher version number would leave the tables of
            // an existing file unchanged.
            openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL(UPLOAD_CACHE_TABLE);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // Opening can throw SQLiteException; each caller makes this call inside its try, so that
        // failure also becomes error 2051.
        return openHelper.getWritableDatabase();
    }

    /**
     * For example, a message of "no such table: x" gives "Database operation failed: no such
     * table: x".
     */
    private static OfflineObjectsException databaseError(RuntimeException e) {
        return new OfflineObjectsException(2051, "OfflineObjectsError", "Database operation failed: " + e.getMessage(), e);
    }

    /**
     * Positions are 1-based, so parameters [5, null] bind the text "5" at 1 and NULL at 2. The
     * caller must close the returned statement.
     */
    private static SQLiteStatement compile(SQLiteDatabase db, KNYPreparedStatement preparedStatement) {
        SQLiteStatement statement = db.compileStatement(preparedStatement.getQuery());
        List<Object> parameters = preparedStatement.getParameters();
        for (int i = 0; i < parameters.size(); i++) {
            Object value = parameters.get(i);
            if (value == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
        return statement;
    }

    /**
     * Binds the arguments when the cursor is made, so a null argument becomes SQL NULL; the query
     * is therefore passed no selection arguments of its own.
     */
    private static SQLiteDatabase.CursorFactory bindingFactory(final String[] args) {
        return new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        query.bindNull(i + 1);
                    } else {
                        query.bindString(i + 1, args[i]);
                    }
                }
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        };
    }

    public static synchronized void executePreparedStatementsAsTransaction(List<KNYPreparedStatement> preparedStatements) throws OfflineObjectsException {
        try {
            SQLiteDatabase db = getDatabase();
            // If any statement throws, setTransactionSuccessful is skipped and endTransaction
            // rolls all of them back: with three statements and the second failing, the first is
            // undone too.
            db.beginTransaction();
            try {
                for (KNYPreparedStatement preparedStatement : preparedStatements) {
                    SQLiteStatement statement = compile(db, preparedStatement);
                    try {
                        statement.execute();
                    } finally {
                        // Closed even when execute fails, before the exception reaches the
                        // transaction's finally.
                        statement.close();
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLiteException e) {
            throw databaseError(e);
        }
    }

    /**
     * No explicit transaction, so SQLite commits this one statement on its own.
     */
    public static synchronized void executePreparedStatement(KNYPreparedStatement preparedStatement) throws OfflineObjectsException {
        try {
            SQLiteStatement statement = compile(getDatabase(), preparedStatement);
            try {
                statement.execute();
            } finally {
                statement.close();
            }
        } catch (SQLiteException e) {
            throw databaseError(e);
        }
    }

    public static synchronized void executeQuery(String query) throws OfflineObjectsException {
        try {
            // Raw SQL with no binding; execSQL returns no rows.
            getDatabase().execSQL(query);
        } catch (SQLiteException e) {
            throw databaseError(e);
        }
    }

    public static synchronized List<HashMap<String, Object>> executeSelectPreparedStatement(KNYPreparedStatement preparedStatement) throws OfflineObjectsException {
        List<Object> parameters = preparedStatement.getParameters();
        // Converted up front exactly as compile does, with null kept as null.
        String[] args = new String[parameters.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = parameters.get(i) == null ? null : parameters.get(i).toString();
        }
        List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        try {
            Cursor cursor = getDatabase().rawQueryWithFactory(bindingFactory(args), preparedStatement.getQuery(), null, null);
            try {
                while (cursor.moveToNext()) {
                    HashMap<String, Object> row = new HashMap<String, Object>();
                    for (int c = 0; c < cursor.getColumnCount(); c++) {
                        // Every column is read as a String or null, so a stored 0 comes back as
                        // "0"; two result columns with the same name keep only the later value.
                        row.put(cursor.getColumnName(c), cursor.isNull(c) ? null : cursor.getString(c));
                    }
                    rows.add(row);
                }
            } finally {
                cursor.close();
            }
        } catch (SQLiteException e) {
            throw databaseError(e);
        }
        // Empty list when the query matches no rows.
        return rows;
    }
}
