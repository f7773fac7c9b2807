/*
 * Drag-to-reorder callback for ItemTouchHelper. getMovementFlags allows only vertical dragging,
 * and only for items the listener reports as selectable. Swiping is disabled.
 */
package app.tables;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ReorderCallback extends ItemTouchHelper.Callback {
    private RangeSelectionCallback listener = null;
    /**
     * Adapter position captured in getMovementFlags, and -1 until then. onMove passes it on as the
     * drag's starting point.
     */
    private int position = -1;
    public ReorderCallback(RangeSelectionCallback listener) {
        this.listener = listener;
    }
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        if (listener != null) {
            position = viewHolder.getAdapterPosition();
            if (listener.isItemSelectable(position)) {
                dragFlags |= ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Phase 0 with target -1 reports that a drag has begun at this position.
                listener.onRangeMoved(0, position, -1);
                listener.onRangeChanged(0, position, -1);
            }
        }
        // no swipe directions
        return makeMovementFlags(dragFlags, 0);
    }
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        if (listener != null) {
            // onRangeMoved gets the position captured at drag start, while onRangeChanged gets the
            // source's current position. After one step, for example from 2 to 3, the next move
            // reports 2 and 3 respectively.
            listener.onRangeMoved(1, position, target.getAdapterPosition());
            listener.onRangeChanged(1, source.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returning true reports the move as accepted to ItemTouchHelper.
        return true;
    }
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }
}
