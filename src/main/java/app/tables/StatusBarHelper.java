package app.tables;

/**
 * Keeps the window's own status bar and navigation bar colors, read when the activity starts, so
 * a form that changes them can be given them back.
 */
public final class StatusBarHelper {
    public static int statusBarColor;
    public static int navigationBarColor;

    private StatusBarHelper() {
    }

    public static void setStatusBarColor(int color) {
        statusBarColor = color;
    }

    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }
}
