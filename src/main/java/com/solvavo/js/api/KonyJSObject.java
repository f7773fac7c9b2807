package com.solvavo.js.api;

import com.solvavo.vm.LuaTable;

/** A table that stands for an object of the JavaScript engine: jsObject is its handle there (0: none). */
public class KonyJSObject extends LuaTable {
	public long jsObject;

	public long getJSObject() {
		return jsObject;
	}

	public void setJSObject(long jsObject) {
		this.jsObject = jsObject;
	}
}
