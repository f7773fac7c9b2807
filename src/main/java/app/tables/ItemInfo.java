package app.tables;

/** An item that takes part in a transition: a target or its container (see TransitionTarget). */
public class ItemInfo {
}
