/*
 * Contract for a panel that scrolls a list of child views, covering header and footer, sizing,
 * colors, selection, animated insertion, loading state and show or dismiss, plus shared constants
 * and two callback types.
 */
package app.tables;

import android.view.View;

public interface ScrollPanel 
{
	/**
	 * Interface fields are implicitly public static final, so these are shared boxed Boolean
	 * constants.
	 */
	public Boolean ENABLED = true;
	public Boolean DISABLED = false;
	/**
	 * Callbacks handed to the panel: one reports an on/off toggle and the other an int value.
	 */
	public interface BooleanListener { void onToggled(boolean toggled); }
	public interface ValueListener { void onValueChanged(int val); }
	/**
	 * These are the same values, 0 to 2, as the idle, pending and active states that
	 * SwipeGestureHandler keeps privately.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_PENDING = 1;
	public static final int STATE_ACTIVE = 2;
	public void setOrientation(int orientation);
	public void resetScroll();
	public void setScrollable(boolean isEnabled);
	
	public void setScrollbarsEnabled(boolean horizontal, boolean vertical);
	
	public void setTitle(String text);
	public void setHeaderSpec(ImageLoader2 header);
	public View getHeaderView();
	public void setFooterText(String text);
	public View getFooterView();
	public void setMargins(int[] m);
	
	public void setAdapterSpec(ImageLoader2 layout);
	public void setBooleanListener(BooleanListener listener);
	public void setItemRenderer(ItemRenderer r);
	public void setLayoutSpec(ImageLoader2 layout);
	public void setSizes(int[] sizes);
	public void setClipping(boolean shouldClip);
	public void setSelectedIndex(int index);
	
	public void refreshLayout();
	
	public void setPadding(int x, int y);
	
	public void setAutoHide(boolean autoHide);
	
	
	public void setColors(int[] colors);
	
	/** Returns the currently established colors */
	public int[] getColors();
	
	public View[] getViews();
	public void removeViewAt(int index);
	
	public void addView(View v);
	
	public void animateView(View v, int newWidth, int duration, AnimationConfig an);
	
	public void clearItems();
	
	public void clearSelection();
	
	public void addViewAnimated(View v, int index, AnimationConfig flags);
	
	public int getChildCount();
	
	public void notifyDataChanged();
	
	public void dismiss();
	
	public void show();
	
	public void setLoading(boolean isLoading);
}
