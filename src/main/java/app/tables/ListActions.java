/*
 * Declares the operations a list with sections offers: row counts and reloading, ImageLoader2
 * listeners for items, sections, headers, footers and selection, header and footer views,
 * selection by position arrays, positioning by section and row or offset, layout mode and styling,
 * active and highlighted flags, collapsing and expanding, and a Binder. The int and Boolean
 * constants are implicitly public static final.
 */
package app.tables;

import android.view.View;

import java.util.LinkedHashMap;

public interface ListActions {
    int getRowCount();
    void refresh();
    void reload();
    void setItemListener(ImageLoader2 listener);

    int getCount();
    void setCallback(ImageLoader2 value);
    void setSectionListener(ImageLoader2 value);
    void setHeaderListener(ImageLoader2 value);
    void setFooterListener(ImageLoader2 value);
    void setSelectionListener(ImageLoader2 value);

    void setHeaderView(View v);
    void setFooterView(View v);
    View getFooterView();
    View getHeaderView();

    void clearSelection();
    int getSelectionMode();
    void selectPosition(int[] pos);
    void deselectPosition(int[] pos);

    void setPosition(int section, int row);
    void setOffset(int section, int offset);
    void setRange(int start, int count);

    void setLabel(String label);
    void setHint(String hint);

    int MODE_LIST = 0;
    int MODE_STAGGERED = 1;
    int MODE_GRID = 2;
    void setMode(int mode);

    void setStyle(int style);
    void setDecorator(Decorator value);
    void setSpacing(int value);
    void setCache(LinkedHashMap<Integer, Object> cache);

    Boolean ENABLED_VALUE = true;
    Boolean DISABLED_VALUE = false;
    void setActive(boolean b);
    void setHighlighted(boolean b);

    void resetState();
    void collapseAll();
    void expandAll();

    void setBinder(Binder binder);
}
