package com.solvavo.vm;

/** The script value nil: LuaNil.nil is its one instance. */
public final class LuaNil {
	public static final LuaNil nil = new LuaNil();

	private LuaNil() {
	}
}
