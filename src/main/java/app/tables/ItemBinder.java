/*
 * Base for binders that wrap a RecyclerView holder. Subclasses implement bind and recycle, and the
 * three nested abstract kinds split binders into header, footer and content.
 */
package app.tables;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBinder {
    public Rows.Row viewHolder;
    /**
     * Starts null on every binder until a caller assigns it.
     */
    public Object payload;
    public ItemBinder(RecyclerView.ViewHolder viewHolder) {
        this.payload = null;
        // The cast means any holder that is not a Rows.Row fails here with ClassCastException, at
        // construction rather than at bind time.
        this.viewHolder = (Rows.Row) viewHolder;
    }
    abstract public void bind(WidgetCallbacks item);
    abstract public void recycle();
    public static abstract class HeaderItemBinder extends ItemBinder {
        public HeaderItemBinder(RecyclerView.ViewHolder viewHolder) {
            super(viewHolder);
        }
    }
    public static abstract class FooterItemBinder extends ItemBinder {
        public FooterItemBinder(RecyclerView.ViewHolder viewHolder) {
            super(viewHolder);
        }
    }
    public static abstract class ContentItemBinder extends ItemBinder {
        public ContentItemBinder(RecyclerView.ViewHolder viewHolder) {
            super(viewHolder);
        }
    }
}
