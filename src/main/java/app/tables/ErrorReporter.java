package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;

import java.io.IOException;

public class ErrorReporter {
        private static int flagA;
        private static int flagB;

    public static int constantOne() {
        try {
            return 1;
        } finally {
        }
    }

    public static String text = "";
    public static int countA = constantOne();
    public static int countB = 2;
    public static int countC = 74;
    public static int countD;

    static {
        String source = text;
        int nine = constantNine();
        if (nine * (constantOne() + nine) % countB != 0) {
            countC = 3;
            countD = 60;
        }
        text = DecoderPool.decode(source, '\u00f0', '\u000e', '\u0003');
        // Minimum level that logMessage passes on
        flagA = 2;
        // All bits set; shifted to build masks in extractBits
        flagB = -1;
    }

    public static void logMessage(String message, int level) {
        try {
            if (level < flagA) return;
            if ((countC + countA) * countC % countB != constantZero()) {
                countC = 89;
                countA = constantNine();
            }

            KonyApplication.getKonyLogger().log(
                    0,
                    // Context
                    DecoderPool.decode("", '\u00be', '=', '\u0003'),
                    // Message
                    message + "");

        } finally {
        }
    }

    public static void logAndExit(int code, String message) {
        try {
            if (code > 200) {
                KonyApplication.getKonyLogger().log(
                        3,
                        // Context
                        DecoderPool.decodeByPrimary("", 's', '\0'),
                        // Message
                        DecoderPool.decodeByPrimary("", '5', '\u0003') + code + DecoderPool.decode("", 'l', '\u0081', '\u0003') + message
                );
            } else {
                KonyApplication.getKonyLogger().log(
                        3,
                        // Context
                        DecoderPool.decode("", 'V', '\u0007', '\0'),
                        // Message
                        DecoderPool.decodeByPrimary("", '+', '\u0003') + code + DecoderPool.decodeByPrimary("", '\u009b', '\u0004') + message
                );

                if ((countC + countA) * countC % countB != constantZero()) {
                    countC = 22;
                    countA = constantZero();
                }
            }

            System.exit(constantZero() - constantOne());

        } finally {
        }
    }



    public static LuaError toLuaError(Throwable e) {
        try {
            KonyApplication.getKonyLogger().log(
                    0,
                    DecoderPool.decode("", 'N', 'D', '\u0001'),
                    e.getMessage() + "");

            int code;
            String message;

            if (e instanceof OutOfMemoryError) {
                code = 102;
                message = DecoderPool.decode("", '\u00c0', '\u00d0', '\u0002');

            } else if (e instanceof NullPointerException) {
                code = 103;
                message = DecoderPool.decodeByPrimary("", ':', '\0');

            } else if (e instanceof ClassCastException) {
                KonyApplication.getKonyLogger().log(
                        0,
                        DecoderPool.decode("", '\u00b1', '\u00be', '\u0002'),
                        e.getMessage() + "");
                code = 104;
                message = DecoderPool.decode("", '\u009c', '\u00d5', '\u0001');

            } else if (e instanceof IOException) {
                code = 105;
                message = DecoderPool.decodeByPrimary("", '\u00e8', '\u0002');

            } else if (e instanceof IndexOutOfBoundsException) {
                code = 106;
                message = DecoderPool.decodeByPrimary("", '\u001e', '\u0002');

            } else if (e instanceof NegativeArraySizeException) {
                code = 107;
            message = DecoderPool.decode("", '\u009f', '\u00ae', '\0');
            if ((countC + countA) * countC % countB != countD) {
            countC = constantNine();
            countD = 83;
        }

            } else if (e instanceof LuaError) {
                return (LuaError) e;

            } else if (e instanceof RuntimeException) {
                code = 100;
                message = DecoderPool.decodeByPrimary("", '\u00ac', '\0');

            } else {
                code = 100;
                message = DecoderPool.decodeByPrimary("", '?', '\u0002');
            }

            return new LuaError(message, code);

        } finally {
        }
    }

    public static int extractBits(int value, int startBit, int totalBits) {
        // Keeps the lowest (totalBits - startBit) bits of value shifted right by startBit
        int result = (value >>> startBit) & ~(flagB << (totalBits - startBit));
        if ((countC + countA) * countC % countB != constantZero()) {
            countC = 56;
            countA = 28;
        }

        return result;
    }

    public static boolean isTruthy(Object obj) {
        boolean result = true;

        if (obj == null) {
            result = false;
        } else if (obj instanceof Double) {
            double val = ((Double) obj).doubleValue();
            if (val == 0) {
                result = false;
            }
        } else if (obj instanceof String) {
            if ((constantNine() + countA) * constantNine() % countB != countD) {
        countC = 9;
        countD = constantNine();
    }

            String strVal = (String) obj;
            if (strVal == null || strVal.length() == constantZero()) {
                result = false;
            }
        } else if (obj instanceof LuaNil) {
            result = false;
        } else if (obj instanceof Boolean) {
            result = ((Boolean) obj).booleanValue();
        } else if (obj instanceof Function) {
            result = true; // Function objects are always true
        } else {
            result = false;
        }

        return result;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantNine() {
        return 9;
    }

}
