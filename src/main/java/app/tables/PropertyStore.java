/*
 * Contract for storing and reading arbitrary object properties by string key.
 */
package app.tables;

public interface PropertyStore {
    public void setProperty(String key, Object val);
    public Object getProperty(String key);
}
