package app.tables;

import java.util.Properties;

/**
 * Settings read from the app's properties (the file KonyApplication loads at start): sizes the
 * widgets ask for by name, and the HTTP settings httpConnectTimeout and httpReadTimeout
 * (seconds), httpMaxConnections, httpMaxConnectionsPerRoute and httpVerbose (true or false).
 */
public class AppConfig2 {

    private static Properties properties;

    private static synchronized Properties getProperties() {
        if (properties == null) {
            Properties loaded = MethodIndexBuilder.loadProperties(DecoderPool.decodeByPrimary("", '\\', '\u0002'));
            properties = loaded != null ? loaded : new Properties();
        }
        return properties;
    }

    private static long getLong(String name, long fallback) {
        String value = getProperties().getProperty(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The setting of that name as a whole number; 0 when it is not set or not a number. */
    public static long getConfigLong(String name) {
        return getLong(name, 0);
    }

    /** Seconds a connection may take to be made; -1 when not set (the stack's own default). */
    public static int getConnectTimeoutSeconds() {
        return (int) getLong("httpConnectTimeout", -1);
    }

    /** Seconds a read may wait for data; -1 when not set (the stack's own default). */
    public static int getReadTimeoutSeconds() {
        return (int) getLong("httpReadTimeout", -1);
    }

    /** Connections the legacy client's pool keeps in all (20 when not set). */
    public static int getMaxConnections() {
        return (int) getLong("httpMaxConnections", 20);
    }

    /** Connections the legacy client's pool keeps to one host (2 when not set). */
    public static int getMaxConnectionsPerRoute() {
        return (int) getLong("httpMaxConnectionsPerRoute", 2);
    }

    /** Whether requests ask the server for its verbose answer (httpVerbose is true). */
    public static boolean isVerboseEnabled() {
        return Boolean.parseBoolean(getProperties().getProperty("httpVerbose"));
    }
}
