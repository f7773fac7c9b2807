package com.solvavo.api.ui;

import android.view.View;

import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A widget as the scripts see it: a table of its properties (the script reads and writes them as
 * table fields) that builds and holds the native view showing it. Each kind of widget says how its
 * view is built and how the properties reach it.
 */
public abstract class LuaWidget extends KonyJSObject {
	/** The property that holds the widget's id. */
	public static final String ATTR_ID = "id";
	/** The property that holds whether the widget is shown. */
	public static final String ATTR_VISIBLE = "isVisible";

	/** state: the native view is not built (or was cleaned up). */
	protected static final int STATE_NONE = 0;
	/** state: the native view is built. */
	protected static final int STATE_CREATED = 1;

	/** The property tables the widget was made from: basic, layout and platform-specific ones. */
	public LuaTable basicProps;
	public LuaTable layoutProps;
	public LuaTable platformProps;

	/** STATE_NONE or STATE_CREATED. */
	public int state = STATE_NONE;
	/** The native view, once built. */
	public View view;
	/** The widget that holds this one, if any. */
	public LuaWidget parent;
	/** Set once the widget's view is built and shown. */
	public volatile boolean rendered;

	public LuaWidget(LuaTable basicProps, LuaTable layoutProps) {
		this(0, (basicProps != null ? basicProps.map.size() : 0) + (layoutProps != null ? layoutProps.map.size() : 0), 1.0F, true);
		this.basicProps = basicProps;
		this.layoutProps = layoutProps;
		if (basicProps != null) {
			setTable(ATTR_ID, basicProps.getTable(ATTR_ID));
		}
		applyProperties(basicProps, layoutProps, null);
	}

	/** A widget table with room for the given number of properties; visible says whether it starts shown. */
	public LuaWidget(int listSize, int mapSize, float loadFactor, boolean visible) {
		super();
		this.list.ensureCapacity(listSize);
		this.map = new Hashtable(Math.max(mapSize, 1), loadFactor);
		setTable(ATTR_VISIBLE, Boolean.valueOf(visible));
	}

	/** Copies the properties of the given tables (later ones win) into the widget's table. */
	public void applyProperties(LuaTable basic, LuaTable layout, LuaTable platform) {
		LuaTable[] tables = { basic, layout, platform };
		for (LuaTable table : tables) {
			if (table == null) {
				continue;
			}
			for (Enumeration keys = table.map.keys(); keys.hasMoreElements();) {
				Object key = keys.nextElement();
				setTable(key, table.map.get(key));
			}
		}
	}

	/** The view visibility for shown / not shown. */
	protected static int toVisibility(boolean visible) {
		return visible ? View.VISIBLE : View.GONE;
	}

	/**
	 * The four paddings (left, top, right, bottom) given in the table: in pixels when inPixels is
	 * set, else in percent of the parent's width (left, right) and height (top, bottom).
	 */
	public int[] computePaddings(LuaTable padding, LuaWidget parent, boolean inPixels) {
		int[] result = new int[4];
		View parentView = parent != null ? parent.getWidget() : null;
		int width = parentView != null ? parentView.getWidth() : 0;
		int height = parentView != null ? parentView.getHeight() : 0;
		for (int i = 0; i < 4; i++) {
			Object value = padding.getTable(Double.valueOf(i + 1));
			if (!(value instanceof Number)) {
				continue;
			}
			double d = ((Number) value).doubleValue();
			if (inPixels) {
				result[i] = (int) d;
			} else {
				result[i] = (int) (d * (i % 2 == 0 ? width : height) / 100);
			}
		}
		return result;
	}

	/** Scrolls the widget's content horizontally to the given offset (used by slide animations). */
	public void slideToX(int x) {
		View v = getWidget();
		if (v != null) {
			v.scrollTo(x, v.getScrollY());
		}
	}

	/** Scrolls the widget's content vertically to the given offset (used by slide animations). */
	public void slideToY(int y) {
		View v = getWidget();
		if (v != null) {
			v.scrollTo(v.getScrollX(), y);
		}
	}

	/** Called when the widget's animation with the given index has run to its end: the view drops it. */
	public void onAnimationEnd(int index) {
		View v = view;
		if (v != null) {
			v.clearAnimation();
		}
	}

	/** Drops the native view; the next getWidget() builds it again. */
	public void cleanup() {
		view = null;
		rendered = false;
		state = STATE_NONE;
	}

	/** Moves the widget horizontally to x (pixels). */
	public abstract void setPositionX(int x);

	/** Moves the widget vertically to y (pixels). */
	public abstract void setPositionY(int y);

	public abstract LuaWidget getChildWidget(String id);

	public abstract ArrayList<LuaWidget> getChildWidgets();

	public abstract String getID();

	public abstract LuaWidget getParent();

	/** The widget's own properties and their types. */
	public abstract Hashtable getProperties();

	public abstract Object getProperty(String propertyName);

	public abstract String getType();

	/** The native view; built on first call. */
	public abstract View getWidget();

	public abstract int getWidth();

	public abstract void handleOrientationChange(int orientation);

	public abstract void setEnabled(boolean enabled);

	public abstract void setFocus();

	public abstract void setFontColor(Object[] color);

	public abstract void setVisibility(boolean visible);

	public abstract void setWeight();
}
