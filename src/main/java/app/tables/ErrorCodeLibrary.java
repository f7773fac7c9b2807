package app.tables;

import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;

public class ErrorCodeLibrary implements Library {

	public static final String[] methodNames = { DecoderPool.decode("", '\u0017', 'X', '\u0000'),
	    DecoderPool.decodeByPrimary("", '\r', '\u0004'), DecoderPool.decodeByPrimary("", '\u00b2', '\u0001') };

	@Override
	public final Object[] execute(int index, Object[] inputArray) {
		int ret = 0;
		switch (index) {
		case 0:
			ret = Bootstrap.initialize(inputArray);
			break;
		case 1:
			ret = Bootstrap.validate(inputArray);
			break;
		case 2:
			ret = Bootstrap.release(inputArray);
			break;
		default:
			ret = 0;
		}
		if (ret == 1400) {
			throw new LuaError(DecoderPool.decodeByPrimary("", ':', '\u0001'), 1400);
		} else if (ret == 1401) {
			throw new LuaError(DecoderPool.decode("", '\n', 'P', '\u0003'), 1401);
		}
		return null;
	}

	@Override
	public String[] getMethods() {
		return methodNames;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", '\u0015', '\u0004');
	}

}
