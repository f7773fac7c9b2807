package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class RoutingLibrary implements Library {
    public static final String[] methodNames;
    public static String entryKey = "";
    private static Library delegate;
    private static HashMap<String, Integer> indexMap;

    static {
        entryKey = DecoderPool.decodeByPrimary(entryKey, '\u0099', '\u0004');
        methodNames = new String[]{DecoderPool.decodeByPrimary("", '\u0004', '\u0000'), DecoderPool.decode("", 'Ù', ']', '\u0000'), DecoderPool.decodeByPrimary("", 'l', '\u0003'), DecoderPool.decodeByPrimary("", '\u008f', '\u0000'), DecoderPool.decodeByPrimary("", '\u0089', '\u0004'), DecoderPool.decode("", '\u0083', 'J', '\u0003'), DecoderPool.decodeByPrimary("", 'Ê', '\u0003'), DecoderPool.decodeByPrimary("", 'V', '\u0004'), DecoderPool.decode("", ')', 'ø', '\u0002'), DecoderPool.decodeByPrimary("", 'S', '\u0001')};
    }

    public RoutingLibrary() {
        if (delegate == null) {
            delegate = LibraryFactory.createRoute();
            indexMap = MethodIndexBuilder.buildIndex(delegate);
        }
    }

    // Forwards each method to the delegate, looked up by its registered name.
    @Override
    public final Object[] execute(int i, Object[] objArr) throws IllegalAccessException, NoSuchMethodException {
        Library lib = delegate;
        HashMap<String, Integer> map = indexMap;
        String key = "";
        switch (i) {
            case 0:
                key = DecoderPool.decodeByPrimary("", '¸', '\u0001');
                break;
            case 1:
                key = DecoderPool.decode("", 'X', 'Ý', '\u0002');
                break;
            case 2:
                key = DecoderPool.decodeByPrimary("", '\b', '\u0003');
                break;
            case 3:
                key = DecoderPool.decode("", 'Ý', '¦', '\u0000');
                return lib.execute(map.get(key), objArr);
            case 4:
                key = DecoderPool.decode("", 'ó', 'j', '\u0002');
                break;
            case 5:
                key = DecoderPool.decodeByPrimary("", '\u000f', '\u0005');
                break;
            case 6:
                key = DecoderPool.decode("", 'Ý', 'I', '\u0001');
                break;
            case 7:
                key = DecoderPool.decode("", '\u0088', 'd', '\u0000');
                return lib.execute(map.get(key), objArr);
            case 8:
                key = DecoderPool.decodeByPrimary("", 's', '\u0001');
                break;
            case 9:
                key = DecoderPool.decodeByPrimary("", 'N', '\u0002');
                break;
            default:
                return null;
        }
        return lib.execute(map.get(key), objArr);
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", '«', '\u0003');
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }
}
