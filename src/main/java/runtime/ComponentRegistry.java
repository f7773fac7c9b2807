package runtime;

/** Keeps the runtime component in use; null until one is registered. */
public final class ComponentRegistry {
    private static Component current;

    private ComponentRegistry() {
    }

    public static synchronized void register(Component component) {
        current = component;
    }

    public static synchronized Component getCurrent() {
        return current;
    }
}
