/*
 * Exposes one call, index 0, which takes a single Lua table, converts it to a String array and
 * registers those names with AutomationEngine. Logging surrounds each step. Every call that passes
 * validation then pauses for LuaBridge.getPollLimit() milliseconds and returns null.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class TableCheckLibrary implements Library {
    @Override
    public Object[] execute(int index, Object[] param) {
        Object[] result = null;
        switch (index) {
            case 0: {

                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 209, 'L', (char) 3), DecoderPool.decodeByPrimary("", (char) 154, (char) 1));
                // Accepts exactly one argument, which must be a non-nil LuaTable. Anything else is
                // logged and raised as LuaError 202 before any registration or pause.
                if (param.length != 1 || param[0] == LuaNil.nil || !(param[0] instanceof LuaTable)) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 146, (char) 152, (char) 0), DecoderPool.decodeByPrimary("", 's', (char) 1));
                    throw new LuaError(202, DecoderPool.decode("", 'R', (char) 141, (char) 0), DecoderPool.decodeByPrimary("", (char) 48, (char) 1));
                }

                // Passes only the converted String array; no handler is registered by this call.
                AutomationEngine.registerNames(LuaBridge.toStringArray(param[0]));
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 109, 'n', (char) 1), DecoderPool.decodeByPrimary("", (char) 142, (char) 3));
            }

        }
        // Applies to every index, even those without a case. result stays null, so null is always
        // returned.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return result;
    }

    private static String tableKeyName;
    private static String tableKeyPrefix;

    static {
        tableKeyPrefix = DecoderPool.decodeByPrimary("", (char) 168, (char) 0);
        tableKeyName = DecoderPool.decodeByPrimary("", 'x', (char) 3);
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", (char) 168, '6', (char) 0);
    }

    public static final String[] methodList = {
            DecoderPool.decodeByPrimary("", (char) 40, (char) 4)
    };

    @Override
    public String[] getMethods() {
        return methodList;
    }
}
