/*
 * Listener for events, toggles and data objects, with a setter for an int callback.
 */
package app.tables;

public interface ValueListener {
    public interface IntCallback {
            public void onValue(int arg0);
    }

    public void onEvent(Object obj);
    public void onToggle(boolean onStr);
    public void onData(Object obj);
    public void setIntListener(IntCallback cb);


}
