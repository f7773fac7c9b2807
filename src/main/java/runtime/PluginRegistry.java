package runtime;

import java.util.ArrayList;

/** The plugins added to the runtime; made empty by init at start-up. */
public final class PluginRegistry {
    private static ArrayList<Object> plugins;

    private PluginRegistry() {
    }

    public static synchronized void init() {
        plugins = new ArrayList<Object>();
    }

    public static synchronized void register(Object plugin) {
        if (plugins == null) {
            init();
        }
        plugins.add(plugin);
    }

    public static synchronized ArrayList<Object> getPlugins() {
        return plugins == null ? new ArrayList<Object>() : new ArrayList<Object>(plugins);
    }
}
