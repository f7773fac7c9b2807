package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class LibraryRouter implements Library {
    public static String lookupKey = "";

    static {
        lookupKey = DecoderPool.decodeByPrimary(lookupKey, 'L', '\u0002');
    }

    @Override
    public Object[] execute(int index, Object[] parameters) throws IllegalAccessException, NoSuchMethodException {
        if (delegate == null) {
            delegate = new DelegateLibrary();
            indexByName = MethodIndexBuilder.buildIndex(delegate);
        }

        if (index == 0) {
            return delegate.execute(indexByName.get(DecoderPool.decodeByPrimary("", '5', '\u0003')), parameters);
        } else if (index == 1) {
            return delegate.execute(indexByName.get(DecoderPool.decodeByPrimary("", '\u001c', '\u0002')), parameters);
        } else if (index == 2) {
            return delegate.execute(indexByName.get(DecoderPool.decodeByPrimary("", '\u001d', '\u0003')), parameters);
        } else {
            return null;
        }
    }

    private static Library delegate = null;
    private static HashMap<String, Integer> indexByName = null;

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", 'Ï', '\u0019', '\u0001');
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    public static final String[] methodNames = {
            DecoderPool.decode("", 'â', 'u', '\u0003'),
            DecoderPool.decodeByPrimary("", '\u000f', '\u0002'),
            DecoderPool.decodeByPrimary("", '´', '\u0001') };
}
