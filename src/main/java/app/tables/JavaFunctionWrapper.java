package app.tables;

import com.solvavo.libintf.Library;

/** A library function as a script value: calls the library's execute with the function's index. */
public class JavaFunctionWrapper {
	private final Library library;
	private final int index;

	public JavaFunctionWrapper(Library library, int index) {
		this.library = library;
		this.index = index;
	}

	public Object[] invoke(Object[] args) throws Exception {
		return library.execute(index, args);
	}
}
