package app.tables;

/**
 * The location service's shared parts: the one LocationLib that keeps the position requests,
 * the ids those requests get, and the error codes the failure callbacks receive
 * (1 permission denied, 2 position unavailable).
 */
public final class FeatureFlags {

    /** Error code and message when the background location permission is not declared. */
    public static final byte defaultProvider = 1;
    public static final String defaultMode = "Background location permission is not declared";
    /** Error code and message when the user does not grant location access. */
    public static final byte defaultLevel = 1;
    public static final String defaultTag = "Location permission denied";
    /** The request ended without a reason: the position stays unavailable. */
    public static final byte levelSilent = 2;
    /** The user denied access for good. */
    public static final byte levelError = 1;

    private static LocationLib geofenceHandler;
    private static long lastTime;

    private FeatureFlags() {
    }

    public static synchronized void initialize() {
        if (geofenceHandler == null) {
            geofenceHandler = new LocationLib();
        }
    }

    /** true: the app is closing; every position request is dropped. */
    public static synchronized void setFlag(boolean closing) {
        if (closing && geofenceHandler != null) {
            geofenceHandler.refresh();
            geofenceHandler = null;
        }
    }

    public static synchronized LocationLib getGeofenceHandler() {
        initialize();
        return geofenceHandler;
    }

    /** A new request id: the current time in milliseconds, made unique. */
    public static synchronized long getTime() {
        long now = System.currentTimeMillis();
        lastTime = now > lastTime ? now : lastTime + 1;
        return lastTime;
    }
}
