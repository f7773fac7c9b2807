/*
 * Computes a child's layout bounds from timing progress, ahead of the superclass's layoutEnd step.
 * layoutStart sets the bounds position from the first set time among startTime, endTime and
 * centerTime, measured against the start bound. layoutMiddle sets left and margin against the end
 * bound, then grows offset by the anchor's chain and the child's own left. layoutCenter overwrites
 * offset from the anchor or the parent's start padding. layoutEnd copies the final bounds into the
 * exit record.
 */
package app.tables;

import android.view.View;

public class SlideTransition extends VisibilityTransition {
    public SlideTransition() {
    }

    @Override
    public void layoutStart(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
        long value;
        // Only the first set time applies. startTime centers the child on its progressed value:
        // progress 300 with size 100 gives position 250.
        if (childParams.startTime != Arranger.UNSET_VALUE) {
            TransitionLayout.Bounds bounds = childParams.bounds;
            value = TransitionLayout.Timing.progress(childParams.startTime, time, parent.getStartBound()) - (long)(bounds.size / 2);
            bounds.position = (int)value;
        } else if (childParams.endTime != Arranger.UNSET_VALUE) {
            TransitionLayout.Bounds bounds = childParams.bounds;
            value = TransitionLayout.Timing.progress(childParams.endTime, time, parent.getStartBound());
            bounds.position = (int)value;
        } else if (childParams.centerTime != Arranger.UNSET_VALUE) {
            TransitionLayout.Bounds bounds = childParams.bounds;
            // Measured back from the start bound: bound 1000, progress 200 and size 100 give
            // position 700.
            value = (long)parent.getStartBound() - TransitionLayout.Timing.progress(childParams.centerTime, time, parent.getStartBound()) - (long)bounds.size;
            bounds.position = (int)value;
        }

    }

    @Override
    public void layoutEnd(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
        super.layoutEnd(parent, child, childParams, anchor, time);
        // Exit fields are filled only when an exit record exists. exitEnd is the gap from the
        // child's far edge to the start bound, and both centers use integer halves.
        if (childParams.exit != null) {
            childParams.exit.exitLeft = childParams.bounds.left;
            childParams.exit.exitPosition = childParams.bounds.position;
            childParams.exit.exitMargin = childParams.bounds.margin;
            childParams.exit.exitEnd = parent.getStartBound() - (childParams.bounds.position + childParams.bounds.size);
            childParams.exit.exitCenterX = childParams.bounds.left + childParams.bounds.width / 2;
            childParams.exit.exitCenterY = childParams.bounds.position + childParams.bounds.size / 2;
        }

    }

    @Override
    public void layoutMiddle(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
        long value;
        if (childParams.middleTime != Arranger.UNSET_VALUE) {
            TransitionLayout.Bounds bounds = childParams.bounds;
            value = TransitionLayout.Timing.progress(childParams.middleTime, time, parent.getEndBound()) - (long)(bounds.width / 2);
            bounds.left = (int)value;
        } else if (childParams.finishTime != Arranger.UNSET_VALUE) {
            TransitionLayout.Bounds bounds = childParams.bounds;
            value = TransitionLayout.Timing.progress(childParams.finishTime, time, parent.getEndBound());
            bounds.left = (int)value;
        }

        // The margin is set apart from the middleTime and finishTime branch, so both can apply in
        // one call.
        if (childParams.marginTime != Arranger.UNSET_VALUE) {
            childParams.bounds.margin = (int)TransitionLayout.Timing.progress(childParams.marginTime, time, parent.getEndBound());
        }

        if (anchor != null) {
            TransitionLayout.LayoutParams anchorParams = (TransitionLayout.LayoutParams)anchor.getLayoutParams();
            if (anchorParams != null && anchorParams.bounds != null) {
                // Uses +=, so the anchor's offset, width and margin add onto any offset already
                // held. The child's left is then added below.
                childParams.bounds.offset += anchorParams.bounds.offset + anchorParams.bounds.width + anchorParams.bounds.margin;
            }
        }

        childParams.bounds.offset += childParams.bounds.left;
    }

    @Override
    public void layoutCenter(LayoutHost parent, View child, TransitionLayout.LayoutParams childParams, View anchor, long time) {
        if (anchor != null) {
            TransitionLayout.LayoutParams anchorParams = (TransitionLayout.LayoutParams)anchor.getLayoutParams();
            if (anchorParams != null && anchorParams.bounds != null) {
                // Subtracting the anchor's left removes what layoutMiddle added to the anchor's
                // offset.
                childParams.bounds.offset = anchorParams.bounds.offset - anchorParams.bounds.left;
            }

            // Steps back by this child's width and margin. Anchor offset 500, left 0, width 100
            // and margin 10 give 390.
            childParams.bounds.offset -= childParams.bounds.width + childParams.bounds.margin;
        } else {
            // With no anchor, the same step starts from the parent's start padding, so offset can
            // go negative.
            childParams.bounds.offset = parent.getPaddingStart() - (childParams.bounds.width + childParams.bounds.margin);
        }

    }
}
