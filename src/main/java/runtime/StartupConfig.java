package runtime;

/** How the runtime was started (the activity starts it in mode 2); set once per process. */
public final class StartupConfig {
    private static int mode = -1;

    private StartupConfig() {
    }

    public static synchronized void init(int startMode) {
        if (mode == -1) {
            mode = startMode;
        }
    }

    public static synchronized int getMode() {
        return mode;
    }
}
