package app.tables;

import android.view.View;

/**
 * Places one child of a transition layout at a frame time. Each pass reads the child's timing
 * anchors and writes its bounds; the base passes leave the bounds as they are, and a transition
 * overrides the passes it uses. layout runs them in order.
 */
public abstract class VisibilityTransition {

    /** Runs the passes for one child at the host's frame time. */
    public void layout(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor) {
        long time = parent.getFrameTime();
        computePrimarySize(parent, child, childParams, time);
        computeSecondarySize(parent, child, childParams, time);
        layoutStart(parent, child, childParams, anchor, time);
        layoutMiddle(parent, child, childParams, anchor, time);
        // A right-to-left host places the child before its anchor instead of after it.
        if (parent.isLayoutRtl()) {
            layoutCenter(parent, child, childParams, anchor, time);
        }
        layoutEnd(parent, child, childParams, anchor, time);
    }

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
