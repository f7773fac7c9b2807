package app.tables;

/** The listeners a scroll container hands its scroll and child events to. */
public final class ScrollCallbacks {
    private ScrollCallbacks() {
    }

    /** Hears a container's scrolling. */
    public interface ScrollListener {
    }

    /** Hears the children a container adds and removes. */
    public interface ChildListener {
    }
}
