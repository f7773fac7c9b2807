/*
 * Exposes seven script-callable entry points and forwards each one to a single LocationLib
 * instance that is created on first use. Every execute call first runs a no-argument RuntimeProbe
 * method by reflection, then logs the requested name, then builds the delegate and a name-to-index
 * map with MethodIndexBuilder if this is the first call. Each public index from 0 to 6 is turned
 * into a delegate index by looking up a fixed name in that map, so the two numberings need not
 * match. The delegate and the map are static and shared by all instances.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class DispatchLibrary3 implements Library {

    /**
     * Position i in this array names the operation handled by case i in execute, and getMethods
     * hands out this same array, so the order must stay in step with the switch.
     */
    public static final String[] methods;

    private static String nameSpace = "";

    static {
        nameSpace = DecoderPool.decodeByPrimary(nameSpace, (char) 34, (char) 0);
        methods = new String[]{
                DecoderPool.decode("", (char) 155, (char) 151, (char) 3),
                DecoderPool.decodeByPrimary("", (char) 138, (char) 3),
                DecoderPool.decodeByPrimary("", (char) 18, (char) 3),
                DecoderPool.decode("", (char) 106, (char) 235, (char) 2),
                DecoderPool.decode("", (char) 151, (char) 175, (char) 1),
                DecoderPool.decodeByPrimary("", (char) 74, (char) 1),
                DecoderPool.decode("", (char) 96, (char) 34, (char) 0)};
    }

    /**
     * Assigned only in execute and never set back to null, so releaseDelegate and any later calls
     * keep reusing the same LocationLib.
     */
    private static Library delegate;
    private static HashMap<String, Integer> methodIndex;


    public static int zeroValue () {

        return 0;
    }

    public static int oneValue () {

        return 1;
    }

    /**
     * The cast holds because execute only ever assigns a LocationLib, and basePath is cleared even
     * when no delegate exists yet.
     */
    public static void releaseDelegate() {

        if (delegate != null) {
            LocationLib temp =  (LocationLib) delegate;
            temp.refresh();
        }

        DatabaseBridge.basePath = null;

    }

    public static int eightValue () {

        return 8;
    }

    public static int twoValue () {

        return 2;
    }

    @Override
    public Object[] execute(int methodIndex, Object[] parameters) throws IllegalAccessException, NoSuchMethodException {

        // Reflective call; the target's own exception is rethrown unwrapped
        try {
            // Runs before any logging or delegate setup, so if the probe throws, nothing is
            // dispatched.
            RuntimeProbe.class
                    .getMethod(NameDecoder
                            .decodeName("", (char) 33, (char) 14, (char) 2))
                    .invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
            // Unwrapping the InvocationTargetException lets the probe's own exception reach the
            // caller exactly as it was thrown.
            throw sneakyThrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }

        // methodIndex must lie between 0 and 6, because methods has seven entries and any other
        // value throws ArrayIndexOutOfBoundsException at this lookup.
        KonyApplication.getKonyLogger().log(1,
                DecoderPool.decodeByPrimary("", (char) 84, (char) 0),
                DecoderPool.decode("", (char) 181, (char) 71, (char) 2)
                        + methods[methodIndex]);

        if (DispatchLibrary3.delegate == null) {
            LocationLib tempObject = new LocationLib();
            DispatchLibrary3.delegate = tempObject;
            DispatchLibrary3.methodIndex = MethodIndexBuilder.buildIndex(DispatchLibrary3.delegate);
        }

        // Each case looks up a fixed name in the map built above. If that name is absent, get
        // returns null and intValue throws NullPointerException.
        switch (methodIndex) {

            case 0:

                return DispatchLibrary3.delegate.execute(DispatchLibrary3.methodIndex.get(
                        DecoderPool.decode("", (char) 44, (char) 1, (char) 0))
                        .intValue(), parameters);

            case 1:

                return DispatchLibrary3.delegate.execute(DispatchLibrary3.methodIndex.get(
                        DecoderPool.decode("", (char) 32, (char) 254, (char) 3))
                        .intValue(), parameters);


            case 2:

                return DispatchLibrary3.delegate.execute(DispatchLibrary3.methodIndex.get(
                        DecoderPool.decode("", (char) 178, (char) 165, (char) 2))
                        .intValue(), parameters);


            case 3:

                return DispatchLibrary3.delegate.execute(DispatchLibrary3.methodIndex.get(
                        DecoderPool.decodeByPrimary("", (char) 193, (char) 3))
                        .intValue(), parameters);

            case 4:

                return DispatchLibrary3.delegate.execute(DispatchLibrary3.methodIndex.get(
                        DecoderPool.decodeByPrimary("", (char) 138, (char) 5))
                        .intValue(), parameters);

            case 5:

                return DispatchLibrary3.delegate.execute(DispatchLibrary3.methodIndex.get(
                        DecoderPool.decode("", (char) 250, (char) 120, (char) 3))
                        .intValue(), parameters);

            case 6:

                return DispatchLibrary3.delegate.execute(DispatchLibrary3.methodIndex.get(
                        DecoderPool.decodeByPrimary("", (char) 187, (char) 4))
                        .intValue(), parameters);

            default:

                return null;
        }
    }

    @Override
    public String[] getMethods() {

        return methods;
    }

    @Override
    public String getNameSpace() {

        // A new string is built on each call instead of reading the static nameSpace field.
        return DecoderPool.decodeByPrimary("", (char) 151, (char) 1);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
