/*
 * Callbacks for layout updates, messages, keyed event dispatch and releasing an object.
 */
package app.tables;

import java.util.Hashtable;

public interface ContainerCallback {
    void updateLayout(Object obj1, Object obj2, Object obj3, Double d);

    void showMessage(Object obj, java.lang.String str);

    void sendEvent(Hashtable<String, Object> hashtable, Object obj);

    void release(Object obj);
}
