/*
 * Pairs a key with either a view or a source object, and gathers values into a LuaTable that is
 * created on the first write.
 */
package app.tables;

import android.view.View;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaTable;

public class WidgetData {
	public LuaTable dataTable;
	public Object key;
	public View view;
	public Object source;
	public Object value;
	
	public WidgetData(View view,Object key)
	{
		this.view = view;
		this.key = key;
	}
	
	public WidgetData(Object source,Object key)
	{
		this.source = source;
		this.key = key;
	}
	
	public void putValue(String key,Object lo)
	{
		if(dataTable == null)
			dataTable = new LuaTable();
		dataTable.setTable(key, lo);
	}
	
	/**
	 * A LuaTable argument replaces the whole data table. Any other value is stored under the
	 * widget's ID, with the visible attribute set to true.
	 */
	public void putWidgetValue(LuaWidget widget, Object lo)
	{
		if(lo instanceof LuaTable)	
			this.dataTable = (LuaTable) lo;
		else
		{
			if(dataTable == null)
				dataTable = new LuaTable();
			
			dataTable.setTable(widget.getID(), lo);
			dataTable.setTable(LuaWidget.ATTR_VISIBLE, true);
		}
	}
}
