package app.tables;

import android.os.Build;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaTable;

public class VersionGatedLibrary implements Library {
    public static final String[] methods;
    private static String nameSpace;

    static {
        nameSpace = "";
        nameSpace = DecoderPool.decode(nameSpace, 's', 'Y', '\u0002');
        methods = new String[]{DecoderPool.decodeSimple("", '\u00ba', '\u0005'),
                DecoderPool.decodeSimple("", '\r', '\u0002'),
                DecoderPool.decode("", ')', '[', '\u0001')};
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeSimple("", (char) 0xa2, (char) 3);
    }


    private int compareStrings(Object val) {

        if (!(val instanceof LuaTable)) {
            return -50;
        }
        LuaTable konyTable = (LuaTable) val;
        Object konyResponse = konyTable.getTable(DecoderPool.decodeSimple("", (char) 0xae, (char) 2));
        if (!(konyResponse instanceof String)) {
            return -50;
        }
        Object alias = konyTable.getTable(DecoderPool.decodeSimple("", (char) 0xa6, (char) 5));
        if (!(alias instanceof String)) {
            return -50;
        }
        return KeyChainManager.storeEncrypted((String) alias, (String) konyResponse);
    }

    private int hashOf(Object val) {
        if (!(val instanceof LuaTable)) {
            return -50;
        }
        LuaTable konyTable = (LuaTable) val;
        Object alias = konyTable.getTable(DecoderPool.decodeSimple("", (char) 0xc8, (char) 0));
        if (!(alias instanceof String)) {
            return -50;
        }
        return KeyChainManager.removeEntry((String) alias);
    }

    private Object toValue(Object val) {
        if (!(val instanceof LuaTable)) {
            return -50;
        }
        LuaTable konyTable = (LuaTable) val;
        Object alias = konyTable.getTable(DecoderPool.decode("", 'a', (char) 0xfb, (char) 1));
        if (!(alias instanceof String)) {
            return -50;
        }
        return KeyChainManager.getEntryTable((String) alias);
    }

    @Override
    public Object[] execute(int idx, Object[] parameters) {

        Object[] retArr = null;

        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'b', (char) 0xf3, (char) 2), DecoderPool.decode("", (char) 0xf7, (char) 0xac, (char) 1) + getMethods()[idx]);

        // Requires API level 18 or newer
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 18) {
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeSimple("", 'R', (char) 0), DecoderPool.decode("", ';', (char) 0x6a, (char) 1) + getMethods()[idx] + DecoderPool.decodeSimple("", (char) 0xc0, (char) 4));
            return new Object[]{-4};

        }
        if (parameters.length < 1) {
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 0x84, 'e', (char) 3), DecoderPool.decode("", 'e', (char) 0xb3, (char) 2) + getMethods()[idx] + DecoderPool.decodeSimple("", (char) 255, (char) 2));
            return new Object[]{-50};
        }

        switch (idx) {
            case 0:
                retArr = new Object[]{compareStrings(parameters[0])};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char) 0xf5, (char) 0x8d, (char) 2), DecoderPool.decodeSimple("", (char) 0xf9, (char) 1) + getMethods()[idx]);
                break;

            case 1:
                retArr = new Object[]{toValue(parameters[0])};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeSimple("", 'm', (char) 0), DecoderPool.decode("", (char) 0xf2, (char) 0x0e, (char) 3) + getMethods()[idx]);
                break;

            case 2:
                retArr = new Object[]{hashOf(parameters[0])};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeSimple("", (char) 0x12, (char) 1), DecoderPool.decode("", 'k', (char) 0xc2, (char) 0) + getMethods()[idx]);
                break;
        }
        return retArr;
    }


    @Override
    public String[] getMethods() {
        return methods;
    }

}
