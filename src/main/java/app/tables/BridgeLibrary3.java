/*
 * Exposes a two-method script library whose instances are CipherKeyHolder objects. createInstance
 * builds a holder from one or two script arguments, and execute runs the method at a given index
 * on a holder passed as the first parameter. The method names and tag strings are computed once by
 * DecoderPool in the static initializer and shared by every call. Before dispatching, execute
 * reflectively invokes a no-argument static method of SecurityGuard, and anything that method
 * throws escapes to the caller.
 */
package app.tables;

import com.solvavo.libintf.JSLibrary;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.solvavo.android.KonyApplication;

public class BridgeLibrary3 extends JSLibrary
{
    private static String tagBase = "";
    private static String tagPrefix = "";
    private static String tagSuffix = "";
    // Method names supported by this library
    private static final String[] methodNames;

    static {
        int c = constSeventyFive();
        int d = (constOne() + c);
        int result = (c * d) % constTwo();

        tagBase = DecoderPool.decode(tagBase, (char)0x56, (char)0x58, (char)3);
        tagPrefix = DecoderPool.decodeByPrimary(tagPrefix, (char)158, (char)3);
        tagSuffix = DecoderPool.decodeByPrimary(tagSuffix, (char) 0x2B, (char)3);

        // The order here fixes the binding: index 0 runs readAsString and index 1 runs
        // getSecondaryResult in execute, and getMethods returns this same array.
        methodNames = new String[]{
                DecoderPool.decode("", (char) 0x85, (char) 0x8C, (char) 2),
                DecoderPool.decodeByPrimary("", (char) 0x31, (char) 0)
        };
    }

    public static int constZero() {
        return 0;
    }

    public static int constOne() {
        return 1;
    }

    public static int constTwo() {
        return 2;
    }

    public static int constSeventyFive() {
        return 0x4B;
    }
    
    @Override
    public Object createInstance(Object[] args, long vmRef)
    {
        try {
            // With two or more arguments, the second must be an Integer; any other type throws
            // ClassCastException, and null throws NullPointerException on unboxing. Arguments
            // after the second are ignored. An empty array fails on args[0] with
            // ArrayIndexOutOfBoundsException.
            if (args.length > 1) {
                Object firstParam = args[0];
                int secondParam = (Integer) args[1];
                return new CipherKeyHolder(firstParam, secondParam, vmRef);
            }
            else {
                Object param = args[0];

                return new CipherKeyHolder(param, vmRef);
            }
        } finally {
            int c = constSeventyFive();
            int d = (c + constOne());
            int result = (c * d) % constTwo();
        }
    }

    /**
     * Executes a named method or function defined in the class
     */
    @Override
    public Object[] execute(int funcIdx, Object[] params)
    {
        // Run the hook method before dispatching; its failures propagate unchanged
        try {
            // getMethod finds only public methods. A lookup failure such as NoSuchMethodException
            // is also caught below and rethrown through sneakyThrow.
            Method hook = SecurityGuard.class.getMethod(StringDecoder.decode("", (char)0xEA, (char)0));
            try {
                hook.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwrapping the reflection wrapper lets the caller see the hook's own exception
                // type.
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

        // Any funcIdx other than 0 or 1 fails here with ArrayIndexOutOfBoundsException, before the
        // switch runs.
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", (char)0x82, (char)0x85, (char)0), DecoderPool.decodeByPrimary("", (char)0xCB, (char)0x3) +methodNames[funcIdx]);

        Object result = null;
        CipherKeyHolder b = null;
        // An empty params array leaves b null, so the call returns null. A first parameter that is
        // not a CipherKeyHolder throws ClassCastException.
        if(params.length < 1) {

        } else {
            b = (CipherKeyHolder) params[0];
        }

        if (b == null) {
            return null;
        }
        switch(funcIdx) {
        case 0: {
            result = b.readAsString();
            int c = BridgeLibrary3.constSeventyFive();
            int d = (c + BridgeLibrary3.constOne());
            int res = (d * c) % BridgeLibrary3.constTwo();
            constZero();
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)0xC7, (char)0), DecoderPool.decode("", (char)0x29, (char)0x7E, (char)0) +methodNames[funcIdx]);
            break;
        }
        case 1: {
            result = b.getSecondaryResult();
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", (char)41, (char)3), DecoderPool.decodeByPrimary("", (char)0x53, (char)2) +methodNames[funcIdx]);
            break;
        }
        default:
        }

        // A null result yields null rather than a one-element array holding null.
        return result==null ? null : new Object[] {result};
    }
    
    /**
     * Return an array of method names defined in this class to bind them with the table
     */
    @Override
    public String[] getMethods()
    {
        String[] result = methodNames;
        int c = BridgeLibrary3.constSeventyFive();
        int d = (c + BridgeLibrary3.constOne());
        int res = (c * d) % BridgeLibrary3.constTwo();
        constZero();
        return result;
    }

    /**
     * Return the name to be used as a namespace
     */
    @Override
    public String getNameSpace()
    {
        // The namespace is recomputed by DecoderPool on every call rather than cached.
        String ns = DecoderPool.decode("", (char)0x2A, (char)0x30, (char)3);
        int c = BridgeLibrary3.constSeventyFive();
        int d = (c + BridgeLibrary3.constOne());
        int result = (c * d) % BridgeLibrary3.constTwo();
        BridgeLibrary3.constZero();
        return ns;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so that the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
