package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

public class LuaBridge2 implements Library
{
    public static String keyPrefix;
    public static String separator;
    public static String prefix;
    public static String suffix;
    public static String tag;
    public static String label;
    private static final String[] methodNames;

    public LuaBridge2() {
        super();
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", '_', '\u009f', '\u0002');
    }

    @Override
    public String[] getMethods() {
        return LuaBridge2.methodNames;
    }

    @Override
    public Object[] execute(final int n, final Object[] array) {
        switch (n) {
            case 0: {
                this.bindFunctions(array);
                break;
            }
            case 1: {
                this.bindCallbacks(array);
                break;
            }
            case 2: {
                CallbackBridge.getInstance().reset();
                break;
            }
            case 3: {
                this.processTable(array);
                break;
            }
            case 4: {
                this.handleTable(array);
                break;
            }
        }
        return null;
    }

    public void bindFunctions(final Object[] array) {
        if (array == null || array.length < 2) {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", 't', '\u0004'), DecoderPool.decode("", '&', 'H', '\u0001'));
        }
        if (!(array[0] instanceof Function)) {
            throw new LuaError(100, DecoderPool.decodeByPrimary("", '\u00e8', '\u0003'), DecoderPool.decode("", '\u00c7', '\u00c1', '\u0001'));
        }
        if (!(array[1] instanceof Function)) {
            throw new LuaError(100, DecoderPool.decode("", '\u00b9', 'b', '\u0003'), DecoderPool.decodeByPrimary("", '\u00b9', '\u0004'));
        }
        final String format = String.format(DecoderPool.decodeByPrimary("", 'U', '\0'), DecoderPool.decodeByPrimary("", '\u0011', '\u0004'), array[0].getClass().getSimpleName(), array[1].getClass().getSimpleName());
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", ',', '\u0003'), format);
        CallbackBridge.getInstance().bindFunctions(array[0], array[1]);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00e9', '\u0001'), DecoderPool.decodeByPrimary("", '\u0083', '\u0005'));
    }

    public void bindCallbacks(final Object[] array) {
        if (array == null || array.length < 3) {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", '\u00e2', '\u0003'), DecoderPool.decodeByPrimary("", '+', '\u0004'));
        }
        if (!(array[0] instanceof Function)) {
            throw new LuaError(100, DecoderPool.decodeByPrimary("", 'v', '\u0001'), DecoderPool.decode("", '\u00ba', '\u00af', '\0'));
        }
        if (!(array[1] instanceof Function)) {
            throw new LuaError(100, DecoderPool.decode("", '\u00fb', '\u0087', '\u0001'), DecoderPool.decodeByPrimary("", 'V', '\u0003'));
        }
        if (!(array[2] instanceof LuaTable)) {
            throw new LuaError(100, DecoderPool.decode("", '\u0003', '\u00fd', '\u0003'), DecoderPool.decodeByPrimary("", '\u00ea', '\u0002'));
        }
        final String format = String.format(DecoderPool.decodeByPrimary("", '<', '\u0005'), DecoderPool.decode("", 'u', '\u008c', '\u0001'), array[0].getClass().getSimpleName(), array[1].getClass().getSimpleName(), array[2].getClass().getSimpleName());
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00dd', '\u0002'), format);
        CallbackBridge.getInstance().bindCallbacks(array[0], array[1], array[2]);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u000b', '\u0003'), DecoderPool.decodeByPrimary("", 'U', '\u0001'));
    }

    public void processTable(final Object[] array) {
        if (array == null || array.length < 1) {
            throw new LuaError(101, DecoderPool.decode("", '\u00d7', '\u0091', '\u0003'), DecoderPool.decode("", '\u00c8', '\u001d', '\u0001'));
        }
        if (!(array[0] instanceof LuaTable)) {
            throw new LuaError(100, DecoderPool.decodeByPrimary("", '\u00c3', '\u0004'), DecoderPool.decodeByPrimary("", '\u000f', '\u0003'));
        }
        final String format = String.format(DecoderPool.decode("", '\u00ba', '\u000b', '\u0003'), DecoderPool.decode("", 'm', '\u00cd', '\u0001'), array[0].getClass().getSimpleName());
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '#', '\u00bb', '\0'), format);
        CallbackBridge.getInstance().processTable(array[0]);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0019', '2', '\u0001'), DecoderPool.decodeByPrimary("", 'R', '\u0001'));
    }

    public void handleTable(final Object[] array) {
        if (array == null || array.length < 1) {
            throw new LuaError(101, DecoderPool.decodeByPrimary("", ')', '\u0003'), DecoderPool.decode("", '\u00f7', '\u009b', '\u0003'));
        }
        if (!(array[0] instanceof LuaTable)) {
            throw new LuaError(100, DecoderPool.decodeByPrimary("", '\u0095', '\u0005'), DecoderPool.decode("", 'g', '\u0091', '\u0003'));
        }
        final String format = String.format(DecoderPool.decodeByPrimary("", 'D', '\u0005'), DecoderPool.decode("", '\u00c2', '\u00ca', '\u0001'), array[0].getClass().getSimpleName());
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '5', '8', '\u0001'), format);
        CallbackBridge.getInstance().handleTable(array[0]);
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00a8', '\r', '\u0003'), DecoderPool.decode("", 'i', '\u00d6', '\0'));
    }

    // Strings are decoded once when the class loads.
    static {
        LuaBridge2.prefix = "";
        LuaBridge2.tag = "";
        LuaBridge2.keyPrefix = "";
        LuaBridge2.label = "";
        LuaBridge2.separator = "";
        LuaBridge2.suffix = "";
        LuaBridge2.keyPrefix = DecoderPool.decode(LuaBridge2.keyPrefix, '\u00f3', '\u00b0', '\0');
        LuaBridge2.separator = DecoderPool.decodeByPrimary(LuaBridge2.separator, 'C', '\u0002');
        LuaBridge2.prefix = DecoderPool.decodeByPrimary(LuaBridge2.prefix, '\u0084', '\u0001');
        LuaBridge2.suffix = DecoderPool.decodeByPrimary(LuaBridge2.suffix, '\u00e8', '\u0001');
        LuaBridge2.tag = DecoderPool.decode(LuaBridge2.tag, '\u00f9', '\u0088', '\u0003');
        LuaBridge2.label = DecoderPool.decode(LuaBridge2.label, '\u0090', '\u009d', '\u0003');
        methodNames = new String[] { DecoderPool.decodeByPrimary("", '8', '\u0002'), DecoderPool.decode("", '\u00f3', '\u00eb', '\u0003'), DecoderPool.decodeByPrimary("", ')', '\u0004'), DecoderPool.decode("", '*', '[', '\0'), DecoderPool.decodeByPrimary("", '\'', '\u0002') };
    }
}
