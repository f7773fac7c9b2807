package app.tables;

import android.view.View;

// An anchor or flag equal to 9221120237041090560L (the bits of a NaN double) is unset.
public class ChildLayoutTransition extends VisibilityTransition {

    /**
     * Center outranks start, and start outranks end. With no anchor set, the position keeps its
     * previous value. Primary positions resolve against the start bound.
     */
    @Override
    public void computePrimaryPosition(Viewport viewport, View view, ChildLayout.Params params, View anchor, long now) {
        if (params.primaryCenter != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.primaryCenter, now, viewport.getStartBound());
            params.bounds.primaryPosition = (int) (pos - params.bounds.primarySize / 2);
        } else if (params.primaryStart != 9221120237041090560L) {
            params.bounds.primaryPosition = (int) ChildLayout.Anchors.resolve(params.primaryStart, now, viewport.getStartBound());
        } else if (params.primaryEnd != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.primaryEnd, now, viewport.getStartBound());
            // An end anchor is a distance from the far edge: bound 500, anchor 100 and size 80 put
            // the position at 320.
            params.bounds.primaryPosition = (int) (viewport.getStartBound() - pos - params.bounds.primarySize);
        }
    }

    /**
     * A set flag means the size is fixed elsewhere and is left alone. A size needs two anchors, so
     * a single anchor leaves the previous size.
     */
    @Override
    public void computePrimarySize(Viewport viewport, View view, ChildLayout.Params params, long now) {
        if (params.primaryFlag != 9221120237041090560L) {
            return;
        }

        int size;
        if (params.primaryCenter != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.primaryCenter, now, viewport.getStartBound());
            if (params.primaryStart != 9221120237041090560L) {
                int p = (int) ChildLayout.Anchors.resolve(params.primaryStart, now, viewport.getStartBound());
                // The center lies halfway, so the span doubles: center 100 and start 60 give 80. A
                // negative span clamps to 0.
                size = (pos - p) * 2;
                if (size <= 0) {
                    size = 0;
                }
                // Stored as an EXACTLY measure spec rather than a bare pixel count.
                params.bounds.primarySize = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            } else if (params.primaryEnd != 9221120237041090560L) {
                int p = (int) ChildLayout.Anchors.resolve(params.primaryEnd, now, viewport.getStartBound());
                // Bound minus the end anchor is the far edge: bound 500, end 100 and center 350
                // give (500-100-350)*2 = 100.
                size = (viewport.getStartBound() - p - pos) * 2;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.primarySize = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        } else if (params.primaryStart != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.primaryStart, now, viewport.getStartBound());
            if (params.primaryEnd != 9221120237041090560L) {
                int p = (int) ChildLayout.Anchors.resolve(params.primaryEnd, now, viewport.getStartBound());
                // Start 60, end 100 and bound 500 give 340.
                size = viewport.getStartBound() - p - pos;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.primarySize = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        }
    }

    @Override
    public void updateRect(Viewport viewport, View view, ChildLayout.Params params, View anchor, long now) {
        // The base update runs before the rect is filled from the bounds.
        super.updateRect(viewport, view, params, anchor, now);

        if (params.rect != null) {
            params.rect.left = params.bounds.secondaryPosition;
            params.rect.top = params.bounds.primaryPosition;
            // Right and bottom are distances from the far bounds, not coordinates: bound 500,
            // position 40 and size 100 give right 360. The primary axis maps to top and bottom.
            params.rect.right = viewport.getEndBound() - (params.bounds.secondaryPosition + params.bounds.secondarySize);
            params.rect.bottom = viewport.getStartBound() - (params.bounds.primaryPosition + params.bounds.primarySize);
            params.rect.centerX = params.bounds.secondaryPosition + params.bounds.secondarySize / 2;
            params.rect.centerY = params.bounds.primaryPosition + params.bounds.primarySize / 2;
        }
    }

    @Override
    public void computeSecondaryPosition(Viewport viewport, View view, ChildLayout.Params params, View anchor, long now) {
        // Mirrors the primary axis, resolved against the end bound.
        if (params.secondaryCenter != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.secondaryCenter, now, viewport.getEndBound());
            params.bounds.secondaryPosition = (int) (pos - params.bounds.secondarySize / 2);
        } else if (params.secondaryStart != 9221120237041090560L) {
            params.bounds.secondaryPosition = (int) ChildLayout.Anchors.resolve(params.secondaryStart, now, viewport.getEndBound());
        } else if (params.secondaryEnd != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.secondaryEnd, now, viewport.getEndBound());
            params.bounds.secondaryPosition = (int) (viewport.getEndBound() - pos - params.bounds.secondarySize);
        }
    }

    /**
     * Same rules as computePrimarySize, measured against the end bound.
     */
    @Override
    public void computeSecondarySize(Viewport viewport, View view, ChildLayout.Params params, long now) {
        if (params.secondaryFlag != 9221120237041090560L) {
            return;
        }

        int size;
        if (params.secondaryCenter != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.secondaryCenter, now, viewport.getEndBound());
            if (params.secondaryStart != 9221120237041090560L) {
                int p = (int) ChildLayout.Anchors.resolve(params.secondaryStart, now, viewport.getEndBound());
                size = (pos - p) * 2;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.secondarySize = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            } else if (params.secondaryEnd != 9221120237041090560L) {
                int p = (int) ChildLayout.Anchors.resolve(params.secondaryEnd, now, viewport.getEndBound());
                size = (viewport.getEndBound() - p - pos) * 2;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.secondarySize = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        } else if (params.secondaryStart != 9221120237041090560L) {
            int pos = (int) ChildLayout.Anchors.resolve(params.secondaryStart, now, viewport.getEndBound());
            if (params.secondaryEnd != 9221120237041090560L) {
                int p = (int) ChildLayout.Anchors.resolve(params.secondaryEnd, now, viewport.getEndBound());
                size = viewport.getEndBound() - p - pos;
                if (size <= 0) {
                    size = 0;
                }
                params.bounds.secondarySize = View.MeasureSpec.makeMeasureSpec(
                        size, View.MeasureSpec.EXACTLY
                );
            }
        }
    }
}
