/*
 * Forwards thirteen script-visible operations to a delegate Library that LibraryFactory creates.
 * execute turns each fixed index from 0 to 12 into a name, looks that name up in methodIndex to
 * get the delegate's own index, and calls delegate.execute with the unchanged args. The delegate
 * and index live in static fields that the first constructor call fills, so an instance must be
 * built before execute runs. Indices outside 0 to 12 return null instead of raising an error.
 */
package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class LibraryDispatcher3 implements Library {

    private static Library delegate;
    /**
     * Built from the delegate by MethodIndexBuilder and maps method names to the delegate's own
     * execute indices.
     */
    private static HashMap<String, Integer> methodIndex;
    public static final String[] methods;
    public static String nameSpace;

    static {
        nameSpace = "";
        nameSpace = DecoderPool.decodeSimple(nameSpace, (char) 0xe7, (char) 2);
        // Holds thirteen names, one per execute case. getMethods returns this same array instance
        // and not a copy.
        methods = new String[]{DecoderPool.decodeSimple("", (char) 0xb5, (char) 0),
                DecoderPool.decode("", (char) 15, (char) 0xb8, (char) 3),
                DecoderPool.decode("", (char) 28, 'w', (char) 1),
                DecoderPool.decodeSimple("", (char) 68, (char) 2),
                DecoderPool.decode("", (char) 86, (char) 0xcc, (char) 2),
                DecoderPool.decode("", (char) 116, (char) 0x97, (char) 3),
                DecoderPool.decodeSimple("", (char) 0xb0, (char) 3),
                DecoderPool.decodeSimple("", (char) 33, (char) 2),
                DecoderPool.decodeSimple("", (char) 50, (char) 2),
                DecoderPool.decodeSimple("", (char) 158, (char) 5),
                DecoderPool.decodeSimple("", (char) 127, (char) 4),
                DecoderPool.decodeSimple("", (char) 247, (char) 5),
                DecoderPool.decodeSimple("", (char) 0xd9, (char) 4)};
    }

    // The delegate and its method index are shared by all instances
    public LibraryDispatcher3() {
        // Only the first construction creates the delegate and builds its index; later instances
        // reuse both.
        if (delegate == null) {
            delegate = LibraryFactory.createLibrary();
            methodIndex = MethodIndexBuilder.buildIndex(delegate);
        }
    }

    @Override
    public final Object[] execute(int idx, Object[] args) throws IllegalAccessException, NoSuchMethodException {
        switch (idx) {
            case 0:
                // If the decoded name is missing from methodIndex, get returns null and intValue
                // throws NullPointerException before the delegate is reached.
                return delegate.execute(methodIndex.get(DecoderPool.decodeSimple("", (char) 0x67, (char) 5)).intValue(), args);
            case 1:
                return delegate.execute(methodIndex.get(DecoderPool.decodeSimple("", (char) 0x1f, (char) 0)).intValue(), args);
            case 2:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 14, (char) 244, (char) 3)).intValue(), args);
            case 3:
                return delegate.execute(methodIndex.get(DecoderPool.decodeSimple("", (char) 24, (char) 3)).intValue(), args);
            case 4:
                return delegate.execute(methodIndex.get(DecoderPool.decodeSimple("", (char) 77, (char) 2)).intValue(), args);
            case 5:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 0xc6, (char) 0xa8, (char) 3)).intValue(), args);
            case 6:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 0x80, (char) 0xc5, (char) 1)).intValue(), args);
            case 7:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 0x75, (char) 141, (char) 1)).intValue(), args);
            case 8:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 94, (char) 189, (char) 3)).intValue(), args);
            case 9:
                return delegate.execute(methodIndex.get(DecoderPool.decodeSimple("", (char) 22, (char) 3)).intValue(), args);
            case 10:
                return delegate.execute(methodIndex.get(DecoderPool.decodeSimple("", (char) 151, (char) 1)).intValue(), args);
            case 11:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 0xd7, (char) 0xb, (char) 3)).intValue(), args);
            case 12:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 87, (char) 0xab, (char) 2)).intValue(), args);
        }
        // Reached for any idx outside 0 to 12, so the caller gets null instead of an exception.
        return null;
    }

    @Override
    public String[] getMethods() {
        return methods;
    }

    @Override
    public String getNameSpace() {
        // Decodes a fresh string on each call and does not read the static nameSpace field.
        return DecoderPool.decodeSimple("", (char) 0x71, (char) 4);
    }
}
