package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class DelegatingLibrary2 implements Library {
    public static final String[] methodNames;
    public static String entryKey = "";
    private static Library delegate;
    private static HashMap<String, Integer> indexMap;

    static {
        entryKey = DecoderPool.decodeByPrimary(entryKey, 'ñ', '\u0002');
        methodNames = new String[]{DecoderPool.decode("", 'Ø', '\u00ad', '\u0002'), DecoderPool.decode("", 'q', 'm', '\u0003'), DecoderPool.decodeByPrimary("", 'è', '\u0004'), DecoderPool.decodeByPrimary("", ']', '\u0000'), DecoderPool.decodeByPrimary("", 'q', '\u0004'), DecoderPool.decode("", 'û', '\u0080', '\u0000')};
    }

    public DelegatingLibrary2() {
        if (delegate == null) {
            delegate = LibraryFactory.createDelegate();
            indexMap = MethodIndexBuilder.buildIndex(delegate);
        }
    }

    // Forwards each method to the delegate, looked up by its registered name.
    @Override
    public Object[] execute(int i, Object[] objArr) throws IllegalAccessException, NoSuchMethodException {
        Library lib = delegate;
        HashMap<String, Integer> map = indexMap;
        String key = "";
        switch (i) {
            case 0:
                key = DecoderPool.decode("", 'v', '¿', '\u0001');
                break;
            case 1:
                key = DecoderPool.decodeByPrimary("", '\u009b', '\u0001');
                break;
            case 2:
                key = DecoderPool.decodeByPrimary("", 'L', '\u0002');
                return lib.execute(map.get(key), objArr);
            case 3:
                key = DecoderPool.decode("", '\u0002', 'R', '\u0000');
                return lib.execute(map.get(key), objArr);
            case 4:
                key = DecoderPool.decode("", 'È', '#', '\u0001');
                break;
            case 5:
                key = DecoderPool.decode("", 'ã', 'ö', '\u0001');
                break;
            default:
                return null;
        }
        return lib.execute(map.get(key), objArr);
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", 'E', '\u008d', '\u0000');
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }
}
