package app.tables;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WidgetViewHolder {
    public RecyclerHolder.ItemViewHolder itemHolder;
    public Object tag = null;

    public WidgetViewHolder(RecyclerView.ViewHolder holder) {
        itemHolder = (RecyclerHolder.ItemViewHolder)holder;
    }

    public abstract void bindItem(ItemAction.ItemActionData itemActionData);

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
