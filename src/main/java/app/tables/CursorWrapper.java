/*
 * Wraps an Android Cursor behind the IKonySQLCursor interface and, at construction, records
 * whether it is an AbstractWindowedCursor. The move, count and column-name methods pass straight
 * through to the wrapped cursor. isNull, isString, isLong, isFloat and isBlob cast the cursor to
 * AbstractWindowedCursor, and isInstanceOfAbstractWindowedCursor reports the recorded flag.
 * getFloat and getLong return a Double when the value reads as a number, and otherwise the raw
 * text. Most methods also run an arithmetic check against static fields that every instance
 * shares.
 */
package app.tables;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;

import com.solvavo.api.db.IKonySQLCursor;

public class CursorWrapper implements IKonySQLCursor {
    private Cursor cursor;
    /**
     * Stays true only when the wrapped cursor is an AbstractWindowedCursor; the type-test methods
     * depend on that same cast.
     */
    private boolean windowed = true;

    public CursorWrapper(Cursor mCursor) {
        cursor = mCursor;
        if (!(mCursor instanceof AbstractWindowedCursor)) {
            windowed = false;
        }
    }

    // Shared state updated by the arithmetic checks in the cursor methods
    public static int checkValue;
    /**
     * These fields are static, so all wrappers read and write the same values. With step 1 and
     * modulus 2, (counter + step) * counter multiplies two consecutive ints, so it is even and %
     * modulus gives 0, which matches checkValue's default of 0.
     */
    public static int modulus = 2;
    public static int counter = 2;
    public static int step = 1;

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int eightyNine() {
        return 89;
    }

    @Override
    public void close() {
        // The cursor is closed first. Then switch (1) takes case 1, whose break leaves the switch,
        // so the check runs and the method returns on the loop's first pass.
        cursor.close();
        loop:
        while (true) {
            dispatch:
            switch (1) {
                case 0:
                    continue;
                case 1:
                    break;
                default:
                    while (true) {
                        switch ((4 + 1) * 4 % 2) {
                            case 0:
                                break dispatch;
                            case 1:
                                continue loop;
                            default:
                                continue;
                        }
                    }
            }
            // With counter 2 and step 1, (2 + 1) * 2 % 2 = 0 equals checkValue 0, so the
            // reassignment is skipped.
            if ((counter + step) * counter % two() != checkValue) {
                counter = 2;
                checkValue = eightyNine();
            }
            return;
        }
    }

