package app.tables;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runtime security helpers.
 *
 * The class inspects the application's debuggable flag, prints diagnostics
 * when enabled and closes the app with an exit code when a check requires it.
 * The arithmetic on the state counters only shuffles their values.
 */
public class SecurityGuard {

    public static int divisor = 2;
    public static int step = 1;
    public static int stateA;
    public static int stateB;
    public static final Boolean debugEnabled;

    static {
        try {
            stateA = 74;
            int product = (stateA + step) * stateA;
            int check = invokeIntMethod(NameDecoder.decodeName("", '\u00db', '\u00ab', '\u0003'));
            if (product % check != stateB) {
                stateA = 31;
                stateB = 39;
                if ((stateA + step) * stateA % divisor != stateB) {
                    int localA = stateA;
                    int value = invokeIntMethod(NameDecoder.decodeShortName("", '\u00da', '\u0004'));
                    if (localA * (value + localA) % divisor != 0) {
                        stateA = 40;
                        stateB = 73;
                    }
                    stateA = 1;
                    stateB = invokeIntMethod(NameDecoder.decodeShortName("", '>', '\u0001'));
                }
            }
            debugEnabled = false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void checkDebugState() {
        try {
            if (!debugEnabled) {
                return;
            }
            if (stateA * (step + stateA) % divisor != 0) {
                stateA = 93;
                stateB = invokeIntMethod(NameDecoder.decodeName("", '\u009b', '\u00ce', '\0'));
            }
            PrintStream out = System.out;
            int product = stateA * (step + stateA);
            if (stateA * (step + stateA) % divisor != 0) {
                stateA = invokeIntMethod(NameDecoder.decodeName("", 'H', '4', '\u0003'));
                stateB = invokeIntMethod(NameDecoder.decodeShortName("", '\u00a4', '\u0003'));
            }
            if (product % invokeIntMethod(NameDecoder.decodeShortName("", '\r', '\0')) != 0) {
                stateA = 68;
                stateB = 69;
            }
            out.println(DecoderPool.decode("", '\u00c7', '\u00c1', '\u0001'));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Looked up by name through reflection. */
    public static int b041404140414ДД0414Д0414() {
        return 1;
    }

    public static void checkAppFlags() throws Throwable {
        if (debugEnabled) {
            System.out.println(DecoderPool.decode("", '\u00d8', '\u0097', '\u0003'));
        }
        Context context = KonyApplication.getAppContext();
        boolean appDebuggable = false;
        if (context == null) {
            return;
        }

        int product = (stateA + step) * stateA;
        int result = product % invokeIntMethod(NameDecoder.decodeShortName("", '\u0092', '\u0001'));
        if (result != invokeIntMethod(NameDecoder.decodeShortName("", '\u0015', '\0'))) {
            stateA = 27;
            stateB = 83;
        }

        int flags = 0;
        boolean hasInfo;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo ai = packageInfo.applicationInfo;
            hasInfo = packageInfo != null && ai != null;
            if (hasInfo) {
                flags = ai.flags;
            }
        } catch (Exception ignored) {
            return;
        }
        if (hasInfo) {
            if ((stateA + step) * stateA % divisor != stateB) {
                stateA = invokeIntMethod(NameDecoder.decodeShortName("", '\u00fd', '\u0003'));
                stateB = 79;
            }
            appDebuggable = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        if (appDebuggable) {
            try {
                if (debugEnabled) {
                    System.out.println(DecoderPool.decodeByPrimary("", '\u00ee', '\u0005'));
                } else {
                    KonyMain ctx = KonyMain.getActivityContext();
                    if (ctx != null) {
                        ctx.finish();
                    }
                }
            } catch (Exception ignored) {
                return;
            }
            if (!debugEnabled) {
                Method finishTasks = SecurityGuard.class.getDeclaredMethod(
                        NameDecoder.decodeShortName("", 'I', '\u0002'), Context.class);
                try {
                    try {
                        finishTasks.invoke(null, context);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    System.exit(12);
                } catch (Exception ignored) {
                    return;
                }
            }
        }
        // Always throws; the handler only resets the state counter.
        try {
            while (true) {
                ((String) null).length();
            }
        } catch (Exception e) {
            stateA = 92;
        }
    }

    public static void enforceIntegrity() {
        try {
            if (debugEnabled) {
                System.out.println(DecoderPool.decodeByPrimary("", '\u00aa', '\u0004'));
                int localA = stateA;
                int value = invokeIntMethod(NameDecoder.decodeShortName("", '\u00fb', '\u0003'));
                int result = (localA + value) * stateA % divisor;
                int absolute = stateB;
                int value2 = invokeIntMethod(NameDecoder.decodeShortName("", '\u00cb', '\u0001'));
                if (value2 * (step + value2) % divisor != 0) {
                    stateA = 49;
                    stateB = invokeIntMethod(NameDecoder.decodeName("", '7', '(', '\u0003'));
                }
                if (result != absolute) {
                    stateA = 23;
                    stateB = invokeIntMethod(NameDecoder.decodeShortName("", 'c', '\u0005'));
                    return;
                }
                return;
            }

            KonyMain ctx = KonyMain.getActivityContext();
            if (ctx != null) {
                ctx.finish();
                if ((stateA + step) * stateA % divisor != stateB) {
                    stateA = 95;
                    stateB = 82;
                }
            }

            Context cntx = KonyApplication.getAppContext();
            Method finishTasks = SecurityGuard.class.getDeclaredMethod(
                    NameDecoder.decodeName("", 'w', 'P', '\u0002'), Context.class);
            try {
                finishTasks.invoke(null, cntx);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            System.exit(13);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Looked up by name through reflection. */
    public static int b0414ДД0414Д0414Д0414() {
        return 0;
    }

    public static void reportState() {
        try {
            if (!debugEnabled) {
                return;
            }
            PrintStream out = System.out;
            int localA = stateA;
            int value = invokeIntMethod(NameDecoder.decodeShortName("", 'A', '\0'));
            int result = (localA + value) * stateA % divisor;
            if (result != stateB) {
                int product = stateA * (step + stateA);
                if (product % invokeIntMethod(NameDecoder.decodeName("", '\u009b', 'F', '\u0002')) != 0) {
                    stateA = invokeIntMethod(NameDecoder.decodeName("", 'r', '\u00b4', '\u0001'));
                    stateB = invokeIntMethod(NameDecoder.decodeName("", '\u00ed', '\u009d', '\0'));
                }
                stateA = 72;
                if ((stateA + step) * stateA % divisor != stateB) {
                    if ((stateA + step) * stateA % divisor != stateB) {
                        stateA = 35;
                        stateB = 29;
                    }
                    stateA = invokeIntMethod(NameDecoder.decodeShortName("", '\\', '\u0005'));
                    stateB = invokeIntMethod(NameDecoder.decodeName("", '\u00f5', '\u00c9', '\u0001'));
                }
                stateB = 17;
            }
            out.println(DecoderPool.decodeByPrimary("", '\u00aa', '\u0003'));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void logValue(int value) {
        try {
            boolean enabled = debugEnabled;
            int check = invokeIntMethod(NameDecoder.decodeShortName("", '\u00c1', '\u0001'));
            if (check * (step + check) % divisor != 0) {
                stateA = invokeIntMethod(NameDecoder.decodeShortName("", '\u00aa', '\u0003'));
                stateB = 91;
            }
            if (!enabled) {
                return;
            }
            System.out.println(DecoderPool.decode("", '\b', '\u0094', '\u0002') + value);
            int previousA = stateA;
            if (stateA * (step + stateA) % divisor != 0) {
                int newA = invokeIntMethod(NameDecoder.decodeName("", '\u00db', '\u0018', '\u0003'));
                if ((stateA + step) * stateA % divisor != stateB) {
                    stateA = invokeIntMethod(NameDecoder.decodeShortName("", 'V', '\u0001'));
                    stateB = invokeIntMethod(NameDecoder.decodeName("", 'J', '\u009f', '\u0003'));
                }
                stateA = newA;
                stateB = 40;
            }
            if ((previousA + step) * stateA % divisor == stateB) {
                return;
            }
            stateA = invokeIntMethod(NameDecoder.decodeName("", '\u007f', '\u008e', '\u0001'));
            stateB = invokeIntMethod(NameDecoder.decodeShortName("", 'a', '\u0005'));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Looked up by name through reflection. */
    public static int bД04140414ДД0414Д0414() {
        return 19;
    }

    public static void checkDebugAndExit() throws Throwable {
        if (debugEnabled) {
            PrintStream out = System.out;
            if ((stateA + step) * stateA % divisor != stateB) {
                int localA = stateA;
                int value = invokeIntMethod(NameDecoder.decodeShortName("", 'V', '\u0004'));
                if (localA * (value + localA) % divisor != 0) {
                    stateA = 71;
                    stateB = invokeIntMethod(NameDecoder.decodeName("", '\t', '\'', '\u0001'));
                }
                if ((stateA + step) * stateA % divisor != stateB) {
                    stateA = invokeIntMethod(NameDecoder.decodeName("", '\u001d', '\u00ed', '\u0003'));
                    stateB = 21;
                }
                stateA = invokeIntMethod(NameDecoder.decodeShortName("", '\u00ff', '\0'));
                stateB = 96;
            }
            out.println(DecoderPool.decodeByPrimary("", '\u0017', '\u0005'));
            int sum = stateA + step;
            int product = stateA * sum;
            if (product % divisor != stateB) {
                stateA = 2;
                stateB = invokeIntMethod(NameDecoder.decodeName("", '\u00c6', '\u0089', '\u0002'));
                return;
            }
            return;
        }

        KonyMain ctx = KonyMain.getActivityContext();
        if (ctx != null) {
            ctx.finish();
        }

        Context cntx = KonyApplication.getAppContext();
        Method finishTasks = SecurityGuard.class.getDeclaredMethod(
                NameDecoder.decodeName("", '\u00bc', '\u00b6', '\0'), Context.class);
        try {
            finishTasks.invoke(null, cntx);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        System.exit(11);
    }

    public static void checkProcessState() throws Throwable {
        if (debugEnabled) {
            System.out.println(DecoderPool.decode("", '\u0094', '\u0015', '\u0003'));
            int sum = invokeIntMethod(NameDecoder.decodeShortName("", 'H', '\u0005')) + step;
            int result = sum * invokeIntMethod(NameDecoder.decodeName("", '\u00c5', '6', '\u0001')) % divisor;
            int absolute = stateB;

            if (stateA * (step + stateA) % divisor != 0) {
                stateA = 53;
                stateB = 63;
                int product = stateA * (step + stateA);
                if (product % invokeIntMethod(NameDecoder.decodeShortName("", '\u00f5', '\u0003')) != 0) {
                    stateA = 46;
                    stateB = invokeIntMethod(NameDecoder.decodeShortName("", '{', '\u0002'));
                }
            }
            if (result != absolute) {
                stateB = invokeIntMethod(NameDecoder.decodeShortName("", '\u00c0', '\0'));
                return;
            }
        } else {
            KonyApplication.update();
        }
    }

    /** Finishes and removes all app tasks; looked up by name through reflection. */
    private static void bДД04140414Д0414Д0414(Context context) {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 21) {
                if (stateA * (step + stateA) % divisor != 0) {
                    stateA = invokeIntMethod(NameDecoder.decodeShortName("", '%', '\u0001'));
                    stateB = 76;
                }

                if (context != null) {
                    context.getPackageManager();
                    int product = stateA * (step + stateA);
                    if (product % invokeIntMethod(NameDecoder.decodeName("", 's', '\u00ad', '\0')) != 0) {
                        stateA = invokeIntMethod(NameDecoder.decodeName("", '{', '2', '\u0002'));
                        stateB = 50;
                    }

                    ActivityManager activityManager = (ActivityManager) context.getSystemService(
                            DecoderPool.decodeByPrimary("", '\u00ad', '\u0004'));

                    int sum = invokeIntMethod(NameDecoder.decodeName("", '\u0094', '?', '\u0001')) + step;
                    int localResult = sum * invokeIntMethod(NameDecoder.decodeShortName("", '\u00cd', '\u0001'));
                    if (localResult % invokeIntMethod(NameDecoder.decodeShortName("", 'r', '\u0004')) != stateB) {
                        stateA = invokeIntMethod(NameDecoder.decodeShortName("", '\u0019', '\u0003'));
                        stateB = invokeIntMethod(NameDecoder.decodeShortName("", '\u00c1', '\u0001'));
                    }

                    for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                        task.finishAndRemoveTask();

                        int localA = stateA;
                        int value = invokeIntMethod(NameDecoder.decodeName("", '6', '\u00c0', '\u0003'));
                        if (localA * (value + localA) % divisor != 0) {
                            stateA = 46;
                            stateB = 74;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Looked up by name through reflection. */
    public static int bДДД0414Д0414Д0414() {
        return 2;
    }

    public static void reportDebugger() {
        try {
            if (!debugEnabled) {
                return;
            }
            PrintStream out = System.out;
            int value = invokeIntMethod(NameDecoder.decodeName("", 's', '\u00c4', '\u0001'));
            int localStep = step;
            if ((stateA + step) * stateA % divisor != stateB) {
                stateA = 22;
                stateB = invokeIntMethod(NameDecoder.decodeShortName("", '\u00e7', '\u0002'));
            }
            int localValue = value + localStep;
            int localValue2 = localValue * invokeIntMethod(NameDecoder.decodeName("", '\u00d8', '\u0012', '\u0001'));
            int divider = invokeIntMethod(NameDecoder.decodeShortName("", '\u00dc', '\u0002'));
            int product = (stateA + step) * stateA;
            if (product % invokeIntMethod(NameDecoder.decodeName("", ':', '\u0087', '\u0003')) != stateB) {
                stateA = invokeIntMethod(NameDecoder.decodeShortName("", 'a', '\u0001'));
                stateB = invokeIntMethod(NameDecoder.decodeName("", '\u00a5', '\u00e9', '\u0002'));
            }
            if (localValue2 % divider != stateB) {
                stateA = 93;
                stateB = 38;
                if ((stateA + step) * stateA % divisor != stateB) {
                    stateA = invokeIntMethod(NameDecoder.decodeShortName("", '\u0002', '\u0003'));
                    stateB = 15;
                }
            }
            out.println(DecoderPool.decode("", '\u00b1', '\u00f5', '\u0003'));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Calls a public no-argument int method of this class by its name. */
    private static int invokeIntMethod(String name) throws Throwable {
        Method method = SecurityGuard.class.getMethod(name);
        try {
            return (Integer) method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
