/*
 * Exposes seven numeric functions to a Lua runtime through one dispatcher, execute, which maps an
 * integer index to a method. getMethods, getNameSpace and getConstants report the names, the
 * namespace and a single constant holding pi. Each method takes the Lua arguments as an Object
 * array, casts them to Double, and returns a one-element result array. Too few arguments raise
 * LuaError code 301, and non-Double arguments are usually logged and raised as code 302; random
 * instead returns nil for them. The static initializer builds the name array before any method can
 * be listed.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.LibraryWithConstants;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Hashtable;
import java.util.Random;

public class MathLibrary implements LibraryWithConstants {
    /**
     * Filled in the static initializer with seven entries. getMethods hands out this array itself,
     * so a change made through it is seen by every later caller.
     */
    public static final String[] methodNames;
    public static final LuaTable libraryTable;
    public static String decodedStringC;
    public static String decodedStringG;
    public static String decodedStringE;
    public static String decodedStringB;
    public static String decodedStringF;
    public static String decodedStringA;
    public static String decodedStringH;
    public static String decodedStringD;
    /**
     * Shared by every call to random, so results depend on all earlier draws. randomWithSeed uses
     * its own generator instead.
     */
    public static Random random = new Random();

    @Override
    public final Object[] execute(int methodIndex, Object[] args) {
        // Valid indexes run from 0 to 6, one per case, matching the seven entries of methodNames
        // in count.
        switch(methodIndex) {
            case 0:
                return random(args);
            case 1:
                return floor(args);
            case 2:
                return pow(args);
            case 3:
                return min(args);
            case 4:
                return max(args);
            case 5:
                return sqrt(args);
            case 6:
                return randomWithSeed(args);
            default:
                // Any index outside 0 to 6 ends here with code 108.
                throw new LuaError(DecoderPool.decode("", (char)149, (char)105, (char)0), 108);
        }
    }

    @Override
    public Hashtable getConstants() {
        // A fresh table is built on each call, so a caller that alters it does not affect later
        // results.
        Hashtable constants = new Hashtable();
        constants.put(DecoderPool.decode("", (char)180, (char)27, (char)2), new Double(3.141592653589793D));
        return constants;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char)241, (char)2);
    }

    public static final Object[] random(Object[] args) {
        Object[] result = new Object[1];

        try {
            // One bound gives a whole number from 1 to it, two bounds one between them, as in Lua.
            Double first;
            if (args.length == 1) {
                first = (Double)args[0];
                // With first equal to 6, nextDouble in [0,1) times 6 floors to 0 through 5, so the
                // result is 1 through 6.
                result[0] = new Double(Math.floor(random.nextDouble() * first) + 1);
            } else if (args.length == 2) {
                first = (Double)args[0];
                Double second = (Double)args[1];
                result[0] = new Double(random.nextLong());
                // For bounds 3 and 5 the span is 3, so the floor gives 0 through 2, and adding 3
                // yields 3 through 5.
                result[0] = new Double(Math.floor(random.nextDouble() * (second - first + 1)) + first);
            } else {
                if (args.length != 0) {
                    throw new LuaError(DecoderPool.decode("", (char)104, (char)35, (char)3), 401);
                }

                result[0] = new Double(random.nextLong());
                // With no arguments the result is a fraction in [0,1).
                result[0] = new Double(random.nextDouble());
            }

            return result;
        } catch (ClassCastException e) {
            KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)240, (char)203, (char)3), DecoderPool.decodeByPrimary("", (char)187, (char)5) + e.getMessage());
            result[0] = LuaNil.nil;
            return result;
        } catch (NumberFormatException e) {
            KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)221, (char)4), DecoderPool.decodeByPrimary("", (char)64, (char)1) + e.getMessage());
            result[0] = LuaNil.nil;
            return result;
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)145, (char)126, (char)1), DecoderPool.decodeByPrimary("", (char)219, (char)0) + e.getMessage());
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", (char)184, (char)5), "" + e.getMessage());
            throw new LuaError(DecoderPool.decodeByPrimary("", (char)196, (char)2), 403);
        }
    }

    /**
     * Builds a new generator from the first argument on every call, so the same seed always gives
     * the same value. The long cast truncates toward zero, so seeds 2.9 and 2.0 give the same
     * result. Arguments after the first are ignored.
     */
    public Object[] randomWithSeed(Object[] args) {
        if (args.length < 1) {
            throw new LuaError(DecoderPool.decode("", (char)147, (char)37, (char)2), 301);
        } else {
            double value = 0.0D;

            try {
                Double seed = (Double)args[0];
                Random seeded = new Random((long)seed.doubleValue());
                value = seeded.nextDouble();
                return new Object[]{new Double(value)};
            } catch (ClassCastException e) {
                // Unlike random, a non-number seed raises code 302 without writing a log entry.
                throw new LuaError(DecoderPool.decodeByPrimary("", (char)83, (char)4), 302);
            }
        }
    }

    public Object[] max(Object[] args) {
        // At least two arguments are required, so a single value raises code 301 instead of being
        // returned as its own maximum.
        if (args.length < 2) {
            throw new LuaError(DecoderPool.decode("", (char)141, (char)189, (char)1), 301);
        } else {
            double largest = 0.0D;

            Double boxed;
            try {
                largest = (Double)args[0];

                double value;
                for(int i = 1; i < args.length; ++i) {
                    value = (Double)args[i];
                    // The negated test replaces the running maximum when the next value is larger
                    // or equal, and also whenever either side is NaN. For 3, 7, 5 the maximum
                    // moves to 7 and stays, and a trailing NaN would become the result.
                    if (!(largest > value)) {
                        largest = value;
                    }
                }

                boxed = new Double(largest);
                return new Object[]{boxed};
            } catch (ClassCastException e) {
                KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)104, (char)3), DecoderPool.decodeByPrimary("", (char)113, (char)1) + e.getMessage());
                throw new LuaError(DecoderPool.decodeByPrimary("", (char)83, (char)3), 302);
            }
        }
    }

    public Object[] pow(Object[] args) {
        if (args.length < 2) {
            throw new LuaError(DecoderPool.decode("", (char)185, (char)49, (char)3), 301);
        } else {
            double value = 0.0D;

            Double boxed;
            try {
                Double base = (Double)args[0];
                Double exponent = (Double)args[1];
                // A zero exponent returns 1 for any base without calling Math.pow. Otherwise a
                // base of 2 and an exponent of 10 give 1024. Arguments after the second are
                // ignored.
                if (exponent.doubleValue() == 0) {
                    boxed = new Double(1.0D);
                } else {
                    value = Math.pow(base, exponent);
                    boxed = new Double(value);
                }
            } catch (ClassCastException e) {
                KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)159, (char)163, (char)1), DecoderPool.decode("", (char)5, (char)211, (char)3) + e.getMessage());
                throw new LuaError(DecoderPool.decodeByPrimary("", (char)34, (char)3), 302);
            }

            return new Object[]{boxed};
        }
    }

    public Object[] floor(Object[] args) {
        if (args.length < 1) {
            throw new LuaError(DecoderPool.decodeByPrimary("", (char)67, (char)2), 301);
        } else {
            double value = 0.0D;

            Double boxed;
            try {
                Double number = (Double)args[0];
                // Rounds toward negative infinity, so 2.7 gives 2 and -2.5 gives -3. Only the
                // first argument is read.
                value = Math.floor(number.doubleValue());
                boxed = new Double(value);
                return new Object[]{boxed};
            } catch (ClassCastException e) {
                KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)56, (char)0), DecoderPool.decodeByPrimary("", (char)42, (char)4) + e.getMessage());
                throw new LuaError(DecoderPool.decodeByPrimary("", (char)88, (char)1), 302);
            }
        }
    }

    public Object[] min(Object[] args) {
        // Like max, min needs at least two arguments and raises code 301 for one.
        if (args.length < 2) {
            throw new LuaError(DecoderPool.decode("", (char)5, (char)174, (char)0), 301);
        } else {
            double smallest = 0.0D;

            Double boxed;
            try {
                smallest = (Double)args[0];

                double value;
                for(int i = 1; i < args.length; ++i) {
                    value = (Double)args[i];
                    // A value replaces the running minimum when it is smaller or equal, or when
                    // NaN is involved. For 4, 1, 6 the minimum becomes 1 and stays there.
                    if (!(smallest < value)) {
                        smallest = value;
                    }
                }

                boxed = new Double(smallest);
                return new Object[]{boxed};
            } catch (ClassCastException e) {
                KonyApplication.getKonyLogger().log(3, DecoderPool.decode("", (char)72, (char)227, (char)1), DecoderPool.decodeByPrimary("", (char)148, (char)1) + e.getMessage());
                throw new LuaError(DecoderPool.decodeByPrimary("", (char)171, (char)5), 302);
            }
        }
    }

    public Object[] sqrt(Object[] args) {
        if (args.length < 1) {
            throw new LuaError(DecoderPool.decode("", (char)126, (char)79, (char)1), 301);
        } else {
            double value = 0.0D;

            Double boxed;
            try {
                Double number = (Double)args[0];
                value = Math.sqrt(number);
                boxed = new Double(value);
                // Double.equals treats NaN as equal to NaN, unlike the == operator. So a negative
                // input such as -4 returns a fixed string from DecoderPool instead of a number,
                // while 9 returns 3.
                if (boxed.equals(Double.NaN)) {
                    return new Object[]{DecoderPool.decodeByPrimary("", (char)157, (char)4)};
                } else {
                    return new Object[]{boxed};
                }
            } catch (ClassCastException e) {
                KonyApplication.getKonyLogger().log(3, DecoderPool.decodeByPrimary("", (char)246, (char)0), DecoderPool.decodeByPrimary("", (char)187, (char)4) + e.getMessage());
                throw new LuaError(DecoderPool.decodeByPrimary("", (char)234, (char)5), 302);
            }
        }
    }

    static {
        // Every name field starts as the empty string, and that empty string is then passed as the
        // first argument of the field's own decode call below.
        decodedStringC = decodedStringG = decodedStringE = decodedStringB = decodedStringF = decodedStringA = decodedStringH = decodedStringD = "";
        decodedStringA = DecoderPool.decode(decodedStringA, (char)177, (char)35, (char)1);
        decodedStringB = DecoderPool.decodeByPrimary(decodedStringB, (char)108, (char)2);
        decodedStringC = DecoderPool.decodeByPrimary(decodedStringC, (char)35, (char)0);
        decodedStringD = DecoderPool.decodeByPrimary(decodedStringD, (char)243, (char)2);
        decodedStringE = DecoderPool.decode(decodedStringE, (char)235, (char)90, (char)1);
        decodedStringF = DecoderPool.decode(decodedStringF, (char)61, (char)118, (char)2);
        decodedStringG = DecoderPool.decodeByPrimary(decodedStringG, (char)230, (char)0);
        decodedStringH = DecoderPool.decodeByPrimary(decodedStringH, (char)181, (char)5);
        // Built here so that getMethods can return it and execute can dispatch by index over the
        // same seven positions.
        methodNames = new String[]{DecoderPool.decode("", (char)18, (char)254, (char)2), DecoderPool.decodeByPrimary("", (char)170, (char)1), DecoderPool.decode("", (char)47, (char)19, (char)1), DecoderPool.decodeByPrimary("", (char)63, (char)0), DecoderPool.decodeByPrimary("", (char)248, (char)3), DecoderPool.decodeByPrimary("", (char)37, (char)1), DecoderPool.decodeByPrimary("", (char)6, (char)3)};
        libraryTable = new LuaTable(0, 10);
    }
}
