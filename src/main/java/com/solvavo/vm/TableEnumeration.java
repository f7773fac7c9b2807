package com.solvavo.vm;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Walks the keys of a table: the list keys 1..n (as Double) first, then the keys of the map part.
 * When it has gone past the last key it starts again from the first; reset() starts it again at once.
 */
public class TableEnumeration implements Enumeration, Serializable {
	private final LuaTable table;
	private int position;
	private Vector mapKeys;

	public TableEnumeration(LuaTable table) {
		this.table = table;
	}

	public void reset() {
		position = 0;
		mapKeys = null;
	}

	@Override
	public boolean hasMoreElements() {
		if (position < table.list.size()) {
			return true;
		}
		if (mapKeys == null) {
			mapKeys = new Vector(table.map.keySet());
		}
		if (position - table.list.size() < mapKeys.size()) {
			return true;
		}
		reset();
		return false;
	}

	@Override
	public Object nextElement() {
		if (!hasMoreElements()) {
			throw new java.util.NoSuchElementException();
		}
		int listSize = table.list.size();
		Object key = position < listSize ? (Object) (double) (position + 1) : mapKeys.elementAt(position - listSize);
		position++;
		return key;
	}
}
