/*
 * Lists what a layout strategy needs from its host: padding, children and their offsets, frame
 * time, start and end bounds, layout direction, and child detachment.
 */
package app.tables;

import android.view.View;

public interface LayoutHost {
    int getPaddingStart();

    int getPaddingEnd();

    int getChildCount();

    View getChildAt(int index);

    int[] getChildOffsets(View child, TransitionLayout.LayoutParams params);

    long getFrameTime();

    int getStartBound();

    int getEndBound();

    void detachChild(View child);

    boolean isLayoutRtl();
}
