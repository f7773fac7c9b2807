/*
 * Exposes two automation calls under the kony.automation namespace, where the index passed to
 * execute is the position in METHODS. Index 0 opens the menu and index 1 clicks a menu item by id,
 * both through AutomationEngine.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

public class AutomationAlertLib implements Library {
    private static final String ACTION_CLICK = "click";
    private static final String ACTION_OPEN = "open";
    private static final String LOG_TAG = "JSAutomationAlertLib";
    public static final String[] METHODS = {ACTION_OPEN, ACTION_CLICK};

    @Override // com.solvavo.libintf.Library
    public String getNameSpace() {
        return "kony.automation";
    }

    @Override // com.solvavo.libintf.Library
    public String[] getMethods() {
        return METHODS;
    }

    @Override // com.solvavo.libintf.Library
    public Object[] execute(int i, Object[] args) {
        switch (i) {
            case 0:
                KonyApplication.getKonyLogger().log(1, LOG_TAG, "ENTER menu.open");
                AutomationEngine.openMenu();
                break;
            case 1:
                KonyApplication.getKonyLogger().log(1, LOG_TAG, "ENTER menu.click");
                // The click needs a string id as its first argument. Nil or any other type raises
                // LuaError 202 before anything is clicked.
                if (args[0] != LuaNil.nil && (args[0] instanceof String)) {
                    String id = (String) args[0];
                    AutomationEngine.clickMenuItem(id);
                    KonyApplication.getKonyLogger().log(1, LOG_TAG, "EXIT menu.click via String param");
                    break;
                } else {
                    KonyApplication.getKonyLogger().log(1, "AutomationThread", "EXIT menu.click via syntaxError");
                    throw new LuaError(202, "Jasmine Exception", "Invalid number of arguments passed");
                }
            default:
                break;
        }
        // Reached after either action and for unknown indexes alike, so every call that does not
        // throw waits for the poll limit before returning. The error path skips this wait.
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }
}
