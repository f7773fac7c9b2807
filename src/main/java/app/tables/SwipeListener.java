/*
 * Callbacks for a view pressed or moved at a position, an item range and a dismissal.
 */
package app.tables;

import android.view.View;

public interface SwipeListener {
    public void onViewPressed(View v, int pos, MotionInfo info);

    public void onViewMoved(View v, int pos, int dis, MotionInfo info);

    public void onItemRange(int from, int to);

    public void onDismiss();
}
