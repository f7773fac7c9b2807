package app.tables;

/**
 * The options a ScrollPanel is handed with an animated change (animateView, addViewAnimated).
 * No caller reads a member of it, so it declares none.
 */
public interface AnimationConfig {
}
