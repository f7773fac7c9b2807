/*
 * Positions and sizes a child on two axes from timed anchors. The primary axis uses startTime,
 * endTime and centerTime against the viewport's start bound, and the secondary axis uses
 * middleTime, finishTime and secondaryEnd against its end bound. TransitionLayout.Timing.progress
 * turns each anchor into a pixel offset at the given time. An anchor equal to Arranger.UNSET_VALUE
 * is treated as unset. The size methods write bounds.size and bounds.width, the layout methods
 * read those sizes to place the child, and layoutEnd copies the final bounds into params.exit.
 */
package app.tables;

import android.view.View;

public class ChildLayoutTransition extends VisibilityTransition {

    @Override
    public void layoutStart(LayoutHost viewport, View view, TransitionLayout.LayoutParams params, View anchor, long now) {
        // The first set anchor wins: startTime places the child's centre, endTime its leading
        // edge, and centerTime its trailing edge, measured back from the start bound.
        if (params.startTime != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.startTime, now, viewport.getStartBound());
            params.bounds.position = pos - params.bounds.size / 2;
        } else if (params.endTime != Arranger.UNSET_VALUE) {
            params.bounds.position = (int) TransitionLayout.Timing.progress(params.endTime, now, viewport.getStartBound());
        } else if (params.centerTime != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.centerTime, now, viewport.getStartBound());
            // With start bound 1000, pos 200 and size 100, position is 700, so the child ends 200
            // short of the bound.
            params.bounds.position = viewport.getStartBound() - pos - params.bounds.size;
        }
    }

    @Override
    public void computePrimarySize(LayoutHost viewport, View view, TransitionLayout.LayoutParams params, long now) {
        // A set primaryFlag leaves bounds.size untouched.
        if (params.primaryFlag != Arranger.UNSET_VALUE) {
            return;
        }

        int size;
        // A size is derived only when two anchors are set; with one anchor or none, bounds.size
        // keeps its previous value.
        if (params.startTime != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.startTime, now, viewport.getStartBound());
            if (params.endTime != Arranger.UNSET_VALUE) {
                int p = (int) TransitionLayout.Timing.progress(params.endTime, now, viewport.getStartBound());
                // startTime marks the centre and endTime the leading edge, so the half-size is
                // doubled: pos 100 and p 60 give 80.
                size = (pos - p) * 2;
                // Anchors that cross each other give zero rather than a negative size.
                if (size <= 0) {
                    size = 0;
                }
                // The size is stored packed as an EXACTLY measure spec, not as a plain pixel
                // count.
                params.bounds.size = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            } else if (params.centerTime != Arranger.UNSET_VALUE) {
                int p = (int) TransitionLayout.Timing.progress(params.centerTime, now, viewport.getStartBound());
                // The half-size is the gap from the centre to the trailing edge at startBound - p:
                // bound 1000, p 200 and pos 500 give 600.
                size = (viewport.getStartBound() - p - pos) * 2;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.size = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        } else if (params.endTime != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.endTime, now, viewport.getStartBound());
            if (params.centerTime != Arranger.UNSET_VALUE) {
                int p = (int) TransitionLayout.Timing.progress(params.centerTime, now, viewport.getStartBound());
                // Both edges are known here, so there is no doubling: bound 1000, p 200 and pos
                // 100 give 700.
                size = viewport.getStartBound() - p - pos;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.size = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        }
    }

    @Override
    public void layoutEnd(LayoutHost viewport, View view, TransitionLayout.LayoutParams params, View anchor, long now) {
        // The superclass runs first, so the snapshot below is taken after its work.
        super.layoutEnd(viewport, view, params, anchor, now);

        // Nothing is recorded without an exit target. The margins are distances from the child's
        // far edges to the end and start bounds. The centres use integer halving, so width 5 at
        // left 10 gives centre 12.
        if (params.exit != null) {
            params.exit.exitLeft = params.bounds.left;
            params.exit.exitPosition = params.bounds.position;
            params.exit.exitMargin = viewport.getEndBound() - (params.bounds.left + params.bounds.width);
            params.exit.exitEnd = viewport.getStartBound() - (params.bounds.position + params.bounds.size);
            params.exit.exitCenterX = params.bounds.left + params.bounds.width / 2;
            params.exit.exitCenterY = params.bounds.position + params.bounds.size / 2;
        }
    }

    @Override
    public void layoutMiddle(LayoutHost viewport, View view, TransitionLayout.LayoutParams params, View anchor, long now) {
        // Mirrors layoutStart on the secondary axis against the end bound: middleTime places the
        // centre, finishTime the left edge, and secondaryEnd the right edge, measured back from
        // the end bound.
        if (params.middleTime != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.middleTime, now, viewport.getEndBound());
            params.bounds.left = pos - params.bounds.width / 2;
        } else if (params.finishTime != Arranger.UNSET_VALUE) {
            params.bounds.left = (int) TransitionLayout.Timing.progress(params.finishTime, now, viewport.getEndBound());
        } else if (params.secondaryEnd != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.secondaryEnd, now, viewport.getEndBound());
            params.bounds.left = viewport.getEndBound() - pos - params.bounds.width;
        }
    }

    @Override
    public void computeSecondarySize(LayoutHost viewport, View view, TransitionLayout.LayoutParams params, long now) {
        // Mirrors computePrimarySize for bounds.width: a set secondaryFlag skips it, and a single
        // anchor leaves the width unchanged.
        if (params.secondaryFlag != Arranger.UNSET_VALUE) {
            return;
        }

        int size;
        if (params.middleTime != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.middleTime, now, viewport.getEndBound());
            if (params.finishTime != Arranger.UNSET_VALUE) {
                int p = (int) TransitionLayout.Timing.progress(params.finishTime, now, viewport.getEndBound());
                // middleTime is the centre and finishTime the left edge, so the gap is doubled.
                size = (pos - p) * 2;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.width = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            } else if (params.secondaryEnd != Arranger.UNSET_VALUE) {
                int p = (int) TransitionLayout.Timing.progress(params.secondaryEnd, now, viewport.getEndBound());
                size = (viewport.getEndBound() - p - pos) * 2;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.width = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        } else if (params.finishTime != Arranger.UNSET_VALUE) {
            int pos = (int) TransitionLayout.Timing.progress(params.finishTime, now, viewport.getEndBound());
            if (params.secondaryEnd != Arranger.UNSET_VALUE) {
                int p = (int) TransitionLayout.Timing.progress(params.secondaryEnd, now, viewport.getEndBound());
                // Both the left and right edges are known, so the width is the plain gap.
                size = viewport.getEndBound() - p - pos;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.width = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        }
    }
}
