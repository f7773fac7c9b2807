package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class UiLibrary implements Library {

	private static String decodedText = "";

	public static final String[] methodNames;

	private static String decodedValue;

	static 
	{
		decodedText = DecoderPool.decodeByPrimary(decodedText, '\u0008', (char) 3);
		decodedValue = "";
		decodedValue = DecoderPool.decode(decodedValue, 'V', (char) 168, (char) 2);
		String[] tempNames = new String[1];
		tempNames[0] = DecoderPool.decode("", 'M', (char) 51, (char)3);
		methodNames = tempNames;
	}

	public Object[] execute(int functionIndex, Object[] argValues) {
		if (functionIndex == 0) {
			KonyApplication.getKonyLogger().log(1,
					DecoderPool.decode("",'Ý','=',(char)2),
					DecoderPool.decode("",'u','c',(char)0));
			if (argValues.length != 2 || argValues[0] == LuaNil.nil
					|| !(argValues[0] instanceof LuaTable)
					|| argValues[1] == LuaNil.nil) {
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("",'Ä','W',(char)2),
						DecoderPool.decodeByPrimary("",'\u0096',(char)4));
				throw new LuaError(
						202,
						DecoderPool.decode("",'²',')',(char)2),
						DecoderPool.decode("",'R','Ó',(char)1));
			} else {
				String idList[] = LuaBridge
						.toStringArray(argValues[0]);
				AutomationEngine.process(idList, argValues[1]);
				KonyApplication.getKonyLogger().log(1,
						DecoderPool.decode("",'{','\u0017',(char)3),
						DecoderPool.decodeByPrimary("",'k',(char)4));
			}
		} 
		WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
		return null;
	}

	public String[] getMethods() {
		return methodNames;
	}

	public String getNameSpace() {
		return DecoderPool.decode("",'Õ','\013',(char)2);
	}

}
