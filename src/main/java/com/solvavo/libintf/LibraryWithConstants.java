package com.solvavo.libintf;

import java.util.Hashtable;

/** A script library that also gives the engine named constants (name to value). */
public interface LibraryWithConstants extends Library {
	Hashtable getConstants();
}
