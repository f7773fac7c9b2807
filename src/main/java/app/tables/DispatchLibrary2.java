/*
 * Forwards five Lua-visible methods to a delegate Library by name. Each index of this class
 * selects a method name, and methodIndex turns that name into the delegate's own index. The
 * delegate's result is returned unchanged. The delegate and the index table are static: the first
 * constructor call creates them and every later instance reuses them.
 */
package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

public class DispatchLibrary2 implements Library {

    private static HashMap<String, Integer> methodIndex;
    private static Library delegate;
    public static String lookupName = "";
    public static final String[] methods;

    static {
        lookupName = DecoderPool.decodeByPrimary(lookupName, (char) 123, (char) 1);
        methods = new String[]{
            DecoderPool.decodeByPrimary("", (char) 208, (char) 1),
            DecoderPool.decodeByPrimary("", (char) 210, (char) 0),
            DecoderPool.decode("", (char) 159, (char) 17, (char) 0),
            DecoderPool.decodeByPrimary("", (char) 196, (char) 1),
            DecoderPool.decode("", (char) 119, (char) 168, (char) 2),
        };
    }
    
    public DispatchLibrary2() {
        // The delegate and its name-to-index table are shared by all instances
        if (delegate == null) {
            delegate = LibraryFactory.create();
            // Built right after create because the index is derived from this same delegate's
            // methods.
            methodIndex = MethodIndexBuilder.buildIndex(delegate);
        }
    }

    @Override
    public final Object[] execute(int method, Object[] args) throws NoSuchMethodException, IllegalAccessException {
        switch (method) {
            case 0:
                // If the name is missing from methodIndex, get returns null and intValue throws
                // NullPointerException before the delegate is called.
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 137, (char) 140, (char) 0)).intValue(), args);
            case 1:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char) 78, (char) 1)).intValue(), args);
            case 2:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", (char) 197, (char) 120, (char) 3)).intValue(), args);
            case 3:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char) 184, (char) 3)).intValue(), args);
            case 4:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char) 216, (char) 0)).intValue(), args);
            // Indices outside 0 to 4 return null without reaching the delegate.
            default:
                return null;
        }
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char) 228, (char) 5);
    }

    @Override
    public String[] getMethods() {
        return methods;
    }
}
