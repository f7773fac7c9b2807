/*
 * Bridges three calls to ControlHandler. Index 0 runs a Lua function over a table's list part,
 * index 1 reads the current state and index 2 sets the handler function. Invalid arguments raise
 * LuaError with code 11001. Only index 1 returns a value.
 */
package app.tables;

import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class TableForEachLibrary implements Library {
    public static String decodedLabel = DecoderPool.decodeByPrimary("", 'Y', (char) 1);

    @Override
    public final Object[] execute(int c, Object[] o) {
        Object[] TablelistExtract;
        switch (c) {
            case 0:
                // instanceof is false for null, so null elements fail this check too.
                if (o == null || o.length != 2 || !(o[0] instanceof LuaTable) || !(o[1] instanceof Function)) {
                    throw new LuaError(DecoderPool.decode("", (char) 251, '|', (char) 1), 11001);
                }
                LuaTable table = (LuaTable) o[0];
                // Only table.list is handed over. When it is empty, forEachItem is not called and
                // the function never runs.
                if (table.list.size() > 0) {
                    Function function = (Function) o[1];
                    ControlHandler.forEachItem(table.list, function);
                }
                break;
            case 1:
                // Wraps the state in a one-element array, the only result this method returns.
                TablelistExtract = new Object[]{ControlHandler.getState()};
                return TablelistExtract;
            case 2:
                // Needs at least one argument whose first is a Function; any further arguments are
                // ignored.
                if (o == null || o.length <= 0 || !(o[0] instanceof Function)) {
                    throw new LuaError(DecoderPool.decode("", 'y', (char) 28, (char) 1), 11001);
                }
                ControlHandler.setHandler((Function) o[0]);
                break;
        }
        // Reached by cases 0 and 2 and by any index without a case.
        return null;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char) 191, (char) 2);
    }

    @Override
    public String[] getMethods() {
        return null;
    }
}
