package com.solvavo.js.api;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

/**
 * A JSON text that the script engine in use parses into a script object (parse), with the table
 * that goes with it; jsObject is the parsed object's handle in the engine, cleanup lets the engine
 * free it.
 */
public class KonyJSONString {
	public String json;
	public LuaTable table;
	public long jsObject;

	public KonyJSONString(String json, LuaTable table) {
		this.json = json;
		this.table = table;
	}

	public boolean parse() {
		return KonyMain.getBridge().parseResponse(this);
	}

	public void cleanup() {
		KonyMain.getBridge().applyJson(this);
	}

	public long getJSObject() {
		return jsObject;
	}
}
