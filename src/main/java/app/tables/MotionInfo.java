package app.tables;

/** The motion of a swipe on a list item, as a SwipeListener hears it. */
public class MotionInfo {
}
