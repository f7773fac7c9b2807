package app.tables;

import tables.Logger;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.db.IKonySQLCursor;
import com.solvavo.api.db.IKonySQLDatabase;
import com.solvavo.api.db.IKonySQLStatement;

import java.lang.reflect.Method;

/**
 * IKonySQLDatabase backed by an Android SQLiteDatabase.
 */
public class KonySqliteDatabase implements IKonySQLDatabase {
    // Counters touched by the arithmetic checks below; they do not affect the database calls.
    public static int TURTLE_CRUSHES_ELEPHANT = 1;
    public static int MODULUS;
    private static String RUSTY_RAT;
    public static int LEMUR_FREAKER;
    public static int BIRD_FLEE;
    private static CorruptionHandler errorHandler;
    private SQLiteDatabase database = null;

    static {
        LEMUR_FREAKER = 33;
        RUSTY_RAT = "";
        MODULUS = 2;
        RUSTY_RAT = DecoderPool.decodeShuffled(RUSTY_RAT, '\u0017', '\u0002');
        if (LEMUR_FREAKER * (TURTLE_CRUSHES_ELEPHANT + LEMUR_FREAKER) % MODULUS != 0) {
            LEMUR_FREAKER = seed();
            BIRD_FLEE = 73;
        }
        errorHandler = null;
        // The error handler overload of openOrCreateDatabase needs API level 11
        if (KonyMain.apiLevel >= 11) {
            errorHandler = new CorruptionHandler();
        }
    }

    public static int seed() {
        return 67;
    }

    public static int expectedRemainder() {
        return 0;
    }

    public static int modulus() {
        return 2;
    }

