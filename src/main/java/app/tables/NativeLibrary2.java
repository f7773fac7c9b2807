package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

public class NativeLibrary2 implements Library {

	private static String	namespaceBuffer	= "";

	static {
		namespaceBuffer = DecoderPool.decodeByPrimary(namespaceBuffer, 'u', '\u0001');
	}
	public static final String	methodNames[]	= { DecoderPool.decodeByPrimary("", '\u00ad', '\u0004'),
			DecoderPool.decodeByPrimary("", 'h', '\u0001'),
			DecoderPool.decodeByPrimary("", '\u0090', '\0'),
					DecoderPool.decode("", 'C', 'E', '\u0002'),
			DecoderPool.decodeByPrimary("", '\u00ee', '\u0001'),
			DecoderPool.decodeByPrimary("", '\u001e', '\u0002')
																		};

	public NativeLibrary2() {

	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", '\u00a9', '\0');
	}

	@Override
	public Object[] execute(int methodId, Object[] params) {
		KonyApplication.getKonyLogger().log(1,
				DecoderPool.decodeByPrimary("", '\u00aa', '\u0005'),
				DecoderPool.decode("", '4', '\u00a6', '\u0003') + getMethods()[methodId]);
		Object[] retval = null;

		switch (methodId) {
		case 0:
			retval = FlagConstants.getData(params);
			break;
		case 1:
			retval = FlagConstants.getDetails(params);
			break;
		case 2:
			FlagConstants.applyConfig(params);
			break;
		case 3:
			FlagConstants.applyState(params);
			break;
		case 4:
			FlagConstants.applyChange(params);
			break;
		case 5:
			FlagConstants.applyReset(params);
			break;
		default:
			break;
		}

		return retval;
	}

	@Override
	public String[] getMethods() {
		return methodNames;
	}
}
