package app.tables;

/**
 * Gives CacheLibrary a channel of the type it asks for; type 0 (the TCP channel, Channel2) is the
 * only one there is.
 */
public final class ChannelPool {
    private ChannelPool() {
    }

    public static Channel2 acquire(int type) {
        return type == 0 ? new Channel2() : null;
    }
}