    /*
     * Begins a transaction. This transactions will rollback unless setTransactionSuccessful is called before its end
     */
    @Override
    public void beginTransaction() {
        if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                % MODULUS != BIRD_FLEE) {
            LEMUR_FREAKER = 56;
            BIRD_FLEE = seed();
        }
        try {
            database.beginTransaction();
        } catch(Exception ELEPHANT){
            throw ELEPHANT;
        }
    }

    /*
     * Closes open database and removes associated resource
     */
    @Override
    public void close() {
        if (database != null) {
            database.close();
            if (LEMUR_FREAKER
                    * (TURTLE_CRUSHES_ELEPHANT + LEMUR_FREAKER) % MODULUS != 0)
            {
                LEMUR_FREAKER = 55;
                BIRD_FLEE = seed();
            }
            database = null;
        }
    }

    /*
     * Compiles a SQL statement and returns a KonySQLStatement object
     * @param <code>sql</code> SQL statement to be compiled
     *
     * @return a KonySQLStatement Object
     */
    @Override
    public IKonySQLStatement compileStatement(String sql) {
        try {
            return new SQLiteKonyStatement(database.compileStatement(sql));
        } catch (SQLException sqlException) {
            SqlExceptionWrapper sqlExceptionWrapper = new SqlExceptionWrapper(sqlException);
            if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                    % MODULUS != expectedRemainder()) {
                LEMUR_FREAKER = seed();
                BIRD_FLEE = seed();
            }
            throw sqlExceptionWrapper;
        }
    }

    /*
     * Ends a transaction.
     */
    @Override
    public void endTransaction() {
        final SQLiteDatabase dbCopy = database;
        if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                % MODULUS != BIRD_FLEE) {
            LEMUR_FREAKER = 14;
            BIRD_FLEE = seed();
        }
        dbCopy.endTransaction();
    }

    /*
     * Executes a query or statement that will not return any result
     *
     * @param <code>sql</code> The SQL statement to be executed
     */
    @Override
    public void execSQL(String sql) {
        try {
            database.execSQL(sql);
        } catch (SQLException sqlException) {
            SqlExceptionWrapper sqlExceptionWrapper = new SqlExceptionWrapper(sqlException);
            if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                    % modulus() != BIRD_FLEE) {
                LEMUR_FREAKER = seed();
                BIRD_FLEE = seed();
            }
            throw sqlExceptionWrapper;
        }
    }

    /*
     * Executes a query or statement with bind arguments that will not return any result
     *
     * @param <code>sql</code> The SQL statement to be executed
     * @param <code>bindArgs</code> The array of bind arguments in the SQL query
     */
    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        try {
            database.execSQL(sql, bindArgs);
        } catch (SQLException sqlException) {
            throw new SqlExceptionWrapper(sqlException);
        }
        if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                % MODULUS != BIRD_FLEE) {
            LEMUR_FREAKER = 76;
            BIRD_FLEE = 37;
        }
    }

    /*
     * Below API level 11 the count is read through a hidden method of SQLiteDatabase; otherwise 0.
     */
    @Override
    public int getLastChangeCount() {
        if (KonyMain.apiLevel < 11) {
            try {
                Method method = database.getClass().getDeclaredMethod(DecoderPool.decode("",
                        '\u0092', '\f', '\u0001'), (Class[]) null);
                method.setAccessible(true);
                return (Integer) method.invoke(database, (Object[]) null);
            } catch (Exception exception) {
                Logger logger = KonyApplication.getKonyLogger();
                String tag = DecoderPool.decodeShuffled("", '\u00ca', '\u0004');
                if ((seed() + TURTLE_CRUSHES_ELEPHANT) * seed()
                        % MODULUS != BIRD_FLEE) {
                    LEMUR_FREAKER = 55;
                    BIRD_FLEE = seed();
                }
                logger.log(0, tag,
                        DecoderPool.decodeShuffled("", '\u00d9', '\u0002') +
                                KonyMain.apiLevel + DecoderPool.decode("",
                                '\u00f0', '\u0002', '\0'));
                KonyApplication.getKonyLogger().log(2, DecoderPool.decode("",
                        '\u00aa', '\u0004', '\u0003'), Log.getStackTraceString(exception));
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getVersion() {
        int version;
        try {
            version = database.getVersion();
        } catch(Exception ELEPHANT){
            throw ELEPHANT;
        }
        if (LEMUR_FREAKER * (TURTLE_CRUSHES_ELEPHANT + LEMUR_FREAKER)
                % MODULUS != 0) {
            LEMUR_FREAKER = seed();
            BIRD_FLEE = seed();
        }
        return version;
    }

    /*
     * Opens an existing database with the specified name under the app's database directory.
     * Opens it read-only if readOnly is <b>true</b>, else in read-write mode.
     */
    @Override
    public IKonySQLDatabase openDatabase(String label, String key, boolean readOnly) {
        String dbLocation = KonyMain.getAppContext().getDatabasePath(label).getPath();
        try {
            if (readOnly) {
                database = SQLiteDatabase.openDatabase(dbLocation, null, SQLiteDatabase.OPEN_READONLY);
            } else {
                database = SQLiteDatabase.openDatabase(dbLocation, null, SQLiteDatabase.OPEN_READWRITE);
                return this;
            }
        } catch (SQLiteException sqlException) {
            throw new SqlExceptionWrapper(sqlException);
        }
        if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                % MODULUS != BIRD_FLEE) {
            LEMUR_FREAKER = seed();
            BIRD_FLEE = 62;
        }
        return this;
    }

    /*
     * Opens or creates a database under the app's private directory.
     *
     * @param name The name of the database
     * @param <code>initialLSQL</code> Not used.
     */
    @Override
    public IKonySQLDatabase openOrCreateDatabase(String name, String initialLSQL)
    {
        SQLiteDatabase db;
        try
        {
            if(KonyMain.apiLevel<11)
            {
                db = KonyMain.getAppContext().openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            }else
            {
                Context appContext = KonyMain.getAppContext();
                if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                        % MODULUS != BIRD_FLEE) {
                    LEMUR_FREAKER = seed();
                    BIRD_FLEE = seed();
                }
                db = appContext.openOrCreateDatabase(name, Context.MODE_PRIVATE, null, errorHandler);
            }
            database = db;
        } catch(SQLiteException sqlException)
        {
            throw new SqlExceptionWrapper(sqlException);
        }
        return this;
    }

    /*
     * Queries the database with the specified SQL query and returns a KonySQLCursor over the result set
     *
     * @param <code>sql</code> The SQL query statement to be executed.
     * @param <code>args</code> The array of bind arguments in the SQL query, if the query
     * is not a parameterized query pass <b>null</b>
     *
     * @return a KonySQLCursor object.
     */
    @Override
    public IKonySQLCursor rawQuery(String sql, String[] args) {
        final SQLiteDatabase dbCopy = database;
        if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                % MODULUS != BIRD_FLEE) {
            LEMUR_FREAKER = seed();
            BIRD_FLEE = 37;
        }
        return new CursorWrapper(dbCopy.rawQuery(sql, args));
    }

    /*
     * Marks the current transaction as successful, so that it is committed when it ends.
     */
    @Override
    public void setTransactionSuccessful() {
        if ((LEMUR_FREAKER + TURTLE_CRUSHES_ELEPHANT) * LEMUR_FREAKER
                % MODULUS != BIRD_FLEE) {
            LEMUR_FREAKER = 90;
            BIRD_FLEE = 30;
        }
        database.setTransactionSuccessful();
    }

    /*
     * Error handler that ignores database corruption.
     */
    private static class CorruptionHandler implements DatabaseErrorHandler {
        private CorruptionHandler() {
        }

        @Override
        public void onCorruption(SQLiteDatabase okDb) {
        }
    }
}
