package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class MethodRouter implements Library {

    public static String baseName = "";

    static {
        baseName = DecoderPool.decode(baseName, '\u00ff', '\u000b', '\u0001');
    }

    private static Library delegate;
    private static HashMap<String, Integer> methodIndex;

    /**
     * Method name table. The position of each name is the index that
     * {@link #execute(int, Object[])} dispatches on.
     */
    public static final String[] methodNames = {
            DecoderPool.decodeByPrimary("", '\u00fd', '\u0005'),
            DecoderPool.decodeByPrimary("", '"', '\u0004'),
            DecoderPool.decode("", '2', '7', '\u0003'),
            DecoderPool.decodeByPrimary("", '\u00b4', '\u0003'),
            DecoderPool.decode("", '\u00fa', '\u00ba', '\u0002'),
            DecoderPool.decode("", 'W', '\u008e', '\u0002'),
            DecoderPool.decodeByPrimary("", 'j', '\u0002'),
            DecoderPool.decodeByPrimary("", '\u0088', '\u0003'),
            DecoderPool.decodeByPrimary("", '\u0010', '\u0002'),
            DecoderPool.decode("", 't', '\u00f0', '\0'),
            DecoderPool.decode("", '\u00cc', '\u00b4', '\0'),
            DecoderPool.decodeByPrimary("", '\u00ca', '\u0004'),
            DecoderPool.decodeByPrimary("", '\u0006', '\u0003'),
            DecoderPool.decodeByPrimary("", '\u0081', '\u0003'),
            DecoderPool.decode("", '\u0007', '\u009d', '\u0003'),
            DecoderPool.decodeByPrimary("", 'T', '\u0001'),
    };

    // --- Opaque no-op padding helpers ---
    public static int zero() {
        return 0;
    }

    public static int one()      { return 1; }
    public static int fiftySeven() { return 0x39; }
    public static int two()      { return 2; }

    // ---------------------------------------------------------------
    /**
     * Dispatch a native method call.
     * The runtime invokes this with an integer method index; we route it
     * to the correct delegate method below.
     */
    @Override
    public Object[] execute(int methodIdx, Object[] args)
            throws IllegalAccessException, NoSuchMethodException {

        // Invoke the anchor method reflectively before any dispatch.
        String anchorMethod = ErrorDecoder.decodeName("", 'I', '\u0005');
        Method reflectedMethod = RuntimeProbe.class.getMethod(anchorMethod);
        Object[] dummyArgs = new Object[0];
        Object anchor = null;

        try {
            anchor = reflectedMethod.invoke(anchor, dummyArgs);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        }

        // Log the dispatch.
        KonyApplication.getKonyLogger().log(
                1,
                DecoderPool.decode("", 'A', '/', '\u0002'),
                DecoderPool.decode("", '-', 'R', '\u0003')
                        + methodNames[methodIdx]);


        // Lazy-initialise on first call.
        if (delegate == null) {
            android.content.Context appContext = com.solvavo.android.KonyMain.getAppContext();
            delegate = new CipherLibrary(appContext);
            methodIndex = MethodIndexBuilder.buildIndex(delegate);

            String propertyValue = KonyMain.getAppProperty(DecoderPool.decodeByPrimary("", 'Z', '\u0005'));
            if (propertyValue != null
                    && propertyValue.trim().equals(DecoderPool.decodeByPrimary("", '\u0017', '\u0004'))) {
                CipherLibrary.hmacEnabled = true;
            }
        }

        // Route the call to the appropriate delegate method.
        Object[] result = null;
        switch (methodIdx) {

            case 0:
                result = delegate.execute(methodIndex.get(DecoderPool.decode("", '\u00a8', 'v', '\u0001')), args);
                break;

            case 1:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", '+', '}', '\u0001')), args);

            case 2:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char) 59, '\u0002')),  args);

            case 3:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", '\u0096', '\0')),    args);

            case 4:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", '\u00f5', '!', '\u0002')),   args);

            case 5:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", 'T', '\u0004')),                   args);

            case 6:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", '\u00da', '\u00c2', '\u0002')),                 args);

            case 8:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", '\u008c', '\u00b3', '\0')),               args);

            case 9:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", 'L', 'J', '\0')),               args);

            case 10:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char) 83, '\u0001')),                                  args);

            case 11:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", '\u0093', '\u0003')),                      args);

            case 12:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char) 227, '\u0002')),              args);

            case 13:
                return delegate.execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char) 149, '\u0001')),             args);

            case 14:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", 'd', ':', '\u0002')),                    args);

            case 15:
                return delegate.execute(methodIndex.get(DecoderPool.decode("", 'd', '\u0017', '\u0001')),                 args);

            default:
                result = null;
                break;
        }

        return result;
    }

    // ---------------------------------------------------------------
    /** Returns the list of method names registered by this library. */
    @Override
    public String[] getMethods() {
        return methodNames;
    }

    /** Returns the JavaScript namespace under which this library is exposed. */
    @Override
    public String getNameSpace() {
        // Opaque padding.
        int noise = (fiftySeven() + one())
                * fiftySeven()
                % two();
        zero();

        return DecoderPool.decodeByPrimary("", '\u00ca', '\0');
    }

    /** Rethrows the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
