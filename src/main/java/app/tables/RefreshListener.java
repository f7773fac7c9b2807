package app.tables;

/**
 * Hears what a PullPushView's user did: pulled down or pushed up past the threshold, or scrolled
 * to the top or the bottom. Each has* says whether the script wants that event.
 */
public interface RefreshListener {
    boolean hasPullToRefresh();

    void onPullToRefresh();

    boolean hasPushToRefresh();

    void onPushToRefresh();

    boolean hasReachedTop();

    void onReachedTop();

    boolean hasReachedBottom();

    void onReachedBottom();
}
