package app.tables;

/**
 * Defaults of the push settings the app's settings may override.
 */
public final class FlagConstants {

    /** Whether the payload's "title" and "content" are the notification's title and text. */
    public static final Boolean respectDefaultPushTitleAndDescription = Boolean.TRUE;
    /** Whether the push channel shows a badge on the launcher icon. */
    public static final boolean keyPushNotificationShowBadge = true;

    private FlagConstants() {
    }
}
