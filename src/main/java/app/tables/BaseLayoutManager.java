/*
 * Abstract RecyclerView layout manager that declares the scrolling, selection, animation and
 * listener hooks a concrete manager must supply. Its only own behaviour is recording that a layout
 * pass has finished.
 */
package app.tables;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.LayoutListeners.AdapterListener;
import listeners.LayoutListeners.ItemListener;

public abstract class BaseLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Starts false and is set true by onLayoutCompleted; nothing in this class resets it, so it
     * stays true after the first completed pass.
     */
    public boolean layoutCompleted = false;
    public boolean stateFlag;

    public abstract void setScrollOffset(int position, int offset);

    public abstract int getVisibleCount();

    public abstract boolean isFullyVisible();

    public abstract boolean isPreLayout();

    public abstract void animateChange(long recyclerIndex, long targetIndex);

    public abstract boolean hasPendingAnimations();

    public abstract void clearAnimations();

    public abstract void resetSelection();

    public abstract void setItemListener(ItemListener listener);

    public abstract void setSelectionRange(int min, int max);

    public abstract int getSelectedIndex();

    public abstract boolean isSelectable();

    public abstract void bindChildView(View child);

    public abstract void moveAnimation(long recyclerIndex, long targetIndex);

    public abstract boolean isAnimating();

    public abstract boolean isEnabledState();

    public abstract void setAdapterListener(AdapterListener listener);

    public abstract int getOffset();

    public abstract void setDuration(long duration, long childIndex);


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The flag is set before the superclass call, so it already reads true while the base
        // handling runs.
        this.layoutCompleted = true;
        super.onLayoutCompleted(state);
    }
}
