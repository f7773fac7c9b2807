package runtime;

/** Whether the engine's optional features are on; the activity switches them off at start-up. */
public final class EngineOptions {
    private static volatile boolean enabled = true;

    private EngineOptions() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
