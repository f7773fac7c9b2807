package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

import java.util.HashMap;

public class DelegatingLibrary implements Library {

	private static String tag = StringDecoder.decode("", '\u009e', '\u0005');
	private static Library delegate = null;
	private static HashMap<String, Integer> __methodIndex = null;

	public final static String[] methods = { StringDecoder.decodeKeyed("", '\u00a4', '\\', '\0'),
			StringDecoder.decode("", 'x', '\u0005'), StringDecoder.decode("", 'y', '\u0002') };

	@Override
	public String[] getMethods() {
		return methods;
	}

	@Override
	public Object[] execute(int method_idx, Object[] args) throws IllegalAccessException, NoSuchMethodException {
		KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00c4', '\u0005'), StringDecoder.decode("", 'j', '\u0004') + getMethods()[method_idx]);
		Object[] returnValue = null;

		// the delegate is created once and shared by all instances
		if (delegate == null){
			delegate = new ErrorCodeLibrary();

			__methodIndex = MethodIndexBuilder.buildIndex(delegate);
		}

		switch (method_idx) {
		case 0: {
			returnValue = delegate.execute(__methodIndex.get(StringDecoder.decode("", '"', '\u0005')).intValue(), args);
			
			KonyApplication.getKonyLogger().log(1, StringDecoder.decodeKeyed("", '\u00fa', '\u00e5', '\u0001'), StringDecoder.decode("", '\\', '\u0003') + getMethods()[method_idx]);
			
			break;
		}
		case 1: {
			returnValue = delegate.execute(__methodIndex.get(StringDecoder.decodeKeyed("", '\u00e8', '\u00e0', '\u0001')).intValue(), args);

			KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u00a4', '\u0003'), StringDecoder.decode("", 'N', '\0') + getMethods()[method_idx]);

			break;
		}
		case 2: {
			returnValue = delegate.execute(__methodIndex.get(StringDecoder.decode("", '\u00ca', '\u0001')).intValue(), args);

			KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", '\u0087', '\u0001'), StringDecoder.decode("", '\u00c4', '\u0003') + getMethods()[method_idx]);

			break;
		}
		default:
			return null;
		}

		return returnValue;
	}

	@Override
	public String getNameSpace() {
		return StringDecoder.decode("", '\u00ef', '\u0002');
	}
}
