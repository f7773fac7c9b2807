/*
 * Builds the SQL for the upload cache table. Insert, select and delete come back as prepared
 * statements whose values are bound through '?' placeholders, while the attempt update is returned
 * as a finished SQL string. Table and column names are joined into the text, and only values
 * travel as parameters, in the same order as their placeholders.
 */
package sync.kony.com.syncv2library.Android.UploadCacheManager;

import com.wellato.sdkcommons.Database.KNYPreparedStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the statements on the upload cache table; values are bound as parameters.
 */
final class UploadCacheSqlQueryGenerator {

    private static final String TABLE_NAME = "upload_cache";
    static final String COLUMN_OBJECT_NAME = "object_name";
    static final String COLUMN_OBJECT_TYPE = "object_type";
    static final String COLUMN_REQUEST_BODY = "request_body";
    static final String COLUMN_REQUEST_ID = "request_id";
    static final String COLUMN_REQUEST_CONTEXT = "request_context";
    private static final String COLUMN_LAST_ATTEMPT_DATE = "last_attempt_date";
    private static final String COLUMN_ATTEMPT_COUNT = "attempt_count";

    private UploadCacheSqlQueryGenerator() {
    }

    /**
     * Map keys go into the SQL text as column names, and map values go to the parameter list.
     * Columns and placeholders are built in the same loop, so the nth '?' always matches the nth
     * parameter, in the map's iteration order. An empty map yields INSERT INTO upload_cache ()
     * VALUES ().
     */
    static KNYPreparedStatement getPreparedStatementForCreate(Map<String, Object> values) {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // The parameter count stands in for "not the first entry", so keys a and b give (a, b)
            // VALUES (?, ?).
            if (parameters.size() > 0) {
                columns.append(", ");
                marks.append(", ");
            }
            columns.append(entry.getKey());
            marks.append('?');
            parameters.add(entry.getValue());
        }
        return new KNYPreparedStatement("INSERT INTO " + TABLE_NAME + " (" + columns + ") VALUES (" + marks + ")", parameters);
    }

    static KNYPreparedStatement getPreparedStatementForSelect(String objectName) {
        List<Object> parameters = new ArrayList<Object>();
        parameters.add(objectName);
        return new KNYPreparedStatement("SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_OBJECT_NAME + " = ?", parameters);
    }

    /** A null object name deletes every entry. */
    static KNYPreparedStatement getPreparedStatementForDelete(String objectName) {
        List<Object> parameters = new ArrayList<Object>();
        // The unfiltered delete carries an empty parameter list to match its zero placeholders.
        if (objectName == null) {
            return new KNYPreparedStatement("DELETE FROM " + TABLE_NAME, parameters);
        }
        parameters.add(objectName);
        return new KNYPreparedStatement("DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_OBJECT_NAME + " = ?", parameters);
    }

    /**
     * The caller runs this as plain SQL, so the id is written as a quoted SQL literal.
     */
    static String getQueryForUpdatingLastAttemptDetails(String requestCacheId) {
        // The timestamp is taken in epoch milliseconds when the string is built, and the count is
        // incremented inside the database instead of being read first. sqlEscapeString wraps the
        // id in single quotes and doubles any quote inside it, so ab'c becomes 'ab''c'.
        return "UPDATE " + TABLE_NAME + " SET " + COLUMN_LAST_ATTEMPT_DATE + " = " + System.currentTimeMillis() + ", "
                + COLUMN_ATTEMPT_COUNT + " = " + COLUMN_ATTEMPT_COUNT + " + 1 WHERE " + COLUMN_REQUEST_ID + " = "
                + android.database.DatabaseUtils.sqlEscapeString(String.valueOf(requestCacheId));
    }
}
