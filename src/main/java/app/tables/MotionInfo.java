package app.tables;

/**
 * What a swipe listener is told of the touch that pressed or moved a view.
 */
public class MotionInfo {
}
