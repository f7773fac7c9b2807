/*
 * Exposes one Lua method that sets text on the widgets named by a Lua table of paths, using a
 * String second argument. Every call that does not throw ends with the poll-limit pause and
 * returns null.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class TextLibrary implements Library {

    private static String scratchOne = "";
    private static String scratchTwo = "";
    public static final String[] methods;

    static {
        scratchOne = DecoderPool.decode(scratchOne, (char) 240, (char) 241, (char) 1);
        scratchTwo = DecoderPool.decodeByPrimary(scratchTwo, (char) 75, (char) 4);
        methods = new String[]{DecoderPool.decodeByPrimary("", (char) 179, (char) 0)};
    }

    @Override
    public Object[] execute(int method, Object[] args) {
        if (method == 0) {
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char) 135, (char) 4), DecoderPool.decode("", (char) 204, (char) 6, (char) 3));
            // Exactly two arguments are required: a non-nil LuaTable of paths and a String.
            // Anything else is logged and raised as LuaError 202, which skips the pause.
            if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable) || args[1] == LuaNil.nil || !(args[1] instanceof String)) {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char) 67, (char) 0), DecoderPool.decode("", (char) 66, (char) 112, (char) 1));
                throw new LuaError(202, DecoderPool.decode("", (char) 130, (char) 89, (char) 0), DecoderPool.decodeByPrimary("", (char) 108, (char) 4));
            }
            // Paths are converted only after validation has passed.
            WidgetOperations.setTextEntity(LuaBridge.toStringArray(args[0]), (String) args[1]);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char) 112, (char) 4), DecoderPool.decodeByPrimary("", (char) 181, (char) 1));
        }
        // Also reached for method indices other than 0, which do nothing but wait.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }
    
    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char) 128, (char) 5);
    }
    
    @Override
    public String[] getMethods() {
        return methods;
    }
}
