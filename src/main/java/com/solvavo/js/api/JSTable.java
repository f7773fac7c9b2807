package com.solvavo.js.api;

import com.solvavo.vm.LuaTable;

/** A table that the JavaScript engine takes as a plain script object (a library constant, a registry). */
public class JSTable extends LuaTable {
}
