package app.tables;

import android.view.View;

/**
 * Places one child of a transition layout at a frame time. Each pass reads the child's timing
 * anchors and writes its bounds; the base passes leave the bounds as they are, and a transition
 * overrides the passes it uses.
 */
public abstract class VisibilityTransition {

    /** Size along the primary axis (measured against the start bound). */
    public void computePrimarySize(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, long time) {
    }

    /** Size along the secondary axis (measured against the end bound). */
    public void computeSecondarySize(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, long time) {
    }

    /** Position along the primary axis. */
    public void layoutStart(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
    }

    /** Position along the secondary axis; the offset chains the child after the anchor. */
    public void layoutMiddle(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
    }

    /** Offset that places the child before the anchor (right to left). */
    public void layoutCenter(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
    }

    /** Last pass, once the bounds are set. */
    public void layoutEnd(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
    }
}
