package runtime;

import java.util.Hashtable;

/** The resource ids the runtime has looked up, by name; made empty by init at start-up. */
public final class ResourceRegistry {
    private static Hashtable<String, Integer> ids;

    private ResourceRegistry() {
    }

    public static synchronized void init() {
        ids = new Hashtable<String, Integer>();
    }

    public static synchronized void put(String name, int id) {
        if (ids == null) {
            init();
        }
        ids.put(name, id);
    }

    public static synchronized Integer get(String name) {
        return ids == null ? null : ids.get(name);
    }
}
