package app.tables;

import android.content.Context;
import android.os.Build;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class CipherLibrary implements Library {

    private Object[] configure(Object[] params) {
        LuaTable hnts = null;
        if (params.length >= 1) {
            if (params[0] != null) {
                if (params[0] instanceof LuaTable) {
                    hnts = (LuaTable) params[0];
                } else {
                    KonyApplication.getKonyLogger().log(1,
                            StringDecoder.decode("", '\u008f', '\u0002'),
                            StringDecoder.decode("", '\u00bc', '\u0002'));
                    LuaError error = new LuaError(StringDecoder.decode("", '\u0092', '\0'), 100);
                    // results of these calls are not used
                    int check = (seedValue() + unitValue()) * seedValue() % getDivisor();
                    getZero();
                    throw error;
                }
            } else {
                KonyApplication.getKonyLogger().log(1,
                        StringDecoder.decode("", '\u009d', '\u0004'),
                        StringDecoder.decode("", '\u0005', 't', '\u0001'));
                throw new LuaError(StringDecoder.decode("", 'k', 'b', '\u0001'), 100);
            }
        } else {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\u009d', '\u0004'),
                    StringDecoder.decode("", '\u0005', 't', '\u0001'));
            throw new LuaError(StringDecoder.decode("", 'k', 'b', '\u0001'), 100);
        }

        Object luaTable1 = hnts.getTable(StringDecoder.decode("", '\u001a', 'l', '\u0002'));

        Object luaTable2 = hnts.getTable(StringDecoder.decode("", '3', '\u00f5', '\u0003'));

        Object luaTable3 = hnts.getTable(StringDecoder.decode("", 'm', '\u0003'));

        Object luaTable4 = hnts.getTable(StringDecoder.decode("", '\u001d', '\u0004'));

        Object luaTable5 = hnts.getTable(StringDecoder.decode("", '\u008b', '\u0002'));

        Object luaTable6 = hnts.getTable(StringDecoder.decode("", '\u0003', '\u00e9', '\u0002'));

        // results of these calls are not used
        int seed = seedValue();
        int check = seed * (seed + unitValue()) % getDivisor();

        Object hints = hnts.getTable(StringDecoder.decode("", '\u00be', '\u0004'));

        if (luaTable1 == LuaNil.nil || luaTable2 == LuaNil.nil || luaTable3 == LuaNil.nil || luaTable5 == LuaNil.nil || luaTable4 == LuaNil.nil || luaTable6 == LuaNil.nil || hints == LuaNil.nil) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\b', '\u00dc', '\u0003'),
                    StringDecoder.decode("", '\u00a2', '\u0005'));
            throw new LuaError(StringDecoder.decode("", '\u00c1', '\u0001'), 100);
        }

        Object keySizeValue = LuaValues.valueAt(luaTable5, 1);
        if (keySizeValue == null) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", 'm', '\u0002'),
                    StringDecoder.decode("", '8', 'c', '\u0002'));
            throw new LuaError(StringDecoder.decode("", '\u000f', '\u0001'), 100);
        }
        int keySize = ((Double) keySizeValue).intValue();

        Object keyLenValue = LuaValues.valueAt(luaTable6, 1);
        if (keyLenValue == null) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", 'z', '\u0002'),
                    StringDecoder.decode("", 'F', '\u0003'));
            throw new LuaError(StringDecoder.decode("", '\u00c3', '\u0001'), 100);
        }
        int keyLen = ((Double) keyLenValue).intValue();

        if (!(luaTable1 instanceof String) || !(luaTable2 instanceof String) || !(luaTable4 instanceof String) || !(luaTable3 instanceof String) || !(hints instanceof String)) {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", 'Z', '\u00b5', '\u0001'),
                    StringDecoder.decode("", '\u009c', '\u00a6', '\u0001'));
            throw new LuaError(StringDecoder.decode("", '\u00e5', '\u0003'), 100);
        }

        if (hints.equals(StringDecoder.decode("", 'M', '\u0002'))) {
            try {
                int version = Build.VERSION.SDK_INT;
                if (version < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    KonyApplication.getKonyLogger().log(1,
                            StringDecoder.decode("", '\u009d', 'Y', '\u0003'),
                            StringDecoder.decode("", '\'', 'K', '\u0002'));
                    return new Object[]{false};
                }
                Context context = KonyMain.getAppContext();

                int contextSeed = seedValue();
                int contextCheck = contextSeed * (unitValue() + contextSeed) % getDivisor();

                CipherHelper.setup(
                        context,
                        (String) hints,
                        (String) luaTable1,
                        (String) luaTable2,
                        (String) luaTable3,
                        (String) luaTable4,
                        keySize,
                        keyLen
                );
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(1,
                        StringDecoder.decode("", '\u0098', '\u0001'),
                        StringDecoder.decode("", 'X', '\u0010', '\u0001') + e.getMessage());

                int errorCheck = (seedValue() + unitValue()) * seedValue() % getDivisor();
                getZero();
                int errorSeed = seedValue();
                int errorCheck1 = errorSeed * (unitValue() + errorSeed) % getDivisor();
                int errorCheck2 = (seedValue() + unitValue()) * seedValue() % getDivisor();
                getZero();

                return new Object[]{false};
            }

            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\u00de', '\u00ce', '\0'),
                    StringDecoder.decode("", '\u0019', '\u00f3', '\u0001'));

            int doneCheck = (seedValue() + unitValue()) * seedValue() % getDivisor();
            getZero();

            Object[] result = {true};
            if ((seedValue() + unitValue()) * seedValue() % getDivisor() != getZero()) {
                return result;
            }
            return result;
        } else {
            KonyApplication.getKonyLogger().log(1,
                    StringDecoder.decode("", '\u009d', '\u0001'),
                    StringDecoder.decode("", 'J', '\u0002'));
            throw new LuaError(StringDecoder.decode("", 'y', '\u0002'), 101);
        }
    }

    public static int unitValue() {
        return 1;
    }
}
