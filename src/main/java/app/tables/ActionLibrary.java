package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

import java.util.HashMap;

public class ActionLibrary implements Library {
	private static String tag = StringDecoder.decode("", '\b', '\u0002');
	private Object[] __initargs = null;
	private HashMap<String, Integer> __methodIndex = MethodIndexBuilder.buildIndex(this);

	public final static String[] methods = {StringDecoder.decode("", '\u009f', '\0')};

	@Override
	public String[] getMethods(){ return methods; }
	@Override
	public Object[] execute(int method_idx, Object[] args){
		Object[] returnValue = null;

        if (method_idx == __methodIndex.get(StringDecoder.decode("", '\u00aa', '\u0005')).intValue()) {
          KonyApplication.getKonyLogger().log(0, StringDecoder.decodeKeyed("", '\r', '\u0010', '\u0002'), StringDecoder.decode("", '\u00ee', '\u0003'));
          final LuaCallable function = (LuaCallable)args[0];
          returnValue = function.invoke();
        }

		return returnValue;
	}
	@Override
	public String getNameSpace(){ return StringDecoder.decode("", '\u0097', '\u0002'); }
}
