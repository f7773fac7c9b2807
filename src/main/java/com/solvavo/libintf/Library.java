package com.solvavo.libintf;

/**
 * A script library: the engine calls its functions by index, the index of the function's name in
 * getMethods(), under the library's name space.
 */
public interface Library {
	Object[] execute(int index, Object[] args) throws IllegalAccessException, NoSuchMethodException;

	String[] getMethods();

	String getNameSpace();
}
