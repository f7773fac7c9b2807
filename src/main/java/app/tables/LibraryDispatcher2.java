package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class LibraryDispatcher2 implements Library {

    private static HashMap<String, Integer> methodIndex;
    private static Library delegate;
    public static String decodedValue = DecoderPool.decodeByPrimary("", '\u00e6', '\u0000');
    public static final String[] methodNames = {DecoderPool.decodeByPrimary("", 'X', '\u0004'), DecoderPool.decodeByPrimary("", '\u00f4', '\u0000'), DecoderPool.decodeByPrimary("", '\u0015', '\u0005'), DecoderPool.decodeByPrimary("", '#', '\u0004'), DecoderPool.decodeByPrimary("", '\u00d2', '\u0001'), DecoderPool.decodeByPrimary("", '\u009b', '\u0005'), DecoderPool.decode("", ']', '\u00ae', '\u0001'), DecoderPool.decode("", '\u00c0', '\u00f6', '\u0000'), DecoderPool.decode("", '\u00f3', 'N', '\u0003') };
    
    public LibraryDispatcher2() {
        if (LibraryDispatcher2.delegate != null) {
            return;
        }
        LibraryDispatcher2.delegate = LibraryFactory.createLibrary();
        LibraryDispatcher2.methodIndex = MethodIndexBuilder.buildIndex(LibraryDispatcher2.delegate);
    }
    
    // Forwards each call to the delegate's method registered under the decoded name.
    @Override
    public final Object[] execute(final int idx, final Object[] array) throws IllegalAccessException, NoSuchMethodException {
        switch (idx) {
            case 0: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decodeByPrimary("", '\t', '\u0000')), array);
            }
            case 1: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decodeByPrimary("", 'J', '\u0004')), array);
            }
            case 2: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decode("", '\u00bb', 'i', '\u0001')), array);
            }
            case 3: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decodeByPrimary("", 'o', '\u0005')), array);
            }
            case 4: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decode("", '\u00d6', '\u0082', '\u0001')), array);
            }
            case 5: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decodeByPrimary("", '\u0013', '\u0005')), array);
            }
            case 6: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decode("", '\u0001', '+', '\u0003')), array);
            }
            case 7: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decode("", 'h', '<', '\u0002')), array);
            }
            case 8: {
                return LibraryDispatcher2.delegate.execute((int)LibraryDispatcher2.methodIndex.get(DecoderPool.decode("", 'W', '\u00e1', '\u0003')), array);
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public String[] getMethods() {
        return LibraryDispatcher2.methodNames;
    }
    
    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", '\u009a', '\u0004');
    }
}
