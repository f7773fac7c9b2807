package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class NativeLibrary implements Library {
    private static Library library = null;
    private static HashMap<java.lang.String, java.lang.Integer> methodIndex;
    public static java.lang.String nameSpace = "";

    public static final java.lang.String[] methodNames;

    public NativeLibrary() {
        if (library != null) {
            return;
        }
        library = LibraryFactory.create();
        methodIndex = MethodIndexBuilder.buildIndex(library);
    }

    static {
        nameSpace = DecoderPool.decodeByPrimary(nameSpace, '#', '\u0001');
        methodNames = new java.lang.String[]{DecoderPool.decodeByPrimary("", '\u00d3', '\u0004'), DecoderPool.decodeByPrimary("", '\u00ec', '\u0001')};
    }

    // Resolves the backing library's method name for the index and forwards the call
    @Override
    public final Object[] execute(int methodIndex, Object[] params) throws IllegalAccessException, NoSuchMethodException {
        java.lang.String index;
        switch (methodIndex) {
            case 0:
                index = DecoderPool.decodeByPrimary("", '\u0006', '\u0005');
                break;
            case 1:
                index = DecoderPool.decode("", '}', '8', '\u0002');
                break;
            default:
                return null;
        }
        return library.execute(NativeLibrary.methodIndex.get(index).intValue(), params);
    }

    @Override
    public java.lang.String[] getMethods() {
        return methodNames;
    }

    @Override
    public java.lang.String getNameSpace() {
        return DecoderPool.decode("", 'î', 'q', '\u0001');
    }
}
