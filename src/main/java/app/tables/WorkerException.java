/*
 * Checked exception that carries an integer code, a message and an optional map of extra data,
 * each stored through its setter and read back through its getter.
 */
package app.tables;

import java.util.HashMap;

public class WorkerException extends Exception {
    private String message;
    private HashMap<String, Object> data;
    private int code;

    public WorkerException(int i, String str) {
        setCode(i);
        setMessage(str);
    }

    public static int getRemainder() {
        return 0;
    }

    public static int getModulus() {
        return 2;
    }

    public static int getSeed() {
        return 36;
    }

    public static int getStep() {
        return 1;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public int getCode() {
        return this.code;
    }

    public HashMap<String, Object> getData() {
        try {
            return this.data;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setCode(int i) {
        this.code = i;
    }

    /**
     * Returns the text given to the constructor or setMessage. The superclass constructor never
     * receives it, so getMessage from Exception does not return this value.
     */
    public String getErrorMessage() {
        return this.message;
    }

    public void setData(HashMap<String, Object> hashMap) {
        this.data = hashMap;
    }
}
