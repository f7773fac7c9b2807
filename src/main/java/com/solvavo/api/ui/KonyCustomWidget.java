package com.solvavo.api.ui;

import android.content.Context;
import android.view.View;

import com.solvavo.vm.LuaTable;

import java.util.Hashtable;

/**
 * Base of a custom widget that a com.solvavo.customwidget library creates for the script
 * (createInstance): it keeps the property table the script made the widget with (args[0]) and
 * makes the widget's view when asked.
 */
public abstract class KonyCustomWidget {

	private LuaTable properties;

	public void initProperties(Object[] args, long jsObject, Hashtable<String, Integer> propertyTypeMappings) {
		properties = (LuaTable) args[0];
	}

	/** The value the script gave a property (LuaNil.nil when it gave none). */
	public Object getProperty(String name) {
		return properties.getTable(name);
	}

	public abstract View onCreateView(Context context);

	public abstract void onDestroyView(View view);
}
