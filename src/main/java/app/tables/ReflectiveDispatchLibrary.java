/*
 * Forwards Library calls to one shared NetworkLibrary instance, which is created with the
 * application context when the first instance is constructed. On every execute call it first looks
 * up a method on SecurityGuard by a decoded name and invokes it statically. Only if that call
 * returns normally does execute decode a key for the incoming index. It maps the key through
 * methodIndex to the delegate's index and calls the delegate. Some indices pass the delegate's
 * result back, others discard it and return null. Any throwable raised along the way is rethrown
 * unchanged through rethrow, even checked ones that execute does not declare.
 */
package app.tables;

import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Library that forwards calls to a {@link NetworkLibrary} delegate.
 * Before each call it reflectively invokes a static check on
 * {@link SecurityGuard}; some indices return the delegate's result,
 * others only run the delegate and return {@code null}.
 */
public class ReflectiveDispatchLibrary implements Library {

    /**
     * Two entries, filled in the static block and returned by getMethods as the same array on
     * every call.
     */
    public static final String[] methodNames = new String[2];

    /**
     * Built once from the delegate by MethodIndexBuilder; static, so it is shared by all instances
     * and must be set by a constructor before execute runs.
     */
    private static HashMap<String, Integer> methodIndex;
    private static Library delegate;

    /**
     * Each key is overwritten once, in the static block, with DecoderPool's output for its initial
     * value.
     */
    public static String keyA = "";
    public static String keyB = "";
    public static String keyC = "";
    public static String keyD = "";
    public static String keyE = "";
    public static String keyF = "";
    public static String keyG = "";
    public static String keyH = "";

    public static int constantZero() { return 0; }
    public static int constantOne() { return 1; }
    public static int constantTwo() { return 2; }
    public static int constantTwentyNine() { return 29; }

    static {
        keyA = DecoderPool.decodeByPrimary(keyA, (char)119, (char)2);
        keyB = DecoderPool.decodeByPrimary(keyB, (char)181, (char)0);
        keyC = DecoderPool.decodeByPrimary(keyC, (char)131, (char)2);
        keyD = DecoderPool.decode(keyD, (char)194, (char)125, (char)3);
        keyE = DecoderPool.decode(keyE, (char)8, (char)206, (char)1);
        keyF = DecoderPool.decodeByPrimary(keyF, (char)65, (char)0);
        keyG = DecoderPool.decodeByPrimary(keyG, (char)85, (char)4);
        keyH = DecoderPool.decodeByPrimary(keyH, (char)185, (char)4);

        int ct = (constantTwentyNine() + constantOne()) * constantTwentyNine() % constantTwo();
        constantZero();
        methodNames[0] = DecoderPool.decodeByPrimary("", (char)86, (char)5);

        methodNames[1] = DecoderPool.decodeByPrimary("", (char)153, (char)0);
    }

    public ReflectiveDispatchLibrary() {
        if (delegate != null) return;
        // The delegate receives the context from KonyMain.getAppContext at the moment the first
        // instance is built.
        delegate = new NetworkLibrary(KonyMain.getAppContext());
        methodIndex = MethodIndexBuilder.buildIndex(delegate);
    }

