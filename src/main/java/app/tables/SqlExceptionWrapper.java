/*
 * Wraps an Android SQLException as an IKonySQLException. When built from a SQLException, the
 * message, stack trace and string form come from that exception; when built from a reason string,
 * they come from the superclass.
 */
package app.tables;

import android.database.SQLException;

import com.solvavo.api.db.IKonySQLException;

public class SqlExceptionWrapper extends IKonySQLException {
    /**
     * Stays null when built from a reason string; each override checks it to choose its source.
     */
    public SQLException cause = null;

    public SqlExceptionWrapper(SQLException cause) {
        this.cause = cause;
    }

    public SqlExceptionWrapper(String reason) {
        super(reason);
    }

    @Override
    public String getMessage() {
        return this.cause == null? super.getMessage():this.cause.getMessage();
    }

    @Override
    public void printStackTrace() {
        if(this.cause == null)
            super.printStackTrace();
        else
            this.cause.printStackTrace();
    }

    @Override
    public String toString() {
        return this.cause == null?super.toString():this.cause.toString();
    }
}
