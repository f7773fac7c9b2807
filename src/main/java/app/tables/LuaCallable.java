package app.tables;

/** A script value that runs with no arguments and gives its results (ActionLibrary calls it). */
public interface LuaCallable {
	Object[] invoke();
}
