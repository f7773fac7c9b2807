package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class ScriptRunner implements Library {
    private static String moduleName = "";
    private static String libraryTag = "";
    public static final String[] methodNames;

    static  {
        moduleName = StringDecoder.decode(moduleName, '\u00b9', '\u0003');
        libraryTag = StringDecoder.decode(libraryTag, '\u008b', '\u0003');
        methodNames = new String[]{StringDecoder.decodeExtended("", '%', 'd', '\0')};
    }

    @Override
    public Object[] execute(int methodIndex, Object[] params) {
        if(methodIndex == 0) {
            KonyApplication.getKonyLogger().log(1, StringDecoder.decodeExtended("", '#', '\u0085', '\0'), StringDecoder.decode("", '\u0098', '\u0004'));
            if(params.length == 1 && params[0] != LuaNil.nil && params[0] instanceof LuaTable) {
                AutomationEngine.process(LuaBridge.toStringArray(params[0]));
                KonyApplication.getKonyLogger().log(1, StringDecoder.decode("", ')', '\u0004'), StringDecoder.decodeExtended("", ')', '\u00ef', '\0'));
            } else {
                KonyApplication.getKonyLogger().log(1, StringDecoder.decodeExtended("", 'r', '*', '\0'), StringDecoder.decodeExtended("", '\u008e', 'Z', '\0'));
                throw new LuaError(202, StringDecoder.decode("", '3', '\u0001'), StringDecoder.decodeExtended("", '\u008c', '\u0088', '\u0003'));
            }
        }

        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return StringDecoder.decode("", 'I', '\u0002');
    }
}
