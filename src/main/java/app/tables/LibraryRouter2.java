package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

/**
 * Forwards calls to a lazily created library, resolving the target method index by name.
 */
public class LibraryRouter2 implements Library {

	private static Library moduleLibrary	= null;
	private static HashMap<String, Integer> methodIndex;

	public static final String methodNames[] = { DecoderPool.decode("", '0', '\u007f', '\u0003'),

	DecoderPool.decodeByPrimary("", 'B', '\u0005'),

	DecoderPool.decode("", '\u008b', '\u0017', '\u0003') };

	@Override
	public Object[] execute(int methodId, Object[] params) throws IllegalAccessException, NoSuchMethodException {
		if (moduleLibrary == null) {
			moduleLibrary = new TimerLibrary();
			methodIndex = MethodIndexBuilder.buildIndex(moduleLibrary);
		}
		Library lib = null;
		switch (methodId) {
		case 0:
			lib = moduleLibrary;
			return lib.execute(methodIndex.get(DecoderPool.decodeByPrimary("", '\u0015', '\u0004')), params);
		case 1:
			lib = moduleLibrary;
			return lib.execute(methodIndex.get(DecoderPool.decodeByPrimary("", '\u00c7', '\u0004')), params);
		case 2:
			return moduleLibrary.execute(methodIndex.get(DecoderPool.decodeByPrimary("", '\u00b3', '\u0001')), params);
		default:
			return null;
		}
	}

	@Override
	public String[] getMethods() {

		return methodNames;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decode("", '\u001c', '\u00e4', '\u0003');
	}
}
