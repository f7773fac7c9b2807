package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.HashMap;

/**
 * Kony native library that forwards each Lua call to the {@link TableHandle}
 * passed as its first argument.
 */
public class TableLibrary implements Library {

    public static String prefix = "";
    public static final String[] methods;
    private HashMap<String, Integer> opcodes = MethodIndexBuilder.buildIndex(this);

    static {
        prefix = DecoderPool.decodeByPrimary(prefix, 'p', (char) 3);

        methods = new String[21];
        methods[0] = DecoderPool.decodeByPrimary("", (char) 160, (char) 5);
        methods[1] = DecoderPool.decodeByPrimary("", (char) 148, '\u0000');
        methods[2] = DecoderPool.decodeByPrimary("", (char) 238, (char) 1);
        methods[3] = DecoderPool.decodeByPrimary("", (char) 172, (char) 1);
        methods[4] = DecoderPool.decode("", 'j', (char) 238, (char) 1);
        methods[5] = DecoderPool.decode("", '\u0017', 'q', (char) 2);
        methods[6] = DecoderPool.decodeByPrimary("", '#', '\u0000');
        methods[7] = DecoderPool.decode("", 'd', '@', '\u0000');
        methods[8] = DecoderPool.decodeByPrimary("", (char) 150, (char) 2);
        methods[9] = DecoderPool.decodeByPrimary("", (char) 147, (char) 3);
        methods[10] = DecoderPool.decode("", 'd', (char) 212, (char) 1);
        methods[11] = DecoderPool.decodeByPrimary("", (char) 158, (char) 5);
        methods[12] = DecoderPool.decode("", (char) 235, 'V', (char) 1);
        methods[13] = DecoderPool.decodeByPrimary("", (char) 243, (char) 5);
        methods[14] = DecoderPool.decode("", (char) 131, '0', (char) 3);
        methods[15] = DecoderPool.decodeByPrimary("", (char) 155, (char) 3);
        methods[16] = DecoderPool.decodeByPrimary("", (char) 140, (char) 4);
        methods[17] = DecoderPool.decode("", (char) 194, (char) 206, (char) 2);
        methods[18] = DecoderPool.decodeByPrimary("", '7', '\u0000');
        methods[19] = DecoderPool.decodeByPrimary("", '\u0019', '\u0000');
        methods[20] = DecoderPool.decodeByPrimary("", ':', (char) 3);
    }

    /** @return the method names this library exposes. */
    @Override
    public String[] getMethods() { return methods; }

