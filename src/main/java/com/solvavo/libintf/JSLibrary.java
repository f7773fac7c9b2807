package com.solvavo.libintf;

/**
 * A script library of the JavaScript engine that can also stand for a class of script objects:
 * createInstance makes the object behind a new script instance (whose native handle is given),
 * configureInstance sets up one that was made, getClasses gives the classes the library holds and
 * getProperties the property names its instances expose. The engine asks; a library that has none
 * of these keeps what is here. A library that only holds classes (a name space) has no functions
 * of its own: no method names, and a call by index gives nothing.
 */
public abstract class JSLibrary implements Library {
	public Object createInstance(Object[] args, long jsObject) {
		return null;
	}

	public void configureInstance(Object instance) {
	}

	public Library[] getClasses() {
		return null;
	}

	public String[] getProperties() {
		return null;
	}

	public String[] getMethods() {
		return null;
	}

	public Object[] execute(int index, Object[] args) throws IllegalAccessException, NoSuchMethodException {
		return null;
	}
}
