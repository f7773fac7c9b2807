package app.tables;

/** The analytics service in use, or null when the app has none; the activity flushes it on pause. */
public final class AnalyticsHolder {
    public static Analytics analytics;

    private AnalyticsHolder() {
    }
}
