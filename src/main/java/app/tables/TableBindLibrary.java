/*
 * Exposes one call, index 0, which checks its arguments and registers a handler with
 * AutomationEngine for a set of names taken from a Lua table. Every call that gets past validation
 * then pauses for LuaBridge.getPollLimit() milliseconds and returns null.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class TableBindLibrary implements Library {
    @Override
    public Object[] execute(int index, Object[] param) {
        Object[] result = null;
        switch (index) {
            case 0: {

                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 183, 'D', (char) 1), DecoderPool.decode("", (char) 143, (char) 163, (char) 0));
                // Accepts only exactly two arguments, where the first is a non-nil LuaTable and
                // the second is non-nil. A failure is logged and raised as LuaError 202, so
                // neither registration nor the pause happens.
                if (param.length != 2 || param[0] == LuaNil.nil || !(param[0] instanceof LuaTable) || param[1] == LuaNil.nil) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 155, (char) 177, (char) 3), DecoderPool.decodeByPrimary("", (char) 33, (char) 4));
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", (char) 145, (char) 5), DecoderPool.decode("", (char) 236, (char) 185, (char) 2));
                }

                // The table is converted to a String array first. The second argument is passed on
                // with no type check.
                AutomationEngine.registerHandler(LuaBridge.toStringArray(param[0]), param[1]);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 53, (char) 206, (char) 3), DecoderPool.decodeByPrimary("", (char) 248, (char) 3));
            }

        }
        // Runs for every index, including ones without a case. result is never assigned, so the
        // method always returns null.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return result;
    }

    private static String tableKeyName;
    private static String tableKeyPrefix;

    static {
        tableKeyPrefix = DecoderPool.decode("", '~', ':', (char) 1);
        tableKeyName = DecoderPool.decode("", (char) 243, (char) 248, (char) 3);
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char) 115, (char) 5);
    }

    public static final String[] methodList = {
            DecoderPool.decodeByPrimary("", (char) 85, (char) 0)
    };

    @Override
    public String[] getMethods() {
        return methodList;
    }
}
