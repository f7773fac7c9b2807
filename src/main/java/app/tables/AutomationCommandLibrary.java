package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class AutomationCommandLibrary implements Library {

    private static String firstDecoded = DecoderPool.decodeByPrimary("", '\u0019', '\u0001');
    private static String secondDecoded = DecoderPool.decodeByPrimary("", '1', '\u0001');
    private static String thirdDecoded = DecoderPool.decodeByPrimary("", '.', '\u0004');
    public static final String[] methodNames = { DecoderPool.decodeByPrimary("", '\u0094', '\u0005'), DecoderPool.decodeByPrimary("", '\u009b', '\u0000') };

    @Override
    public Object[] execute(final int idx, final Object[] array) {
        final String[] stringArrayFromTable = LuaBridge.toStringArray(array[0]);
        switch (idx) {
            case 0: {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '%', '\n', '\u0001'), DecoderPool.decodeByPrimary("", '\u00e6', '\u0000'));
                if (array.length != 2 || array[0] == LuaNil.nil || !(array[0] instanceof LuaTable) || array[1] == LuaNil.nil || !(array[1] instanceof String)) {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '$', '\u0004'), DecoderPool.decodeByPrimary("", '.', '\u0000'));
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", '\u0098', '\u0000'), DecoderPool.decodeByPrimary("", '\u00f2', '\u0001'));
                }
                AutomationEngine.addEntry(stringArrayFromTable, (String)array[1]);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0007', '\u0005'), DecoderPool.decodeByPrimary("", '}', '\u0004'));
                break;
            }
            case 1: {
                if (array.length != 1 || array[0] == LuaNil.nil || !(array[0] instanceof LuaTable)) {
                    throw new LuaError(202, DecoderPool.decodeByPrimary("", '\'', '\u0004'), DecoderPool.decode("", '\u0081', '\u00a8', '\u0002'));
                }
                AutomationEngine.processEntries(stringArrayFromTable);
                break;
            }
        }
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }
    
    @Override
    public String[] getMethods() {
        return AutomationCommandLibrary.methodNames;
    }
    
    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", '\u00a0', '\u00e7', '\u0000');
    }
}
