/*
 * Forwards script calls to a delegate library created by LibraryFactory. Each local index from 0
 * to 9 is translated into the delegate's own index by looking up a name in a map built by
 * MethodIndexBuilder. Index 10 is handled locally: it validates four arguments and passes them to
 * ControlHandler.configure. The delegate and the map are static, so they are shared by all
 * instances and are filled in by the first constructor call; execute depends on at least one
 * instance having been constructed.
 */
package app.tables;

import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;

import java.util.HashMap;

public class DispatchLibrary5 implements Library {
    public static String namespaceName = "";

    public static final String[] methodNames;

    static {
        namespaceName = DecoderPool.decodeByPrimary(namespaceName, (char)0xCD, (char)2);
        methodNames = new String[]{
                DecoderPool.decodeByPrimary("", (char)94, (char)1),
                DecoderPool.decodeByPrimary("", (char)56, (char)1),
                DecoderPool.decode("", (char)119, (char)108, (char)1),
                DecoderPool.decode("", (char)174, (char)213, (char)3),
                DecoderPool.decodeByPrimary("", (char)237, (char)1),
                DecoderPool.decodeByPrimary("", (char)15, (char)2),
                DecoderPool.decode("", (char)162, (char)247, (char)1),
                DecoderPool.decodeByPrimary("", (char)209, (char)0),
                DecoderPool.decode("", (char)229, (char)82, (char)0),
                DecoderPool.decode("", (char)167, (char)175, (char)2)
        };
    }

    private static Library delegate = null;
    /**
     * Maps method names to the delegate's indexes, so local indexes stay stable even if the
     * delegate orders its methods differently.
     */
    private static HashMap<String, Integer> indexByName;
    
    public DispatchLibrary5() {
        // Only the first construction creates the delegate and builds its index; later instances
        // reuse both.
        if (delegate != null) {
            return;
        }
        delegate = LibraryFactory.createLibrary();
        indexByName = MethodIndexBuilder.buildIndex(delegate);
    }

    @Override
    public final Object[] execute(int i, Object[] objects) throws IllegalAccessException, NoSuchMethodException {
        String key;

        switch (i) {
            case 0:
                key = DecoderPool.decode("", (char)71, (char)127, (char)1);
                // The Integer from the map is unboxed to an int, so a name missing from the
                // delegate's index throws NullPointerException.
                return delegate.execute(indexByName.get(key), objects);
            case 1:
                key = DecoderPool.decodeByPrimary("", (char)185, (char)0);
                return delegate.execute(indexByName.get(key), objects);
            case 2:
                key = DecoderPool.decodeByPrimary("", (char)67, (char)4);
                return delegate.execute(indexByName.get(key), objects);
            case 3:
                key = DecoderPool.decode("", (char)144, (char)245, (char)2);
                return delegate.execute(indexByName.get(key), objects);
            case 4:
                key = DecoderPool.decodeByPrimary("", (char)202, (char)4);
                return delegate.execute(indexByName.get(key), objects);
            case 5:
                key = DecoderPool.decodeByPrimary("", (char)242, (char)4);
                return delegate.execute(indexByName.get(key), objects);
            case 6:
                key = DecoderPool.decode("", (char)113, (char)107, (char)3);
                return delegate.execute(indexByName.get(key), objects);
            case 7:
                key = DecoderPool.decode("", (char)40, (char)18, (char)0);
                return delegate.execute(indexByName.get(key), objects);
            case 8:
                key = DecoderPool.decode("", (char)73, (char)75, (char)3);
                return delegate.execute(indexByName.get(key), objects);
            case 9:
                key = DecoderPool.decodeByPrimary("", (char)85, (char)5);
                return delegate.execute(indexByName.get(key), objects);
            case 10:
            {
                // Validate arguments count and types.
                Object callIntf = (objects != null && objects.length == 4) ? MethodIndexBuilder.unwrapValue(objects[3]) : null;

                // Exactly four arguments are required: a String property, a Double value (script
                // numbers arrive as Double), and a fourth argument whose unwrapped value is
                // non-null. Any failure raises a LuaError with code 11001.
                if (objects == null || objects.length != 4 || !(objects[1] instanceof String) || !(objects[2] instanceof Double) || callIntf == null) {
                    throw new LuaError(DecoderPool.decodeByPrimary("", (char)14, (char)3), 11001);
                }
                // A first argument that is not a ControlHandler throws ClassCastException, and so
                // does an unwrapped fourth value that is not a Boolean.
                ControlHandler handler = (ControlHandler) objects[0];
                String property = (String) objects[1];
                // intValue truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
                int value = ((Double) objects[2]).intValue();

                handler.configure(property, value, (Boolean) callIntf);
            }
                return null;
        }
        // Indexes above 10 or below 0 return null without calling the delegate.
        return null;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char)101, (char)3);
    }
}
