package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;

public class ObjectFactoryLibrary implements Library {
	private static String logTag = "";

	private static String textObjectType = "";

	private static String widgetObjectType = "";

	private static String eventName = "";

	static {
		textObjectType = DecoderPool.decode(textObjectType, '|', '\u009b', '\u0001');
		widgetObjectType = DecoderPool.decode(widgetObjectType, '¶', '¡',
				'\u0002');
		logTag = DecoderPool.decodeByPrimary(logTag, '\u0014', '\u0001');
		eventName = DecoderPool.decode(eventName, 'Õ', '#', '\u0002');
	}

	private String methodNames[] = { DecoderPool.decode("", ' ', '.', '\u0003'),
			DecoderPool.decodeByPrimary("", ':', '\u0005'),
			DecoderPool.decode("", 'õ', '\u008b', '\u0001'), };

	private UiObject createTextObject(Object[] paramArgs) {
		if (paramArgs == null || paramArgs.length == 0) {
			return null;
		}

		// First argument must be a string
		if (paramArgs[0] == null || !(paramArgs[0] instanceof String)) {
			throw new LuaError(100,
					DecoderPool.decodeByPrimary("", '·', '\u0005'),
					DecoderPool.decode("", 'W', 'K', '\0'));
		}

		UiObject text = (UiObject) KonyJSVM.createJSObject(
				DecoderPool.decode("", '^', 'L', '\u0001'), paramArgs);

		return text;

	}

	private ActionObject createActionObject(Object[] paramArgs) {
		if (paramArgs == null || paramArgs.length == 0) {
			return null;
		}

		// First argument must be a LibInstance
		if (paramArgs[0] == null || !(paramArgs[0] instanceof LibInstance)) {
			throw new LuaError(100,
					DecoderPool.decodeByPrimary("", '\u0099', '\u0001'),
					DecoderPool.decodeByPrimary("", '\u0084', '\u0005'));
		}

		if (paramArgs.length > 1) {
			if (paramArgs[1] != null && paramArgs[1] instanceof LuaTable) {
				LuaTable tbl = (LuaTable) paramArgs[1];
				Object eventFunc = tbl.getTable(DecoderPool.decodeByPrimary("",
						'°', '\u0001'));
				Object errFunc = tbl.getTable(DecoderPool.decode("", 'Ê', 'ö',
						'\u0001'));

				if (eventFunc != LuaNil.nil
						&& !(eventFunc instanceof Function)) {
					throw new LuaError(100,
							DecoderPool.decodeByPrimary("", 'É', '\u0002'),
							DecoderPool.decodeByPrimary("", '\u0003', '\u0003'));
				}
				if (errFunc != LuaNil.nil && !(errFunc instanceof Function)) {
					throw new LuaError(100,
							DecoderPool.decodeByPrimary("", '¬', '\u0001'),
							DecoderPool.decodeByPrimary("", 'ö', '\u0004'));
				}

			}
		}

		ActionObject action = (ActionObject) KonyJSVM.createJSObject(
				DecoderPool.decodeByPrimary("", 'ü', '\u0002'), paramArgs);

		return action;

	}

	private UiObject createWidgetObject(Object[] paramArgs) {
		if (paramArgs == null || paramArgs.length == 0) {
			return null;
		}

		// First argument must be a LibInstance
		if (paramArgs[0] == null || !(paramArgs[0] instanceof LibInstance)) {
			throw new LuaError(100,
					DecoderPool.decodeByPrimary("", 'B', '\u0002'),
					DecoderPool.decode("", 'ý', ';', '\u0003'));
		}

		UiObject obj = (UiObject) KonyJSVM.createJSObject(
				DecoderPool.decodeByPrimary("", '\u001b', '\u0003'), paramArgs);

		return obj;

	}

	@Override
    public Object[] execute(int paramInt, Object[] paramArgs) {
		Object obj = null;
		KonyApplication.getKonyLogger().log(1,
				DecoderPool.decode("", 'È', 'ï', '\u0001'),
				DecoderPool.decodeByPrimary("", 'á', '\u0002') + getMethods()[paramInt]);

		switch (paramInt) {
		case 0:
			obj = createWidgetObject(paramArgs);
			KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'E', '[', '\0'),
					DecoderPool.decodeByPrimary("", '\u0017', '\u0001') + getMethods()[paramInt]);
			break;

		case 1:
			obj = createTextObject(paramArgs);
			KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u008a', '\u0004'),
					DecoderPool.decodeByPrimary("", '9', '\u0001') + getMethods()[paramInt]);
			break;

		case 2:
			obj = createActionObject(paramArgs);
			KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'í', '\u0005'),
					DecoderPool.decodeByPrimary("", 'æ', '\0') + getMethods()[paramInt]);
			break;

		}

		return new Object[] { obj };
	}

	@Override
    public String[] getMethods() {
		return methodNames;
	}

	@Override
    public String getNameSpace() {
		return null;
	}

}
