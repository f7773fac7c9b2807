package app.tables;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The rows of a table's list view. */
public final class Rows {
    private Rows() {
    }

    /** The holder of one row's view; binders bind table rows into it. */
    public static class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }
}
