/*
 * Abstract base that pairs a RecyclerView holder with a free-form tag; subclasses implement
 * bindItem and clearItem. The list, grid and pager variants add nothing but distinct types.
 */
package app.tables;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WidgetViewHolder {
    public Rows.Row itemHolder;
    public Object tag = null;

    public WidgetViewHolder(RecyclerView.ViewHolder holder) {
        // The holder must be a Rows.Row, or a ClassCastException is thrown.
        itemHolder = (Rows.Row)holder;
    }

    public abstract void bindItem(WidgetCallbacks itemActionData);

    public abstract void clearItem();

    public static abstract class ListViewHolder extends WidgetViewHolder {
        public ListViewHolder(RecyclerView.ViewHolder holder) {
            super(holder);
        }
    }

    public static abstract class GridViewHolder extends WidgetViewHolder {
        public GridViewHolder(RecyclerView.ViewHolder holder) {
            super(holder);
        }
    }

    public static abstract class PagerViewHolder extends WidgetViewHolder {
        public PagerViewHolder(RecyclerView.ViewHolder holder) {
            super(holder);
        }
    }

}
