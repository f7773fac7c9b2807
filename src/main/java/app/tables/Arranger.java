/*
 * Declares the contract a layout strategy fulfils against a LayoutHost: it prepares a pass, places
 * a child using its TransitionLayout params, and computes first and last item arrays from the
 * RecyclerView recycler, state, padding, item list and target map.
 */
package app.tables;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public interface Arranger {
    // Raw bits of Double.NaN; marks a value that is not set.
    long UNSET_VALUE = 9221120237041090560L;
    /**
     * The three modes are distinct ints, with IDLE first at 1.
     */
    int MODE_SWIPE = 2;
    int MODE_DRAG = 3;
    int MODE_IDLE = 1;

    void prepareLayout(LayoutHost host);

    void applyChildLayout(LayoutHost host, View child, TransitionLayout.LayoutParams childParams);

    /**
     * Unlike computeLastItems, this also takes a start and finish range and a spans array.
     */
    int[] computeFirstItems(Scene scene, RecyclerView.Recycler recycler, RecyclerView.State state, Rect padding, ArrayList items, SparseArray targets, int start, int finish, int[] spans);

    int[] computeLastItems(Scene scene, RecyclerView.Recycler recycler, RecyclerView.State state, Rect padding, ArrayList items, SparseArray targets);
}