    @Override
    public final Object[] execute(int i, Object[] objArr) throws IllegalAccessException, NoSuchMethodException {
        try {
            String methodKey;
            Library target;
            HashMap<String, Integer> lookup;

            // Run the guard check first; exceptions it throws propagate unwrapped
            Method m = SecurityGuard.class.getMethod(ErrorDecoder.decodeError("", (char)167, (char)3));
            Object[] args = new Object[0];
            try {
                // The receiver is null because the method is invoked as a static method; the empty
                // array matches its zero parameters.
                m.invoke(null, args);
            } catch (InvocationTargetException ite) {
                // Unwrapping makes the caller see the guard's own exception instead of the
                // reflection wrapper, and leaving here means no delegate method runs for this
                // call.
                throw ite.getCause();
            }

            // Indices 0, 1, 10, 11, 12 and 13 return the delegate's result. Indices 2, 3, 7, 8, 9,
            // 14, 15 and 16 run the delegate and return null. Indices 4 to 6 and all others return
            // null without calling it.
            switch (i) {
                case 0:
                    methodKey = DecoderPool.decode("", (char)85, (char)143, (char)2);
                    target = delegate;
                    lookup = methodIndex;
                    return target.execute(lookup.get(methodKey).intValue(), objArr);
                case 1:
                    methodKey = DecoderPool.decode("", (char)22, (char)145, (char)2);
                    target = delegate;
                    lookup = methodIndex;
                    return target.execute(lookup.get(methodKey).intValue(), objArr);
                case 2:
                    methodKey = DecoderPool.decodeByPrimary("", (char)169, (char)1);
                    target = delegate;
                    lookup = methodIndex;
                    // The delegate's result is discarded; callers of this index always get null.
                    target.execute(lookup.get(methodKey).intValue(), objArr);
                    return null;
                case 3:
                    methodKey = DecoderPool.decodeByPrimary("", (char)66, (char)2);
                    target = delegate;
                    lookup = methodIndex;
                    target.execute(lookup.get(methodKey).intValue(), objArr);
                    return null;
                case 4:
                // For these indices the guard has still run, but nothing is forwarded.
                case 5:
                case 6:
                    return null;
                case 7:
                    methodKey = DecoderPool.decodeByPrimary("", (char)5, (char)3);
                    target = delegate;
                    lookup = methodIndex;
                    target.execute(lookup.get(methodKey).intValue(), objArr);
                    return null;
                case 8:
                    {
                        // The key is decoded inline and resolved through the static fields
                        // directly, which has the same effect as the local copies used elsewhere.
                        delegate.execute(methodIndex.get(DecoderPool.decode("", (char)44, (char)9, (char)2)).intValue(), objArr);
                        int ct = (constantTwentyNine() + constantOne()) * constantTwentyNine() % constantTwo();
                        constantZero();
                        return null;
                    }
                case 9:
                    methodKey = DecoderPool.decodeByPrimary("", (char)118, (char)4);
                    target = delegate;
                    lookup = methodIndex;
                    target.execute(lookup.get(methodKey).intValue(), objArr);
                    return null;
                case 10:
                    methodKey = DecoderPool.decodeByPrimary("", (char)83, (char)3);
                    target = delegate;
                    lookup = methodIndex;
                    return target.execute(lookup.get(methodKey).intValue(), objArr);
                case 11:
                    methodKey = DecoderPool.decodeByPrimary("", (char)128, (char)2);
                    target = delegate;
                    lookup = methodIndex;
                    // Breaking reaches the shared return after the switch, so index 11 returns the
                    // delegate's result like the cases that return directly.
                    break;
                case 12:
                    methodKey = DecoderPool.decodeByPrimary("", (char)170, (char)0);
                    target = delegate;
                    lookup = methodIndex;
                    return target.execute(lookup.get(methodKey).intValue(), objArr);
                case 13:
                    methodKey = DecoderPool.decode("", (char)27, (char)217, (char)1);
                    // Same lookup as the other cases, without copying the fields into locals
                    // first.
                    return delegate.execute(methodIndex.get(methodKey).intValue(), objArr);
                case 14:
                    methodKey = DecoderPool.decodeByPrimary("", (char)236, (char)1);
                    delegate.execute(methodIndex.get(methodKey).intValue(), objArr);
                    return null;
                case 15:
                    methodKey = DecoderPool.decode("", (char)87, (char)112, (char)2);
                    target = delegate;
                    lookup = methodIndex;
                    target.execute(lookup.get(methodKey).intValue(), objArr);
                    return null;
                case 16:
                    methodKey = DecoderPool.decodeByPrimary("", (char)93, (char)0);
                    target = delegate;
                    lookup = methodIndex;
                    target.execute(lookup.get(methodKey).intValue(), objArr);
                    return null;
                default:
                    return null;
            }
            // A key missing from methodIndex yields null from get, and the unboxing throws
            // NullPointerException, which the catch below rethrows.
            return target.execute(lookup.get(methodKey).intValue(), objArr);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String[] getMethods() {
        int ct = (constantTwentyNine() + constantOne()) * constantTwentyNine() % constantTwo();
        constantZero();
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        // constantOne returns 1, so the default branch is taken; both exits return the same
        // decoded string.
        switch (constantOne()) {
            case 0: {
                int ct = (constantTwentyNine() + constantOne()) * constantTwentyNine() % constantTwo();
                constantZero();
                break;
            }
            default:
                int ct = (constantTwentyNine() + constantOne()) * constantTwentyNine() % constantTwo();
                constantZero();
                return DecoderPool.decode("", (char)96, (char)72, (char)3);
        }
        return DecoderPool.decode("", (char)96, (char)72, (char)3);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