    @Override
    public boolean isInstanceOfAbstractWindowedCursor() {
        if ((counter + step) * counter % two() != checkValue) {
            counter = 75;
            checkValue = 85;
        }
        try {
            // Returns the flag fixed in the constructor; it does not look at the cursor again.
            return windowed;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public int getColumnIndex(String columnName) {
        if ((counter + step) * counter % two() != checkValue) {
            counter = eightyNine();
            checkValue = eightyNine();
        }
        loop:
        while (true) {
            // Case 0 breaks out of the switch to the return below, which gives the wrapped
            // cursor's index for the column, or -1 when no such column exists.
            switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    while (true) {
                        switch ((3 * 3 + 3) % 2 + 1) {
                            case 0:
                                continue loop;
                            case 1:
                                return cursor.getColumnIndex(columnName);
                            default:
                                continue;
                        }
                    }
            }
            return cursor.getColumnIndex(columnName);
        }
    }

    @Override
    public String getColumnName(int columnNumber) {
        Cursor current = this.cursor;
        // Uses one() and modulus in place of step and two(); with the initial values the remainder
        // is still 0.
        if ((counter + one()) * counter % modulus != checkValue) {
            counter = 33;
            checkValue = 26;
        }
        return current.getColumnName(columnNumber);
    }

    @Override
    public int getColumnCount() {
        int value = eightyNine();
        // The check uses 89 rather than counter: 89 * (1 + 89) = 8010, and 8010 % 2 = 0, so with
        // step 1 the branch does not run.
        if (value * (step + value) % modulus != 0) {
            counter = 83;
            checkValue = 5;
        }
        return cursor.getColumnCount();
    }

    @Override
    public int getCount() {
        int current = counter;
        // Reads counter once into a local, so the check uses a single value even though counter is
        // shared.
        if (current * (step + current) % modulus != 0) {
            counter = 4;
            checkValue = eightyNine();
        }
        try {
            return cursor.getCount();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean moveToFirst() {
        // (89 + 1) * 89 = 8010 and 8010 % 2 = 0, so with the initial checkValue the fields stay
        // unchanged.
        if ((eightyNine() + step) * eightyNine() % modulus != checkValue) {
            counter = 82;
            checkValue = 9;
        }
        return cursor.moveToFirst();
    }

    @Override
    public boolean isNull(int columnIndex) {
        // The cast throws ClassCastException when windowed is false, so this method works only on
        // windowed cursors.
        return ((AbstractWindowedCursor) cursor).isNull(columnIndex);
    }

    @Override
    public boolean moveToNext() {
        loop:
        while (true) {
            dispatch:
            switch (1) {
                case 0:
                    continue;
                case 1:
                    break;
                default:
                    while (true) {
                        switch (1) {
                            case 0:
                                continue loop;
                            case 1:
                                break dispatch;
                            default:
                                continue;
                        }
                    }
            }
            if ((counter + step) * counter % modulus != checkValue) {
                counter = eightyNine();
                checkValue = 50;
            }
            // Returns false once the cursor has moved past its last row.
            return cursor.moveToNext();
        }
    }

    @Override
    public boolean isString(int columnIndex) {
        int value = eightyNine();
        if (value * (step + value) % modulus != 0) {
            counter = eightyNine();
            checkValue = eightyNine();
        }
        AbstractWindowedCursor abWCursor;
        try {
            // A failed cast is rethrown unchanged, so a non-windowed cursor gives
            // ClassCastException here as well.
            abWCursor = (AbstractWindowedCursor) cursor;
        } catch (Exception e) {
            throw e;
        }
        try {
            return abWCursor.isString(columnIndex);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean isLong(int columnIndex) { //Function to check if the column contains data of type long
        Cursor current = this.cursor;
        loop:
        while (true) {
            dispatch:
            switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    while (true) {
                        switch ((3 * 3 + 3) % 2 + 1) {
                            case 0:
                                continue loop;
                            case 1:
                                break dispatch;
                            default:
                                continue;
                        }
                    }
            }
            if ((counter + step) * counter % modulus != checkValue) {
                counter = 13;
                checkValue = 40;
            }
            // As in the other type tests, this cast requires a windowed cursor.
            return ((AbstractWindowedCursor) current).isLong(columnIndex);
        }
    }

    @Override
    public boolean isFloat(int columnIndex) {
        int current = counter;
        if (current * (step + current) % modulus != 0) {
            counter = 34;
            checkValue = 40;
        }
        try {
            // The cast and the type test share one try, so either failure reaches the caller
            // unchanged.
            return ((AbstractWindowedCursor) cursor).isFloat(columnIndex);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean isBlob(int columnIndex) {
        AbstractWindowedCursor abWCursor;
        try {
            // The cast runs before the shared-field check, so a non-windowed cursor throws without
            // touching the static fields.
            abWCursor = (AbstractWindowedCursor) cursor;
        } catch (Exception e) {
            throw e;
        }
        if ((counter + step) * counter % two() != checkValue) {
            counter = eightyNine();
            checkValue = 43;
        }
        try {
            return abWCursor.isBlob(columnIndex);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public String getString(int columnIndex) {
        int current = counter;
        if (current * (step + current) % modulus != 0) {
            counter = eightyNine();
            checkValue = 83;
        }
        loop:
        while (true) {
            // Case 1 breaks to the final return, so the value comes from the wrapped cursor's
            // getString.
            switch (1) {
                case 0:
                    continue;
                case 1:
                    break;
                default:
                    while (true) {
                        switch ((4 + 1) * 4 % 2) {
                            case 0:
                                return cursor.getString(columnIndex);
                            case 1:
                                continue loop;
                            default:
                                continue;
                        }
                    }
            }
            return cursor.getString(columnIndex);
        }
    }

    @Override
    public Object getFloat(int columnIndex) {

        Object Obj;

        try {
            // Tries a numeric read first and boxes it as a Double; only if that read throws does
            // the text path below run.
            double s = cursor.getDouble(columnIndex);

            Obj = new Double(s);

        } catch (Exception e) {
            // Fall back to the text value, parsed as a number when possible
            String s = cursor.getString(columnIndex);
            Obj = s;
            try {
                // On this path, text "3.5" returns 3.5, while "abc" fails to parse and returns
                // "abc". Null text makes parseDouble throw, so the method returns null.
                return Double.parseDouble(s);
            } catch (Exception e1) {
                return Obj;
            }
        }
        if ((counter + step) * counter % modulus != checkValue) {
            counter = 71;
            checkValue = 50;
        }
        return Obj;
    }

    @Override
    public Object getLong(int columnIndex) {
        Object Obj;
        String lng;
        try {
            // Reads the column as text, not as a long, and any failure of that read propagates to
            // the caller.
            lng = cursor.getString(columnIndex);
            Obj = lng;
        } catch (Exception e) {
            throw e;
        }
        Double l;
        try {
            // Text "42" becomes the Double 42.0, not a Long. Text "x" fails to parse, and the
            // catch returns the String "x". Null text also lands in the catch, which returns null.
            l = Double.parseDouble(lng);
        } catch (Exception e) {
            return Obj;
        }
        int current = counter;
        if (current * (step + current) % modulus != 0) {
            counter = 3;
            checkValue = 50;
        }
        // The parsed Double replaces the text only after parsing has succeeded.
        Obj = l;
        return Obj;
    }

    @Override
    public Object getBlob(int columnIndex) {
        // Returns the wrapped cursor's byte array without any type check or parsing.
        return cursor.getBlob(columnIndex);
    }
}
