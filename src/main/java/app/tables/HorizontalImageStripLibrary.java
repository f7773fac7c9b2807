/*
 * Exposes a single click command to the Lua automation runtime under the kony.automation
 * namespace. A call is checked for a table plus a number, the table is converted to a string array
 * and passed with the truncated number to AutomationEngine.clickAt, and the call then pauses for
 * the poll limit.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class HorizontalImageStripLibrary implements Library {

    private static final String logTag = "JSAutomationHorizontalImageStrip";
    private static final String clickMethod = "click";
    public static final String[] methodNames = {"click"};
    
    @Override
    public Object[] execute(final int idx, final Object[] array) {
        // Index 0 is the only handled command; any other index skips straight to the pause and
        // returns null.
        if (idx == 0) {
            KonyApplication.getKonyLogger().log(1, "JSAutomationHorizontalImageStrip", "ENTER horizontalimagestrip." + "click" + " ");
            // Anything other than exactly two arguments, a non-nil table then a non-nil Double,
            // raises LuaError code 202.
            if (array.length != 2 || array[0] == LuaNil.nil || !(array[0] instanceof LuaTable) || array[1] == LuaNil.nil || !(array[1] instanceof Double)) {
                KonyApplication.getKonyLogger().log(1, "AutomationThread", " EXIT horizontalimagestrip." + "click" + " Invalid number of arguments passed");
                throw new LuaError(202, "Jasmine Exception", "Invalid number of arguments passed");
            }
            // intValue truncates toward zero, so 2.9 becomes 2.
            AutomationEngine.clickAt(LuaBridge.toStringArray(array[0]), ((Double)array[1]).intValue());
            KonyApplication.getKonyLogger().log(1, "JSAutomationHorizontalImageStrip", "EXIT horizontalimagestrip." + "click" + " ");
        }
        // The pause runs on every call, including unknown indexes.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }
    
    @Override
    public String[] getMethods() {
        return HorizontalImageStripLibrary.methodNames;
    }
    
    @Override
    public String getNameSpace() {
        return "kony.automation";
    }

}
