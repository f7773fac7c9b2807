package app.tables;

/**
 * Whether geofences can be used: the Play services location library must be in the app.
 */
public final class GeofenceSupport {

    private GeofenceSupport() {
    }

    public static boolean isAvailable() {
        try {
            Class.forName("com.google.android.gms.location.GeofencingClient");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
