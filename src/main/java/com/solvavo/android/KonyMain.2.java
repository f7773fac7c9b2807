package com.solvavo.android;

import android.content.Context;
import android.os.SystemClock;
import android.view.MenuItem;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.DecoderPool;
import tables.DrawerHelper;
import app.tables.LifeCycleDispatcher;
import app.tables.MenuEntry;
import app.tables.SensorListener;
import app.tables.StateTracker;
import app.tables.VmFactory;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.ffi.KonyActivityLifeCycleListener;
import com.solvavo.vm.Function;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    public static int modulus = 2;
    public static int stateOffset = 1;
    private static String defaultLanguage = DecoderPool.decode("", '\u00e1', '\u0002');
    public static String appVersion = DecoderPool.decode("", '\u0084', '\u0002');
    public static String appName = DecoderPool.decode("", '\u00c0', '\u0001');
    public static String appBuildNumber = DecoderPool.decodeWithKey("", '>', '!', '\u0003');
    public static String appLabel = DecoderPool.decodeWithKey("", '\u0012', '\u00c4', '\u0002');
    private static String authToken = DecoderPool.decodeWithKey("", '5', ';', '\u0002');
    private static String sessionId = DecoderPool.decodeWithKey("", '4', '\u00e6', '\u0002');
    private static String userName = DecoderPool.decodeWithKey("", ')', 'P', '\u0003');
    private static String serverUrl = DecoderPool.decode("", '\u008c', '\u0002');
    private static String appKey = DecoderPool.decode("", '\u00c3', '\u0003');
    private static String appSecret = DecoderPool.decode("", '\u00f9', '\u0002');
    private static String bundleId = DecoderPool.decodeWithKey("", '|', '\u0004', '\u0001');
    private static String startupMessage = DecoderPool.decode("", '\u0018', '\u0001');
    private static String lastErrorMessage = DecoderPool.decodeWithKey("", '`', '3', '\u0001');
    private static String pendingMessage = DecoderPool.decodeWithKey("", '\u00dc', '\u009b', '\u0001');
    private static String logTag = DecoderPool.decode("", '\u0015', '\u0003');
    private static WeakReference<KonyMain> activityRef = null;
    public static Context appContext = null;
    private static Vector<MenuEntry> menuItems = null;
    private static Vector<MenuEntry> menuItems2 = null;
    public static String activeHandlerKey = null;
    public static String cachedTheme = null;
    public static String cachedStyle = null;
    public static String cachedFont = null;
    private static boolean cacheCleared = false;
    private static StateTracker stateTracker = null;
    public static boolean isForeground = false;
    public static int launchMode = 0;
    public static boolean isLoading = false;
    public static boolean isOffline = false;
    private static boolean initialized = false;
    public static Stack<String> history = new Stack();
    private static Vector<Function> pendingFunctions = null;
    private static Vector<Function> pendingFunctions2 = null;
    private static HashMap<String, Function> functionMapOne = new HashMap();
    private static HashMap<String, Function> eventFunctions = new HashMap();
    private static HashMap<String, Function> callbackFunctions = new HashMap();
    private static HashMap<String, Function> functionMap = new HashMap();
    private static HashMap<String, Function> actionFunctions = new HashMap();
    private static Function onBackFunction = null;
    private static Function onMenuFunction = null;
    private static Function callbackFunction = null;
    public static int counter = 3 + 4;
    public static int pendingCount = 3 + 4;
    public static boolean isNetworkAvailable = false;
    public static boolean isWifiConnected = true;
    private static boolean animationsDisabled = false;
    private static int seed = VmFactory.seedA;
    public static boolean isLocationEnabled = false;
    private static int callDepth = 1;
    private static boolean isSensorActive = false;
    public static boolean isSplashDone = false;
    private static int appType = 0;
    private static boolean activeFlag = false;
    public static int screenWidth = 0;
    private static DrawerHelper drawerHelper = new DrawerHelper(null);
    public static int lastState = -1;
    public static boolean isDebuggable = true;
    public static boolean isPortrait = false;
    public static boolean isRotating = false;
    public static boolean isDarkMode = false;
    public static boolean isMuted = false;
    public static boolean isHidden = false;
    public static boolean isSplashVisible = false;
    public static boolean isPaused = true;
    public static int stateCounter = (0 + 3) * 4;
    public static int stateB;

    static {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 47;
        }
    }

    public static volatile boolean isReady = false;
    public static boolean flagEnabled = true;
    public static int exitCode = 0;
    private static Boolean cachedBoolean = null;
    public static volatile boolean isStopped = false;
    public static boolean isBackgrounded = true;
    public static boolean isLocked = false;
    public static boolean isCharging = false;
    public static boolean isAirplane = true;
    private static String isTablet = null;
    public static boolean isMetered = false;
    public static int densityScale = 4123;
    public static boolean isTouchEnabled = true;
    public static boolean hideOnMainThread = false;
    public static boolean isAlerting = false;
    private static onSettingsChangeListener onSettingsChanged = null;
    private static onSettingsChangeListener onLocaleChanged = null;
    private static onSettingsChangeListener onNetworkChanged = null;
    private static onSettingsChangeListener onPowerChanged = null;

    static {
        if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
            stateCounter = 90;
            stateB = getDefaultState();
        }
    }

    private static onSettingsChangeListener onDisplayChanged = null;
    private static long startTime2 = SystemClock.elapsedRealtime();
    private static boolean canTransition = false;
    private static long delayMillis = 0;
    private static boolean delayCancelled = false;
    private static Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            KonyMain.clearState();
            if (!KonyMain.isFinished()) {
                KonyApplication.getKonyLogger().logEvent(0, KonyMain.getSessionTag(), "" + (KonyMain.getSequenceNumber() - (SystemClock.elapsedRealtime() - KonyMain.getStartTime())));
                KonyMain.getUiHandler().postDelayed(KonyMain.getPendingRunnable(), KonyMain.getSequenceNumber() - (SystemClock.elapsedRealtime() - KonyMain.getStartTime()));
            }
        }
    };

    static {
        initState = 1;
    }

    public static void addActivityLifeCycleListener(KonyActivityLifeCycleListener listener) {
        LifeCycleDispatcher.addListener(listener);
        if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
            stateCounter = 21;
            stateB = getDefaultState();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
        }
    }

    public static boolean isEngineReady() {
        try {
            if (seed == VmFactory.engineIdA) {
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 11;
                    stateB = 72;
                }
                return true;
            }
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = 78;
            }
            return false;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void setAppContext(Context ctx) {
        if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != getDefaultState2()) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        appContext = ctx;
    }

}
