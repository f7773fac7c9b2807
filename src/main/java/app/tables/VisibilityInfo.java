/*
 * Mutable holder pairing a view with tag, transition name, visibility and values.
 */
package app.tables;

import android.view.View;

public class VisibilityInfo {

	public View view;
	
    public String tag = null;
    
    public String transitionName = null;
    
    public boolean visible;
    
    public ImageLoader2 values;
	
}
