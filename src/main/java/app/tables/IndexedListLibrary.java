/*
 * Offers one script-callable operation that removes an entry by position from a string list named
 * by a Lua table, using AutomationEngine.removeAt. Bad arguments are logged and raised as LuaError
 * code 202. A valid call, or any index other than 0, waits LuaBridge.getPollLimit milliseconds and
 * then returns null.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class IndexedListLibrary implements Library {


    private static String keyBuffer = "";
    private static String nameSpaceBuffer = "";

    static {
        nameSpaceBuffer = DecoderPool.decode(nameSpaceBuffer, (char) 254, (char) 164, (char) 0);
        keyBuffer = DecoderPool.decodeByPrimary(keyBuffer, (char) 160, (char) 4);
    }

    public static final String[] methods =
            {
            DecoderPool.decodeByPrimary("", (char) 149, (char) 1)};

    @Override
    public Object[] execute(int methodIndex, Object[] parameters) {

        switch (methodIndex) {

            case 0:
                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decodeByPrimary("", (char) 223, (char) 1), DecoderPool.decodeByPrimary("", (char) 144, (char) 0));
                // The length is checked first, so the element reads that follow cannot go past the
                // end of the array, and both the table and a numeric position must be present.
                if (parameters.length == 2 &&
                        parameters[0] != LuaNil.nil &&
                        (parameters[0] instanceof LuaTable) &&
                        parameters[1] != LuaNil.nil &&
                        (parameters[1] instanceof Double)) {
                    // Lua numbers arrive here as Double, and the int cast truncates toward zero,
                    // so 2.9 becomes position 2 and -0.5 becomes 0.
                    double index = (Double) parameters[1];
                    AutomationEngine.removeAt(LuaBridge.toStringArray(parameters[0]),
                            (int) index);
                    KonyApplication.getKonyLogger().log(1,
                            DecoderPool.decode("", (char) 155, (char) 125, (char) 3), DecoderPool.decodeByPrimary("", (char) 128, (char) 3));
                    break;
                }
                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decode("", (char) 252, (char) 220, (char) 1),
                        DecoderPool.decodeByPrimary("", (char) 253, (char) 2));
                throw new LuaError(202, DecoderPool.decode("", (char) 39, (char) 77, (char) 2),
                        DecoderPool.decodeByPrimary("", (char) 44, (char) 0));
        }
        // Reached after a successful removal and also for any method index other than 0, since
        // such an index has no case and falls out of the switch.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }

    @Override
    public String[] getMethods() {
        return methods;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", (char) 151, (char) 137, (char) 1);
    }

}
