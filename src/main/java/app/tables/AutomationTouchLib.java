package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

public class AutomationTouchLib implements Library {
    private static String decodedText1;
    public static final String[] METHODS;
    private static String decodedText2;

    static {
        decodedText1 = "";
        decodedText2 = "";
        decodedText1 = DecoderPool.decode(decodedText1, '\u00d1', '\u001e', '\0');
        decodedText2 = DecoderPool.decodeByPrimary(decodedText2, '\u0016', '\0');
        METHODS = new String[]{DecoderPool.decodeByPrimary("", '\u0007', '\u0003')};
    }

    @Override // com.solvavo.libintf.Library
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", 'T', '\u0004');
    }

    @Override // com.solvavo.libintf.Library
    public String[] getMethods() {
        return METHODS;
    }

    @Override // com.solvavo.libintf.Library
    public Object[] execute(int methodIndex, Object[] arg) {
        if (methodIndex != 0) {
            WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
            return null;
        }
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0087', '\u0002'), DecoderPool.decodeByPrimary("", '\u00c4', '\u0005'));
        if (arg.length != 2 || arg[0] == LuaNil.nil || !(arg[0] instanceof LuaTable) || arg[1] == LuaNil.nil || !(arg[1] instanceof LuaTable)) {
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00c3', '\u0091', '\0'), DecoderPool.decode("", 'D', 'N', '\u0002'));
            throw new LuaError(202, DecoderPool.decode("", '\u008b', '\u00a0', '\u0001'), DecoderPool.decodeByPrimary("", 'g', '\u0001'));
        }
        String[] coords = LuaBridge.toStringArray(arg[0]);
        LuaBridge.indexOfMatch(coords);
        LuaTable quadrantAndCoords = (LuaTable) arg[1];
        Vector index = quadrantAndCoords.list;
        int i = -1;
        int indexCoordX = -1;
        int indexCoordY = -1;
        if (index.size() == 3) {
            indexCoordX = ((Double) index.get(0)).intValue();
            int parsedCoordY = ((Double) index.get(1)).intValue();
            indexCoordY = parsedCoordY;
            i = ((Double) index.get(2)).intValue();
        }
        // Passed as second, first, third list value
        AutomationEngine.performAction(coords, indexCoordY, indexCoordX, i);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u0005', '\u0004'), DecoderPool.decode("", 'E', '\r', '\u0002'));
        WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
        return null;
    }
}
