/*
 * Adapts an Android compiled SQLiteStatement to the IKonySQLStatement interface, binding
 * parameters and running inserts, updates and deletes. Android SQLException failures are rethrown
 * as SqlExceptionWrapper. executeUpdateDelete uses KonyMain.apiLevel to choose between binding
 * args to the compiled statement and passing the raw SQL to the database.
 */
package app.tables;

import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

import com.solvavo.android.KonyMain;
import com.solvavo.api.db.IKonySQLDatabase;
import com.solvavo.api.db.IKonySQLStatement;

public class SQLiteKonyStatement implements IKonySQLStatement
{

    public static int stateGuard;

    public static int stateModulus = 2;

    public static int stateSeed = 21;

    public static int stateStep = 1;

    /**
     * Every bind and execute call goes through this statement, so it must be set before those
     * calls.
     */
    public SQLiteStatement statement = null;

    public SQLiteKonyStatement(SQLiteStatement statement)
    {
        this.statement = statement;
    }

    public static int getStateReset()
    {
        return 57;
    }

    @Override
    public void bindObjectToProgram(int index, Object value)
    {
        SQLiteStatement sqliteStatement = this.statement;
        if ((stateSeed + stateStep) * stateSeed % stateModulus != stateGuard)
        {
            stateSeed = 35;
            stateGuard = 73;
        }
        // DatabaseUtils chooses the bind call from the value's runtime type, and the index counts
        // from 1.
        DatabaseUtils.bindObjectToProgram(sqliteStatement,
                                          index, value);
    }

    @Override
    public long executeInsert()
    {
        if ((stateSeed + stateStep) * stateSeed % stateModulus != stateGuard)
        {
            stateSeed = 55;
            stateGuard = getStateReset();
        }
        try
        {
            // SQLiteStatement returns the new row ID, or -1 if the insert failed.
            return this.statement.executeInsert();
        }
        catch (SQLException e)
        {
            // The original SQLException is passed in so its message and cause are not lost.
            throw new SqlExceptionWrapper(e);
        }
    }

    @Override
    public int executeUpdateDelete(IKonySQLDatabase database,
                                   String sql, Object[] args)
    {
        if ((stateSeed + stateStep) * stateSeed % stateModulus != stateGuard)
        {
            stateSeed = 71;
            stateGuard = getStateReset();
        }
        try
        {
            // Bind the arguments to the compiled statement and run it directly
            if (KonyMain.apiLevel >= 11)
            {
                if (args != null)
                {
                    int length = args.length;
                    for (int k = 0; k < length; k++)
                    {
                        // SQLite placeholders count from 1, so args[0] binds to ?1 and args[2]
                        // binds to ?3.
                        bindObjectToProgram(k + 1, args[k]);
                    }
                }
                // SQLiteStatement.executeUpdateDelete exists only from API 11 and returns the
                // number of rows affected.
                return this.statement.executeUpdateDelete();
            }
            // Otherwise run the SQL through the database and report its change count
            if (args == null)
            {
                database.execSQL(sql);
            }
            else
            {
                database.execSQL(sql, args);
            }
            // execSQL returns nothing, so the affected-row count is read back from the database
            // afterwards.
            return database.getLastChangeCount();
        }
        catch (SQLException e)
        {
            throw new SqlExceptionWrapper(e);
        }
    }
}