    private Object[] dispatch(int opcode, Object[] args) {
        if (opcode == opcodes.get(DecoderPool.decode("", (char) 153, (char) 176, (char) 3)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'E', (char) 1), DecoderPool.decodeByPrimary("", (char) 137, '\u0000'));
            if (args == null || args.length != 3) {
                throw new LuaError(DecoderPool.decode("", '6', 'f', '\u0000'), 11001);
            }
            int indexLimit = ((Double)MethodIndexBuilder.convertValue(args[1], 1)).intValue();
            boolean mode = (Boolean)MethodIndexBuilder.convertValue(args[2], 0);
            ((TableHandle)args[0]).configure(indexLimit, mode);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 155, (char) 4)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 237, (char) 5), DecoderPool.decodeByPrimary("", (char) 182, (char) 3));
            if (args == null || args.length != 4) {
                throw new LuaError(DecoderPool.decode("", (char) 216, '"', (char) 3), 11001);
            }
            boolean mode = (Boolean)MethodIndexBuilder.convertValue(args[2], 0);
            boolean skip = (Boolean)MethodIndexBuilder.convertValue(args[3], 0);
            TableHandle h = (TableHandle)args[0];
            LuaTable src = (LuaTable)args[1];
            h.loadTable(src, mode, skip);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 230, (char) 5)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'f', '\u0000'), DecoderPool.decodeByPrimary("", 'v', (char) 3));
            if (args == null || args.length != 2) {
                throw new LuaError(DecoderPool.decodeByPrimary("", (char) 166, '\u0000'), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable t = (LuaTable)args[1];
            h.addEntries(t, true);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 206, (char) 4)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 156, (char) 5), DecoderPool.decodeByPrimary("", 'k', (char) 1));
            if (args == null || args.length != 2) {
                throw new LuaError(DecoderPool.decodeByPrimary("", 'X', (char) 1), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            String n = (String)args[1];
            h.addName(n);
        } else if (opcode == opcodes.get(DecoderPool.decode("", (char) 191, (char) 11, '\u0000')).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 185, (char) 3), DecoderPool.decodeByPrimary("", 'D', (char) 5));
            if (args == null || args.length < 1) {
                throw new LuaError(DecoderPool.decodeByPrimary("", (char) 166, '\u0000'), 11001);
            }
            ((TableHandle)args[0]).initTable(args.length == 2 ? (LuaTable)args[1] : null);
        } else if (opcode == opcodes.get(DecoderPool.decode("", (char) 243, (char) 153, (char) 3)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", (char) 161, 'a', '\u0000'), DecoderPool.decode("", (char) 209, (char) 139, (char) 2));
            if (args == null || args.length < 1) {
                throw new LuaError(DecoderPool.decodeByPrimary("", (char) 154, (char) 1), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            return new Object[]{h.readValue()};
        } else if (opcode == opcodes.get(DecoderPool.decode("", '\u0097', 'S', '\u0000')).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 156, (char) 4), DecoderPool.decodeByPrimary("", (char) 208, (char) 4));
            if (args == null || args.length != 1) {
                throw new LuaError(DecoderPool.decodeByPrimary("", (char) 229, (char) 3), 11001);
            }
            ((TableHandle)args[0]).clear();
        } else if (opcode == opcodes.get(DecoderPool.decode("", (char) 157, (char) 190, '\u0000')).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'G', 'u', (char) 3), DecoderPool.decode("", '\u001a', (char) 213, (char) 1));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decode("", 's', (char) 153, (char) 2), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable l = (LuaTable)args[1];
            h.loadEntries(l, true);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 157, (char) 1)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'B', (char) 1), DecoderPool.decodeByPrimary("", (char) 169, (char) 5));
            if (args == null || args.length <= 1 || args[1] == null || args[1] == LuaNil.nil) {
                throw new LuaError(DecoderPool.decodeByPrimary("", '4', (char) 4), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            String d = args[1].toString();
            h.removeName(d);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 175, (char) 1)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 231, (char) 4), DecoderPool.decodeByPrimary("", '7', (char) 1));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decodeByPrimary("", (char) 213, (char) 4), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable r = (LuaTable)args[1];
            h.setEntries(r, true);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 197, '\u0000')).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 214, (char) 3), DecoderPool.decodeByPrimary("", (char) 207, '\u0000'));
            if (args == null || args.length <= 1 || args[1] == null || args[1] == LuaNil.nil) {
                throw new LuaError(DecoderPool.decodeByPrimary("", '\u000f', (char) 2), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            String s = args[1].toString();
            h.addText(s);
        } else if (opcode == opcodes.get(DecoderPool.decode("", (char) 243, 'H', (char) 1)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'w', '\u0000'), DecoderPool.decode("", (char) 246, 'X', (char) 1));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decode("", ';', (char) 209, (char) 1), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable tv = (LuaTable)args[1];
            h.removeEntries(tv);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", 'k', '\u0000')).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", (char) 111, (char) 154, (char) 1), DecoderPool.decodeByPrimary("", (char) 230, (char) 2));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decodeByPrimary("", (char) 122, (char) 4), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable tv = (LuaTable)args[1];
            h.mergeEntries(tv);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", 't', (char) 4)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '?', (char) 219, '\u0000'), DecoderPool.decodeByPrimary("", (char) 141, (char) 3));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decodeByPrimary("", '-', '\u0000'), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable tv = (LuaTable)args[1];
            h.unsetEntries(tv);
        } else if (opcode == opcodes.get(DecoderPool.decode("", (char) 150, (char) 151, (char) 2)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '2', (char) 4), DecoderPool.decodeByPrimary("", '-', (char) 4));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decode("", (char) 182, (char) 249, '\u0000'), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable o = (LuaTable)args[1];
            h.sortEntries(o);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", '\n', '\u0000')).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char) 21, '\u0000'), DecoderPool.decode("", (char) 254, 'w', (char) 1));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decodeByPrimary("", '~', (char) 1), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable tv = (LuaTable)args[1];
            h.putEntries(tv);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", 'K', (char) 4)).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '$', (char) 1), DecoderPool.decode("", (char) 153, 'l', (char) 1));
            if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decodeByPrimary("", '}', '\u0000'), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            LuaTable tv = (LuaTable)args[1];
            h.replaceEntries(tv);
        } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", '>', '\u0000')).intValue()) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '-', (char) 5), DecoderPool.decodeByPrimary("", (char) 191, (char) 3));
            if (args == null || args.length <= 2 || !(args[1] instanceof Boolean) || !(args[2] instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decode("", (char) 140, (char) 15, '\u0000'), 11001);
            }
            TableHandle h = (TableHandle)args[0];
            boolean tag = (Boolean)args[1];
            LuaTable l = (LuaTable)args[2];
            h.bindFlagged(tag, l);
        } else {
            if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 219, (char) 3)).intValue()) {
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '5', '6', '\u0000'), DecoderPool.decodeByPrimary("", '[', '\u0000'));
                if (args != null && args.length > 1 && (args[1] instanceof String || args[1] == null || args[1] == LuaNil.nil)) {
                    if (args.length > 2 && args[2] != LuaNil.nil) {
                        if (args[2] instanceof Function) {
                            TableHandle h = (TableHandle)args[0];
                            Object k = args[1];
                            Object v = args[2];
                            h.bind(k, v);
                        } else {
                            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\\', 'S', (char) 3), DecoderPool.decodeByPrimary("", (char) 213, '\u0000'));
                            throw new LuaError(DecoderPool.decodeByPrimary("", 'V', (char) 3), 11001);
                        }
                    } else {
                        TableHandle h = (TableHandle)args[0];
                        Object k = args[1];
                        Object v = null;
                        h.bind(k, v);
                    }

                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'q', (char) 1), DecoderPool.decodeByPrimary("", (char) 186, (char) 1));
                } else {
                    KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'e', '\u0000'), DecoderPool.decodeByPrimary("", 'O', (char) 2));
                    throw new LuaError(DecoderPool.decode("", (char) 207, 'I', (char) 1), 11001);
                }
            } else if (opcode == opcodes.get(DecoderPool.decode("", (char) 251, '\'', (char) 2)).intValue()) {
                if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", 'Q', (char) 4), 11001);
                }
                TableHandle h = (TableHandle)args[0];
                LuaTable t = (LuaTable)args[1];
                h.appendEntries(t);
            } else if (opcode == opcodes.get(DecoderPool.decodeByPrimary("", (char) 151, '\u0000')).intValue()) {
                if (args == null || args.length <= 1 || !(args[1] instanceof LuaTable)) {
                    throw new LuaError(DecoderPool.decode("", '7', '!', '\u0000'), 11001);
                }
                TableHandle h = (TableHandle)args[0];
                LuaTable v = (LuaTable)args[1];
                h.dropEntries(v);
            }

        }
        return null;
    }

    @Override
    public final Object[] execute(int opcode, final Object[] args) {
        // Only two methods run synchronously; all others are handed to KonyMain and return no result.
        if (opcode == opcodes.get(DecoderPool.decode("", '|', 'N', (char) 3)).intValue() || opcode == opcodes.get(DecoderPool.decode("", '\u001e', (char) 186, (char) 2)).intValue()) {
            return dispatch(opcode, args);
        } else {
            KonyMain.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dispatch(opcode, args);
                }
            });
            return null;
        }
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char) 185, (char) 4);
    }
}
