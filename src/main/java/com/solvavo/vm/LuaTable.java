package com.solvavo.vm;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A script table: the list part holds the values at the keys 1..n (list.elementAt(k - 1) is the
 * value at key k), the map part holds every other key. A missing key reads as LuaNil.nil.
 */
public class LuaTable implements Serializable {
	public Vector list;
	public Hashtable map;
	public TableEnumeration enumeration;

	public LuaTable() {
		this(0, 0);
	}

	public LuaTable(int listSize, int mapSize) {
		list = new Vector(listSize);
		map = new Hashtable(Math.max(mapSize, 1));
		enumeration = new TableEnumeration(this);
	}

	/** As LuaTable(listSize, mapSize); the flag only tunes storage. */
	public LuaTable(int listSize, int mapSize, boolean flag) {
		this(listSize, mapSize);
	}

	/** As LuaTable(listSize, mapSize); the load factor and flag only tune storage. */
	public LuaTable(int listSize, int mapSize, float loadFactor, boolean flag) {
		this(listSize, mapSize);
	}

	/** The list index (0-based) that a key stands for, or -1 when the key is no positive whole number. */
	private static int listIndex(Object key) {
		if (key instanceof Number) {
			double d = ((Number) key).doubleValue();
			if (d >= 1 && d == Math.floor(d) && d <= Integer.MAX_VALUE) {
				return (int) d - 1;
			}
		}
		return -1;
	}

	public Object getTable(Object key) {
		if (key == null) {
			return LuaNil.nil;
		}
		int i = listIndex(key);
		if (i >= 0 && i < list.size()) {
			return list.elementAt(i);
		}
		Object value = map.get(key instanceof Number ? (Object) ((Number) key).doubleValue() : key);
		return value == null ? LuaNil.nil : value;
	}

	/** Sets the value at a key; nil (or null) removes the key. */
	public void setTable(Object key, Object value) {
		if (key == null || key == LuaNil.nil) {
			return;
		}
		boolean remove = value == null || value == LuaNil.nil;
		int i = listIndex(key);
		if (key instanceof Number) {
			key = ((Number) key).doubleValue();
		}
		if (i >= 0 && i < list.size()) {
			if (!remove) {
				list.setElementAt(value, i);
			} else if (i == list.size() - 1) {
				list.removeElementAt(i);
			} else {
				// keys after a hole move to the map part
				for (int k = list.size() - 1; k > i; k--) {
					map.put((double) (k + 1), list.elementAt(k));
				}
				list.setSize(i);
			}
		} else if (remove) {
			map.remove(key);
		} else if (i == list.size()) {
			list.addElement(value);
			map.remove(key);
			// keys that now follow the list move into it
			Object next;
			while ((next = map.remove((double) (list.size() + 1))) != null) {
				list.addElement(next);
			}
		} else {
			map.put(key, value);
		}
	}

	/** Appends a value at the end of the list part. */
	public void add(Object value) {
		setTable((double) (list.size() + 1), value);
	}

	/** Appends the values of a list at the end of the list part. */
	public void addAll(Vector values) {
		for (int i = 0; i < values.size(); i++) {
			add(values.elementAt(i));
		}
	}

	/** Inserts a value at a list position (1-based), moving the values from there up by one. */
	public void insert(Double position, Object value) {
		list.insertElementAt(value, position.intValue() - 1);
	}

	/** All keys: the list keys 1..n (as Double), then the keys of the map part. */
	public Object[] getKeys() {
		Object[] keys = new Object[list.size() + map.size()];
		int i = 0;
		for (; i < list.size(); i++) {
			keys[i] = (double) (i + 1);
		}
		for (Object key : map.keySet()) {
			keys[i++] = key;
		}
		return keys;
	}

	/** The length of the list part. */
	public int size() {
		return list.size();
	}

	/** The number of keys in the map part. */
	public int hashSize() {
		return map.size();
	}
}
