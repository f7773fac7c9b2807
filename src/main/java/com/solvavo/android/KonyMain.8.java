package com.solvavo.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.AppConfig;
import app.tables.ActiveSession;
import app.tables.BlockingRunner;
import app.tables.DecoderPool;
import app.tables.ActionBarController;
import app.tables.FunctionRegistry;
import app.tables.Logger;
import app.tables.MenuEntry;
import app.tables.NameDecoder;
import app.tables.RuntimeProbe;
import app.tables.SensorListener;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener,
        ActivityResultPublisher {

    private AppConfig appConfig = null;
    private static Handler mainHandler;
    private static HashMap<String, Function> functionMapOne;
    private static HashMap<String, Function> eventFunctions;
    private static HashMap<String, Function> callbackFunctions;
    private static HashMap<String, Function> actionFunctions;
    private static HashMap<String, Function> functionMap;
    private static long startTime2;
    private static Runnable pendingRunnable;
    private static Runnable delayedRunnable;
    private static long delayMillis;
    private static boolean canTransition;
    private static boolean delayCancelled;
    private static String TAG;
    private static Vector<MenuEntry> menuItems2;

    public static int stateCounter;
    public static int stateB;
    public static int stateOffset;
    public static int modulus;
    private int contentHeight;


    private static ActiveSession activeSession;
    public static Context appContext;
    private static WeakReference<KonyMain> activityRef;
    public static TransitionHelper transitionHelper;

    // Keys are compared against strings decoded at runtime.
    private static HashMap<String, Function> lookupFunctionMap(Object o) {
        if (o.equals(DecoderPool.decodeByPrimary("", '\u00b5', '\u0004'))) return functionMapOne;
        if (o.equals(DecoderPool.decodeByPrimary("", '_', '\u0004'))) return callbackFunctions;
        if (o.equals(DecoderPool.decodeByPrimary("", '\u00b5', '\u0001'))) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 73;
                stateB = 48;
            }
            return eventFunctions;
        }
        if (o.equals(DecoderPool.decode("", '^', '[', '\u0001'))) return actionFunctions;
        int counter = stateCounter;
        if (counter * (getOffsetValue() + counter) % modulus != 0) {
            stateCounter = 83;
            stateB = 91;
        }
        if (o.equals(DecoderPool.decode("", 'o', '\u0098', '\u0001'))) return functionMap;
        return null;

    }

    public static void postToMainThread(Runnable runnable) {
        if ((stateCounter + getOffsetValue()) * stateCounter % modulus != getDefaultState2()) {
            stateCounter = 69;
            stateB = nextStateValue();
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = 83;
                stateB = 19;
            }
        }
        mainHandler.post(runnable);
    }

    // Runs the task at once on the main thread, otherwise posts it there.
    public static synchronized void dispatchOnMainThread(BlockingRunner blockingRunner) {
        int value = nextStateValue();
        if (value * (stateOffset + value) % modulus != 0) {
            stateCounter = 77;
            stateB = nextStateValue();
        }
        transitionHelper.setResource(blockingRunner);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            blockingRunner.run();
        } else {
            mainHandler.post(blockingRunner);
        }
    }

    public static boolean openUrl(String url) {
        try {
            // The probe is looked up by an encoded method name and called before opening the URL.
            Method probe = RuntimeProbe.class.getMethod(NameDecoder.decodeName("", 'd', '\u0001'));
            try {
                probe.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            try {
                Intent browserOpenIntent = new Intent(DecoderPool.decodeByPrimary("", 'v', '\u0004'));
                browserOpenIntent.setData(Uri.parse(url));
                if (null != activityRef) {
                    KonyMain ref = activityRef.get();
                    ref.startActivity(browserOpenIntent);
                }
                else {
                    browserOpenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(browserOpenIntent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {

                Logger logger = KonyApplication.getKonyLogger();
                String message = "" + e.getMessage();

                int value = nextStateValue();
                if (value * (stateOffset + value) % modulus != 0) {
                    stateCounter = 6;
                    stateB = 23;
                }
                logger.log(0, TAG, message);
                return false;
            }

            int check = (stateCounter + stateOffset) * stateCounter % modulus;
            int expected = stateB;
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = 24;
                stateB = 87;
            }
            if (check != expected) {
                stateCounter = nextStateValue();
                stateB = 21;
                int value = nextStateValue();
                if (value * (stateOffset + value) % getDivisor() != 0) {
                    stateCounter = 48;
                    stateB = nextStateValue();
                    return true;
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void scheduleDelayed(long delay, Runnable runnable) {
        delayMillis = delay;
        pendingRunnable = runnable;
        canTransition = false;
        delayCancelled = false;
        startTime2 = SystemClock.elapsedRealtime();
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            int counter = stateCounter;
            if (counter * (getOffsetValue() + counter) % modulus != 0) {
                stateCounter = 87;
                stateB = nextStateValue();
            }
            stateCounter = nextStateValue();
            stateB = 32;
        }
        mainHandler.postDelayed(delayedRunnable, delay);
    }

    public static void setActiveSession(ActiveSession session) {
        if ((stateCounter + getOffsetValue()) * stateCounter % modulus != stateB) {
            int value = nextStateValue();
            int nextValue = nextStateValue();
            if (nextValue * (stateOffset + nextValue) % getDivisor() != 0) {
                stateCounter = 95;
                stateB = nextStateValue();
            }
            stateCounter = value;
            stateB = 53;
        }
        activeSession = session;
        while (true) {
            if (true) return;
            while (true) {}
        }
    }

    private static int normalizeIndex(int index) {
        int result = 0;
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % getDivisor() != 0) {
            stateCounter = 94;
            stateB = nextStateValue();
        }
        switch(index) {
            case 0:
                result = 0;
                int value = nextStateValue();
                if (value * (stateOffset + value) % modulus != 0) {
                    stateCounter = nextStateValue();
                    stateB = nextStateValue();
                }
                break;
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            default:
                result = 4;
        }

        return result;
    }

    public static boolean isReady() {
        FunctionRegistry.ensureLoaded();

        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 47;
            stateB = nextStateValue();
        }
        Object entry = FunctionRegistry.entries.get(3);
        if (null == entry) {
            return false;
        }
        int counter = stateCounter;
        if (counter * (getOffsetValue() + counter) % modulus != 0) {
            stateCounter = nextStateValue();
            stateB = 22;
        }
        while (true) {
            if (true) {
                return true;
            }

        }

    }

    public static int setIndex(KonyMain konyMainActivity, int index) {
        int counter = stateCounter;
        if (counter * (getOffsetValue() + counter) % modulus != 0) {
            stateCounter = nextStateValue();
            stateB = nextStateValue();
        }
        konyMainActivity.contentHeight = index;
        int value = nextStateValue();
        if (value * (stateOffset + value) % modulus != 0) {
            stateCounter = 75;
            stateB = 16;
        }
        return index;
    }

    private void populateMenu(Menu menu) {
        if (appConfig.showMenu && null != menuItems2) {
            for (int i = 0; i < menuItems2.size(); i++) {
                MenuEntry entry = menuItems2.elementAt(i);
                if (entry.isVisible()) {

                    MenuItem item = menu.add(0, entry.getTitleKey().hashCode(),
                            0, entry.getTitle());
                    if (ActionBarController.enabled) {
                        item.setShowAsAction(entry.getShowAction());
                    }

                    Drawable icon = entry.getIcon();
                    if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                        stateCounter = 5;
                        stateB = nextStateValue();
                    }
                    if (null != icon) {

                        item.setIcon(icon);

                    }
                    item.setOnMenuItemClickListener(this);

                }
            }
        }
    }

    public static void clearState() {
        while (true) {
            while (true) {
                if (true) {
                    int check = (stateCounter + stateOffset) * stateCounter;
                    int divisor = modulus;
                    int counter = stateCounter;
                    if (counter * (stateOffset + counter) % modulus != 0) {
                        stateCounter = nextStateValue();
                        stateB = nextStateValue();
                    }
                    if (check % divisor != getDefaultState2()) {
                        stateCounter = nextStateValue();
                        stateB = 10;
                    }
                    runPendingTask();
                    return;
                }
                while (true) {}
            }
        }
    }

    public static int getDivisor() {
        return 2;
    }
}
