/*
 * Offers three script-callable operations on a string list named by a Lua table: index 0 adds a
 * string, index 1 clears the list and index 2 sorts it, each through AutomationEngine. LuaBridge
 * turns the table argument into a String array once, before the switch, and all cases share that
 * array. Wrong argument counts or types raise LuaError code 202. Successful calls and unknown
 * indexes wait LuaBridge.getPollLimit milliseconds and return null.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class StringListLibrary implements Library{


    private static String nameSpaceBuffer = "";
    private static String keyBuffer = "";
    private static String valueBuffer = "";
    private static String tableBuffer = "";

    static {
        nameSpaceBuffer = DecoderPool.decode(nameSpaceBuffer,
                (char) 122, (char) 54, (char) 2);
        keyBuffer = DecoderPool.decode(keyBuffer,
                (char) 166, (char) 45, (char) 1);
        valueBuffer = DecoderPool.decode(valueBuffer,
                (char) 92, (char) 166, (char) 1);
        tableBuffer = DecoderPool.decodeByPrimary(tableBuffer, (char) 181, (char) 3);
    }

    /**
     * Position i names the operation handled by case i in execute.
     */
    public static final String[] methods = {
            DecoderPool.decodeByPrimary("", (char) 145, (char) 3),
            DecoderPool.decodeByPrimary("", (char) 253, (char) 5),
            DecoderPool.decodeByPrimary("", (char) 3, (char) 4)};

    @Override
    public Object[] execute(int methodIndex, Object[] parameters) {
        // This conversion runs before any argument check, so parameters must hold at least one
        // element for every index, unknown ones included, or this line throws
        // ArrayIndexOutOfBoundsException.
        String[] tableId = LuaBridge.toStringArray(parameters[0]);
        switch (methodIndex) {

            case 0:
                String input;
                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decodeByPrimary("", (char) 157, (char) 4),
                        DecoderPool.decodeByPrimary("", (char) 235, (char) 1));
                // Index 0 is the only case that logs on entry, and it requires exactly the table
                // plus one string.
                if (parameters.length == 2 &&
                        parameters[0] != LuaNil.nil &&
                        (parameters[0] instanceof LuaTable) &&
                        parameters[1] != LuaNil.nil &&
                        (parameters[1] instanceof String)) {
                    input = (String) parameters[1];
                    AutomationEngine.add(tableId, input);
                    KonyApplication.getKonyLogger().log(1,
                            DecoderPool.decodeByPrimary("", (char) 88, (char) 4),
                            DecoderPool.decodeByPrimary("", (char) 226, (char) 3));
                    break;
                }
                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decode("", (char) 53, (char) 26, (char) 1),
                        DecoderPool.decodeByPrimary("", (char) 68, (char) 4));
                throw new LuaError(202,
                        DecoderPool.decode("", (char) 254, (char) 135, (char) 3),
                        DecoderPool.decodeByPrimary("", (char) 115, (char) 2));

            case 1:
                // Clear and sort accept only the table, so a call with an extra argument is
                // rejected instead of having the extra ignored.
                if (parameters.length == 1 &&
                        parameters[0] != LuaNil.nil &&
                        (parameters[0] instanceof LuaTable)) {
                    AutomationEngine.clear(tableId);
                    break;
                }
                throw new LuaError(202,
                        DecoderPool.decode("", (char) 235, (char) 78, (char) 2),
                        DecoderPool.decode("", (char) 15, (char) 221, (char) 0));

            case 2:
                if (parameters.length == 1 &&
                        parameters[0] != LuaNil.nil &&
                        (parameters[0] instanceof LuaTable)) {
                    AutomationEngine.sort(tableId);
                    break;
                }
                throw new LuaError(202,
                        DecoderPool.decodeByPrimary("", (char) 54, (char) 1),
                        DecoderPool.decodeByPrimary("", (char) 155, (char) 4));
                }
        // Every path that reaches this line returns null, so script callers get no result value
        // from any of the three operations.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
                return null;
            }

    @Override
    public  String[] getMethods() {

        return methods;
    }

    @Override
    public String getNameSpace() {

        return DecoderPool.decode("", (char) 3, 'Q', (char) 0);
    }
    }
