/*
 * Routes calls made through the Library interface to one shared SensorLib instance. The first
 * constructor call creates that delegate and builds methodIndex from it, and every later instance
 * reuses both static fields. execute turns an incoming index into a decoded key and looks that key
 * up in methodIndex to get the delegate's own method index. It then returns whatever the delegate
 * returns. getMethods and getNameSpace answer from strings decoded through DecoderPool.
 */
package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

/**
 * Library that forwards every call to a {@link SensorLib} delegate,
 * translating the incoming index into the delegate's own method index
 * through a decoded lookup key.
 */
public class DispatchLibrary4 implements Library {

    /**
     * Maps decoded keys to the delegate's method indices. It is static and set only by the
     * constructor, so execute needs at least one instance to have been constructed, or it
     * dereferences null.
     */
    private static HashMap<String, Integer> methodIndex;
    private static Library delegate;

    /**
     * Each key is replaced once, in the static block, by DecoderPool's result for its own initial
     * value and the given char arguments.
     */
    private static String lookupKeyA = "";
    public static String lookupKeyB = "";
    public static String lookupKeyC = "";
    public static String lookupKeyD = "";
    public static String lookupKeyE = "";
    public static String lookupKeyF = "";
    public static String lookupKeyG = "";
    public static String lookupKeyH = "";
    public static String lookupKeyI = "";

    /**
     * Eight entries, filled once in the static block and handed out by getMethods.
     */
    private static final String[] methodNames;

    static {
        lookupKeyA = DecoderPool.decodeByPrimary(lookupKeyA, (char)146, (char)4);
        lookupKeyB = DecoderPool.decode(lookupKeyB, (char)43, (char)57, (char)0);
        lookupKeyC = DecoderPool.decode(lookupKeyC, (char)36, (char)35, (char)1);
        lookupKeyD = DecoderPool.decodeByPrimary(lookupKeyD, (char)170, (char)1);
        lookupKeyE = DecoderPool.decode(lookupKeyE, (char)196, (char)238, (char)2);
        lookupKeyF = DecoderPool.decode(lookupKeyF, (char)219, (char)29, (char)1);
        lookupKeyG = DecoderPool.decode(lookupKeyG, (char)8, (char)245, (char)2);
        lookupKeyH = DecoderPool.decode(lookupKeyH, (char)174, (char)40, (char)1);
        lookupKeyI = DecoderPool.decode(lookupKeyI, (char)43, (char)104, (char)3);

        // The names are built in a local array and assigned at the end because the final field can
        // be assigned only once.
        String[] names = new String[8];
        names[0] = DecoderPool.decodeByPrimary("", (char)87, (char)4);
        names[1] = DecoderPool.decodeByPrimary("", (char)152, (char)5);
        names[2] = DecoderPool.decode("", (char)170, (char)89, (char)1);
        names[3] = DecoderPool.decodeByPrimary("", (char)134, (char)2);
        names[4] = DecoderPool.decodeByPrimary("", (char)252, (char)1);
        names[5] = DecoderPool.decode("", (char)110, (char)72, (char)1);
        names[6] = DecoderPool.decode("", (char)115, (char)44, (char)3);
        names[7] = DecoderPool.decodeByPrimary("", (char)44, (char)5);
        methodNames = names;
    }

    /**
     * Only the first construction creates the delegate and index; the null check makes later
     * constructions no-ops.
     */
    public DispatchLibrary4() {
        if (delegate != null) return;
        delegate = new SensorLib();
        methodIndex = MethodIndexBuilder.buildIndex(delegate);
    }

    @Override
    public Object[] execute(int index, Object[] args) throws IllegalAccessException, NoSuchMethodException {
        // Each case below only chooses a key, and the key is translated to the delegate's index
        // through methodIndex.
        String ownerKey = null;
        Library target = delegate;
        HashMap<String, Integer> lookup = methodIndex;

        // Indices 0 to 7 each decode a different key; any other index returns null without
        // touching the delegate.
        switch (index) {
            case 0:
                int val = 153;
                ownerKey = DecoderPool.decodeByPrimary("", (char)val, (char)2);
                break;
            case 1:
                ownerKey = DecoderPool.decode("", (char)220, (char)75, (char)0);
                break;
            case 2:
                ownerKey = DecoderPool.decode("", (char)101, (char)95, (char)3);
                break;
            case 3:
                int val3 = 113;
                ownerKey = DecoderPool.decodeByPrimary("", (char)val3, (char)5);
                break;
            case 4:
                ownerKey = DecoderPool.decodeByPrimary("", (char)196, (char)4);
                break;
            case 5:
                ownerKey = DecoderPool.decodeByPrimary("", (char)81, (char)1);
                // Returning here gives the same result as breaking to the shared return below.
                return target.execute(lookup.get(ownerKey).intValue(), args);
            case 6:
                ownerKey = DecoderPool.decodeByPrimary("", (char)137, (char)1);
                return target.execute(lookup.get(ownerKey).intValue(), args);
            case 7:
                ownerKey = DecoderPool.decodeByPrimary("", (char)8, (char)3);
                break;
            default:
                return null;
        }
        // If a decoded key is absent from methodIndex, get returns null and unboxing it throws
        // NullPointerException.
        return target.execute(lookup.get(ownerKey).intValue(), args);
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        // The namespace is decoded again on every call rather than stored.
        return DecoderPool.decodeByPrimary("", (char)127, (char)2);
    }
}
