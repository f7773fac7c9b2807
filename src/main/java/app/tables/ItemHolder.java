/*
 * Holds one list row's title, subtitle, selection flag, listener and view as public fields.
 */
package app.tables;

import android.view.View;

public class ItemHolder {
    public String title = null;
    public String subtitle = null;
    public boolean selected;
    public ImageLoader2 listener;
    public View itemView;
}
