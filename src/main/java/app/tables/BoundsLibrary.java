/*
 * Lua-callable library that applies one of five geometry operations to the widgets named by a Lua
 * table of paths, choosing the operation by the method index passed to execute. Each call first
 * turns the first argument into a String array through LuaBridge. The chosen case then checks the
 * second argument and passes two floats (or one integer for index 1) to WidgetOperations.
 * Successful calls pause for LuaBridge's poll limit and return null. Bad argument shapes throw
 * LuaError 202, and a second table with the wrong keys throws LuaError 206.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class BoundsLibrary implements Library {

    private static String tableKeyThree = "";
    private static String tableKeyFive = "";
    private static String tableKeyOne = "";
    private static String tableKeyFour = "";
    private static String tableKeyTwo = "";
    private static String tableKeySix = "";
    /**
     * Method names reported to the host, filled in by the static block below; its five entries
     * line up with cases 0 to 4 of execute.
     */
    public static final String[] methods;

    static {
        tableKeyThree = DecoderPool.decode(tableKeyThree, (char) 217, (char) 49, (char) 1);
        tableKeyFive = DecoderPool.decodeByPrimary(tableKeyFive, (char) 80, (char) 0);
        tableKeyOne = DecoderPool.decodeByPrimary(tableKeyOne, (char) 152, (char) 2);
        tableKeyFour = DecoderPool.decode(tableKeyFour, (char) 130, (char) 123, (char) 2);
        tableKeyTwo = DecoderPool.decode(tableKeyTwo, (char) 230, (char) 17, (char) 2);
        tableKeySix = DecoderPool.decodeByPrimary(tableKeySix, (char) 157, (char) 4);
        methods = new String[]{
                DecoderPool.decodeByPrimary("", (char) 32, (char) 3),
                DecoderPool.decodeByPrimary("", (char) 7, (char) 3),
                DecoderPool.decodeByPrimary("", (char) 250, (char) 4),
                DecoderPool.decode("", (char) 235, (char) 113, (char) 0),
                DecoderPool.decodeByPrimary("", (char) 200, (char) 4)
        };
    }

    /**
     * Every path that does not throw returns null, so the Lua side gets no values back. An index
     * outside 0 to 4 matches no case and goes straight to the pause.
     */
    @Override
    public Object[] execute(int method, Object[] args) {
        // Guard shared by all indices: there must be at least one argument and the first must be a
        // LuaTable, otherwise LuaError 202 is thrown before any conversion.
        if (args.length < 1 || !(args[0] instanceof LuaTable)) {
            throw new LuaError(202, DecoderPool.decodeByPrimary("", (char) 226, (char) 0), DecoderPool.decodeByPrimary("", (char) 152, (char) 5));
        }
        // Converted once here and reused by whichever case runs.
        String[] widgetPaths = LuaBridge.toStringArray(args[0]);
        switch (method) {
            case 0:
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 255, (char) 147, (char) 3), DecoderPool.decodeByPrimary("", (char) 38, (char) 4));
                // Exactly two arguments, both non-nil LuaTables. Since args[0] already passed the
                // guard above, in practice the argument count and the second argument decide this
                // branch.
                if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable) || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 116, (char) 45, (char) 0), DecoderPool.decode("", (char) 209, (char) 119, (char) 2));
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", (char) 164, (char) 2), DecoderPool.decodeByPrimary("", (char) 144, (char) 5));
                } else if (((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 58, (char) 0)) == LuaNil.nil || ((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 31, (char) 1)) != LuaNil.nil) {
                    throw new LuaError(206, DecoderPool.decode("", (char) 208, (char) 23, (char) 0), DecoderPool.decodeByPrimary("", (char) 118, (char) 2));
                } else {
                    // Each coordinate goes through toString and Double.parseDouble before being
                    // narrowed to float, so a value that prints as 12.5 becomes 12.5f, while one
                    // whose text is not numeric throws NumberFormatException.
                    WidgetOperations.setWidgetPosition(widgetPaths, (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decode("", (char) 16, (char) 109, (char) 2)).toString()), (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 196, (char) 5)).toString()));
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char) 137, (char) 4), DecoderPool.decodeByPrimary("", (char) 131, (char) 1));
                    break;
                }
            case 1:
                // Index 1 takes a plain number as the second argument, not a table. intValue
                // truncates toward zero, so 3.9 becomes 3 and -2.7 becomes -2.
                if (args.length == 2 && args[0] != LuaNil.nil && (args[0] instanceof LuaTable) && args[1] != LuaNil.nil && (args[1] instanceof Double)) {
                    WidgetOperations.setZIndex(widgetPaths, ((Double) args[1]).intValue());
                    break;
                } else {
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", (char) 102, (char) 3), DecoderPool.decodeByPrimary("", (char) 108, (char) 3));
                }
            case 2:
                // Same two-table shape rule as index 0, logged before the LuaError 202 is thrown.
                if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable) || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char) 26, (char) 4), DecoderPool.decodeByPrimary("", (char) 22, (char) 1));
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", (char) 124, (char) 3), DecoderPool.decodeByPrimary("", (char) 238, (char) 3));
                } else if (((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 174, (char) 4)) == LuaNil.nil || ((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 16, (char) 5)) != LuaNil.nil) {
                    throw new LuaError(206, DecoderPool.decode("", (char) 240, (char) 67, (char) 2), DecoderPool.decodeByPrimary("", (char) 133, (char) 1));
                } else {
                    // Both values are parsed to float the same way as in index 0 before the resize
                    // call, with the same NumberFormatException risk on non-numeric text.
                    WidgetOperations.resizeNativeWidget(widgetPaths, (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 177, (char) 2)).toString()), (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 117, (char) 2)).toString()));
                    break;
                }
            case 3:
                if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable) || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char) 158, (char) 2), DecoderPool.decodeByPrimary("", (char) 100, (char) 1));
                    throw new LuaError(202, DecoderPool.decode("", (char) 66, (char) 156, (char) 2), DecoderPool.decodeByPrimary("", (char) 133, (char) 1));
                } else if (((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 148, (char) 1)) == LuaNil.nil || ((LuaTable) args[1]).getTable(DecoderPool.decode("", (char) 60, (char) 62, (char) 3)) != LuaNil.nil) {
                    throw new LuaError(206, DecoderPool.decode("", (char) 96, (char) 135, (char) 0), DecoderPool.decode("", (char) 227, (char) 55, (char) 3));
                } else {
                    WidgetOperations.setWidgetCenter(widgetPaths, (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 167, (char) 0)).toString()), (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decode("", (char) 217, (char) 178, (char) 2)).toString()));
                    break;
                }
            case 4:
                // Index 4 checks the same shape but, unlike indices 0, 2 and 3, logs nothing
                // before throwing.
                if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable) || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)) {
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", (char) 226, (char) 3), DecoderPool.decode("", (char) 127, (char) 136, (char) 1));
                } else if (((LuaTable) args[1]).getTable(DecoderPool.decode("", (char) 202, (char) 199, (char) 2)) == LuaNil.nil || ((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 178, (char) 0)) != LuaNil.nil) {
                    throw new LuaError(206, DecoderPool.decode("", (char) 122, (char) 225, (char) 0), DecoderPool.decodeByPrimary("", (char) 224, (char) 1));
                } else {
                    // Two values parsed exactly as in the other table cases are passed to
                    // setWidgetAnchor.
                    WidgetOperations.setWidgetAnchor(widgetPaths, (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decodeByPrimary("", (char) 193, (char) 0)).toString()), (float) Double.parseDouble(((LuaTable) args[1]).getTable(DecoderPool.decode("", (char) 63, (char) 237, (char) 2)).toString()));
                    break;
                }
        }
        // Reached only after a successful case or an unmatched index; any LuaError thrown above
        // skips this pause. The delay length comes from LuaBridge.getPollLimit on each call.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }
    
    @Override
    public String getNameSpace() {
        // The namespace string is rebuilt through DecoderPool on every call rather than kept in a
        // field.
        return DecoderPool.decodeByPrimary("", (char) 33, (char) 1);
    }
    
    @Override
    public String[] getMethods() {
        return methods;
    }
}
