package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class SlotLibrary implements Library {
	private static String nameBuffer = DecoderPool.decode("", 'Ó', 'A', (char) 0);
	private static String valueBuffer = DecoderPool.decode("", '÷', '9', (char) 1);

	public static final String[] methods = { DecoderPool.decodeByPrimary("", 'Ò', (char) 0) };

	@Override
	public String[] getMethods() {
		return methods;
	}

	/**
	 * Library entry point
	 */
	@Override
	public Object[] execute(int index, Object[] parameters) {
		if (index == 0) {
			KonyApplication.getKonyLogger().log(
					1,
					DecoderPool.decode("",
							'ø', '\u0098', (char) 3),
					DecoderPool.decodeByPrimary("", 'Ä', (char) 0));
			if (parameters.length != 2 || parameters[0] == LuaNil.nil
					|| !(parameters[0] instanceof LuaTable)
					|| parameters[1] == LuaNil.nil) {
				KonyApplication.getKonyLogger().log(
						1,
						DecoderPool.decodeByPrimary("",
								'©', (char) 3),
						DecoderPool.decode("", 'þ', 'ç', (char) 1));
				throw new LuaError(
						202,
						DecoderPool.decode("", 'å', '¥', (char) 2),
						DecoderPool.decodeByPrimary("", '+', (char) 3));
			}

			String[] slotWidgets = LuaBridge.toStringArray(parameters[0]);

			AutomationEngine.bind(slotWidgets, parameters[1]);

			KonyApplication.getKonyLogger().log(
					1,
					DecoderPool.decode("",
							'E', 'x', (char) 0),
					DecoderPool.decodeByPrimary("",
							'\u0003', (char) 0));
		}
		WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
		return null;
	}

	@Override
	public String getNameSpace() {
		return DecoderPool.decodeByPrimary("", 'Î',
				(char) 3);
	}
}
