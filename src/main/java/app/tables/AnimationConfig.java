package app.tables;

/** How a ScrollPanel animates a view it adds or resizes. */
public class AnimationConfig {
}
