package app.tables;

/**
 * Something the activity tells about the data connection: onNetworkAvailable when a network
 * connects (with its ConnectivityManager type), onNetworkLost when it goes. Requests that only
 * need to be known to the activity keep the defaults, which do nothing.
 */
public interface RequestHandler {
    default void onNetworkAvailable(int networkType) {
    }

    default void onNetworkLost() {
    }

    /** Progress of a request, in percent (requests override it). */
    default void onProgress(int progress) {
    }

    /** Frees what a request holds (requests override it). */
    default void release() {
    }

    /** A listener of requests (the activity holds one; nothing is called on it). */
    interface Listener {
    }
}
