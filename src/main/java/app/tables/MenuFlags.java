package app.tables;

/** Whether the options menu is built again when another form is shown. */
public final class MenuFlags {
    public static boolean enabled = true;

    private MenuFlags() {
    }
}
