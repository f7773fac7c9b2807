package com.solvavo.android;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;
import com.solvavo.api.ui.KonyWeb;
import com.solvavo.ffi.ActivityResultListener;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;
import app.tables.ActiveSession;
import app.tables.AppConfig;
import app.tables.BlockingRunner;
import app.tables.BumpSession;
import app.tables.ImageLoader;
import app.tables.ListenerHolder;
import app.tables.MenuEntry;
import app.tables.PendingCallback;
import app.tables.RequestHandler;
import app.tables.SensorListener;
import app.tables.StateTracker;
import app.tables.WidgetBridge;
import android.os.SystemClock;
import app.tables.DecoderPool;
import app.tables.LifeCycleDispatcher;
import app.tables.VmFactory;
import com.solvavo.ffi.KonyActivityLifeCycleListener;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.NotificationManagerCompat;
import app.tables.ExternalLinkOpener;
import app.tables.IntentHandler;
import tables.Logger;
import app.tables.NotificationHandler;
import com.solvavo.api.service.KonyForegroundService;
import com.solvavo.vm.LuaTable;
import java.util.Collection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaPlayer;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.tables.AppBootstrap2;
import app.tables.ColorParser;
import app.tables.ImageLoader2;
import android.content.IntentFilter;
import android.provider.Settings;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import app.tables.RuntimeProbe;
import app.tables.FunctionRegistry;
import app.tables.LocalNotificationManager;
import android.os.Looper;
import android.view.Menu;
import app.tables.ActionBarController;
import app.tables.NameDecoder;
import android.view.KeyEvent;
import runtime.Component;
import runtime.ComponentRegistry;
import runtime.EngineOptions;
import runtime.PluginRegistry;
import runtime.ResourceRegistry;
import runtime.ResumableComponent;
import runtime.StartupConfig;
import android.view.Window;
import android.view.WindowManager;
import app.tables.AppBootstrap;
import app.tables.BootLoader;
import runtime.ThreadHandler;
import app.tables.EventReset;
import app.tables.FeatureFlags;
import app.tables.NetworkMonitor;
import app.tables.StringDecoder;
import app.tables.TableRegistry;
import app.tables.WidgetTableRegistry;
import com.solvavo.api.worker.WorkerThread;
import com.solvavo.vm.LuaError;
import app.tables.Bootstrap;
import app.tables.AutomationVM;
import app.tables.DebugLog;
import android.app.Application;
import android.content.ContentValues;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import java.util.Locale;
import java.util.TimeZone;
import app.tables.ActivityHelper2;
import tables.ValueDecoder;
import android.content.res.Resources;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import android.os.Parcelable;
import android.text.Html;
import java.io.File;
import app.tables.ActivityHelper;
import app.tables.FileHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import app.tables.MenuFlags;
import app.tables.MethodIndexBuilder;
import java.io.IOException;
import java.util.Arrays;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.KonyJSException;
import com.solvavo.vmintf.KonyJSVM;
import app.tables.AppEventListener;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import android.view.Gravity;
import app.tables.AnimationResolver;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import androidx.appcompat.content.res.AppCompatResources;
import app.tables.AssetBundleLoader;
import app.tables.TextInputView;
import app.tables.DialogHelper;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import com.solvavo.api.ui.LuaWidget;
import org.json.JSONException;
import org.json.JSONObject;
import app.tables.WorkerManager;
import android.view.MotionEvent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.solvavo.api.ui.KonyCordovaWeb;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.cordova.CordovaInterfaceImpl;
import app.tables.CallbackBridge;
import app.tables.ActionRunner;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import androidx.appcompat.app.AppCompatDelegate;
import com.heapanalytics.android.internal.HeapInternal;
import app.tables.ReflectiveStartup;
import app.tables.AppContextHolder;
import tables.TextCodec;
import app.tables.NetworkLibrary;
import app.tables.StatusBarHelper;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import com.solvavo.api.service.KonyLocalService;
import app.tables.NameCodec;
import app.tables.Analytics;
import app.tables.AnalyticsHolder;
import com.solvavo.search.SearchDataAdapter;
import app.tables.DebugGuard;
import tables.MethodNames;
import tables.TextDecoder;
import com.thirdparty.bumpapi.BumpInterface;
import android.content.BroadcastReceiver;
import com.solvavo.vm.LuaNil;
import runtime.FlexWidget;
import runtime.ScopedAnimation;


/**
 * Nearly all state here is static, so it outlives any single instance of the activity and is
 * shared by every instance.
 */
public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    /**
     * Holds the running background task so that it can be cancelled.
     */
    public static class TransitionHelper {

        /**
         * Public, so code that reads or writes it directly bypasses the lock the two methods take.
         */
        public BlockingRunner resource;

        /**
         * Replaces the held task without cancelling the one already there; call cancelTask first
         * if the old task must stop.
         */
        public synchronized void setResource(BlockingRunner
                                                     resource) {
            this.resource = resource;
        }

        /**
         * Shares the lock with setResource, so a task stored concurrently is either cancelled here
         * or left in place whole, never half-replaced.
         */
        public synchronized void cancelTask() {
            if (resource != null) {
                resource.cancel();
                // Cleared after cancelling, so a repeated call finds null and does nothing instead
                // of cancelling the same task twice.
                resource = null;
            }
        }

    }

    public static final int APPLICATION_TYPE_PREVIEW = 1;

    public static final boolean OFFLINE_MODE = false;

    public static final int FORM_TYPE_WEB = 2;

    public static final int ORIENTATION_LANDSCAPE = 2;

    public static final boolean FULL_SCREEN_ENABLED = false;

    /**
     * Volatile so a write on one thread is visible to reads on others; it does not make a
     * check-then-set sequence atomic.
     */
    public static volatile ImageView splashImage;

    /**
     * Application properties, read by getAppProperty().
     */
    private static Properties appProperties;

    public static final int REQUEST_CODE_CAMERA = 4;

    public static final boolean LOG_ENABLED = false;

    public static final int PERMISSION_REQUEST_CODE = 7;

    public static final int RESULT_OK_CODE = 0;

    private static Toolbar toolbar;

    public static final int LIFECYCLE_PAUSED = 2;

    private static final int MSG_SHOW_PROGRESS = 1;

    private static final int MSG_UPDATE_PROGRESS = 3;

    public static final int LIFECYCLE_CREATED = 0;

    public static final int RESULT_CANCELLED_CODE = 0;

    public static final int MODE_ON = 1;

    public static final int REQUEST_CODE_GALLERY = 888;

    public static final int REQUEST_CODE_FILE = 999;

    public static ValueCallback<Uri> fileUploadCallback;

    public static int activeRequestCode;

    private static final int REQUEST_CODE_PICK = 555;

    private static Uri cameraOutputUri;

    private static final int REQUEST_CODE_CROP = 777;

    private static final int REQUEST_CODE_AUDIO = 111;

    private static ImageLoader imageLoader;

    public static final boolean SCREENSHOT_ENABLED = false;

    public static final int FORM_TYPE_NATIVE = 1;

    public static final int ORIENTATION_PORTRAIT = 1;

    private static RequestHandler.Listener requestListener;

    public static final int RESULT_ERROR_CODE = 1;

    public static final boolean TRACE_ENABLED = false;

    public static final int REQUEST_CODE_SETTINGS = 6;

    private static Handler uiHandler;

    /**
     * Equals ORIENTATION_PORTRAIT | ORIENTATION_LANDSCAPE as bits (1 | 2 = 3).
     */
    public static final int ORIENTATION_BOTH = 3;

    private static final int MSG_HIDE_PROGRESS = 4;

    public static final int LIFECYCLE_RESUMED = 1;

    /**
     * The MSG_ codes must stay distinct (0–4), since each value is meant to identify a single kind
     * of message.
     */
    private static final int MSG_NONE = 0;

    public static final int LIFECYCLE_DESTROYED = 3;

    private static final int MSG_SET_PROGRESS = 2;

    private static WidgetBridge widgetBridge;

    /**
     * Same value as REQUEST_CODE_FILE (999), so a result carrying 999 matches both constants.
     */
    public static final int REQUEST_CODE_DOCUMENT = 999;

    public static final int MODE_OFF = 0;

    private static AppBootstrap appBootstrap;

    /**
     * Same value as REQUEST_CODE_CROP (777), so a result carrying 777 matches both constants.
     */
    public static final int REQUEST_CODE_VIDEO = 777;

    public static TransitionHelper transitionHelper;

    /**
     * Same value as REQUEST_CODE_GALLERY (888), so a result carrying 888 matches both constants.
     */
    private static final int REQUEST_CODE_PHOTO = 888;

    private static KonyWeb.ChooserCallback webChooserCallback;

    private static Uri cropOutputUri;

    public static int activeResultCode;

    private static Runnable pendingStartupTask;

    public static final int REQUEST_CODE_CONTACT = 444;

    private static int resumeCount;

    private static final int REQUEST_CODE_RECORD = 666;

    private static ActiveSession activeSession;

    public static String appName = DecoderPool.decode("", '\u00c0', '\u0001');

    public static String appVersion = DecoderPool.decode("", '\u0084', '\u0002');

    public static String appBuild;

    public static String appLocale;

    public static String appChannel;

    private static String startupForm;

    private static String homeForm;

    private static String currentForm;

    private static String previousForm;

    /**
     * Launch Mode Active
     */
    public static int launchMode;

    private static String launchParams;

    private static String deepLinkUrl;

    private static String pushToken;

    private static String localeCode;

    private static String themeName;

    private static String packageName;

    /**
     * Weak so this static field does not keep a finished activity alive; get() can return null
     * once the instance is collected.
     */
    private static WeakReference<KonyMain> activityRef;

    /**
     * Current context.
     */
    public static Context appContext;

    private static Vector<PendingCallback> pendingCallbacks;

    private static Vector<PendingCallback> activeCallbacks;

    public static String deviceModel;

    public static String deviceManufacturer;

    public static String osVersion;

    public static String screenDensity;

    private static boolean initialized = false;

    private static StateTracker stateTracker = null;

    public static boolean isTablet;

    public static int orientation;

    public static boolean isBackground;

    public static boolean isRestarted;

    private static boolean isFirstLaunch;

    public static Stack<String> formStack;

    private static Vector<Function> onPauseCallbacks;

    private static Vector<Function> onResumeCallbacks;

    private static HashMap<String, Function> backgroundCallbacks;

    private static HashMap<String, Function> foregroundCallbacks;

    private static HashMap<String, Function> lowMemoryCallbacks;

    private static HashMap<String, Function> orientationCallbacks;

    private static HashMap<String, Function> keyEventCallbacks;

    private static Function appServiceCallback;

    private static Function onDeviceBackCallback;

    private static Function onMenuCallback;

    public static int screenHeight;

    public static int statusBarHeight;

    public static boolean isExitRequested;

    public static boolean isPaused = true;

    private static boolean isDestroyed;

    private static int pendingResultCode;

    public static boolean isKeyboardVisible;

    private static int keyboardHeight;

    private static boolean hasWindowFocus;

    public static boolean isFullScreen;

    private static int appState;

    private static boolean stateRestored;

    public static int appMode;

    private static ThreadHandler drawerHelper = new ThreadHandler(null);

    public static int drawerMode;

    public static boolean hasActionBar;

    public static boolean hasAppMenu;

    public static boolean hasDrawer;

    public static boolean hasToolbar;

    public static boolean hasTitleBar;

    public static boolean hasFooter;

    public static boolean hasStatusBar;

    public static boolean hasNavigationBar;

    public static int actionBarHeight;

    public static int footerHeight;

    public static volatile boolean isActivityVisible;

    public static boolean isSplashShown;

    public static int splashDuration;

    /**
     * Boxed, so it may hold null as a third state beside true and false; unboxing it while null
     * throws NullPointerException.
     */
    private static Boolean isDebuggable;

    public static volatile boolean isLoading;

    public static boolean isNetworkAvailable = false;

    public static boolean isWifiConnected = true;

    public static boolean isMobileConnected;

    public static boolean isRoaming;

    private static String networkType;

    public static boolean isLocationEnabled = false;

    public static int batteryLevel;

    public static boolean isCharging = false;

    public static boolean isAirplaneMode;

    public static boolean isLowBattery;

    private static onSettingsChangeListener networkSettingsListener;

    private static onSettingsChangeListener locationSettingsListener;

    private static onSettingsChangeListener batteryListener;

    private static onSettingsChangeListener airplaneModeListener;

    private static onSettingsChangeListener localeChangeListener;

    private static long lastBackPressTime;

    private static boolean backPressPending;

    private static long lastTouchTime;

    private static boolean idleTimeoutEnabled;

    private static Runnable idleTimeoutTask;

    private static int idleTimeout;

    private AnimationDrawable loadingAnimation;

    private DialogInterface.OnDismissListener dialogDismissListener;

    private int selectedDay;

    private DataConnectionMonitor dataConnectionMonitor;

    private FrameLayout.LayoutParams videoLayoutParams;

    private int selectedHour;

    private float screenDensityScale;

    private int selectedYear;

    private long pauseTime;

    private Animation enterAnimation;

    private static Vector<MenuEntry> menuEntries;

    private DatePickerDialog.OnDateSetListener dateSetListener;

    private int selectedMonth;

    /**
     * Volatile for cross-thread visibility only, like splashImage; compound updates still need
     * their own ordering.
     */
    private volatile ImageView splashOverlay;

    private int selectedMinute;

    private VideoView videoView;

    private long resumeTime;

    private String currentFormId;

    private HashMap<Integer, ActivityResultListener> activityResultListeners;

    private Animation exitAnimation;

    private PowerManager.WakeLock wakeLock;

    // Instance fields
    private AppConfig appConfig = null;

    private AppConfig loader = null;

    /**
     * -1 stands for no pending request, since every request code defined above is positive.
     */
    private int pendingReqCode = -1;

    public static volatile boolean isReady = false;

    private boolean isExiting = false;

    private String pageKey = "";

    private DrawerLayout.DrawerListener drawerListener = null;

    private int drawerAnimationDuration = 250;

    private int savedIndex = -1;

    private ProgressBar progressBar = null;

    private String imagePath = null;

    private Function backFunction = null;

    public ActionBarDrawerToggle drawerToggle = null;

    private Long lastTimestamp = 0L;

    public ArrayList<ListenerHolder.NavigationItem> navigationItems = null;

    private RelativeLayout contentRelativeLayout = null;

    private View contentView = null;

    private View overlayView = null;

    private ViewGroup contentContainer = null;

    private boolean hasFocus = false;

    public String[] permissions = null;

    public int pendingRequestCode = 0;

    public boolean overlayShown = false;

    public boolean pageChanging = false;

    // Stores the picked date, then forwards it to the registered listener.
    private DatePickerDialog.OnDateSetListener onDateSetHandler = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int year, int month, int day) {
            // DatePicker reports the month zero-based, so picking March stores 2 here; the value
            // is kept as given, not shifted to 1–12.
            setIndex(KonyMain.this, year);
            setIndex2(KonyMain.this, month);
            setLastRequestCode(KonyMain.this, day);
            // The three values are stored even when no listener is registered; only the forwarding
            // depends on one being present.
            if (getDateSetListener(KonyMain.this) != null) {
                getDateSetListener(KonyMain.this).onDateSet(dp, year, month, day);
            }
        }
    };

    private InputMethodManager inputMethodManager = null;

    private BumpSession bumpSession = null;

    /**
     * -1 stands for nothing recorded yet; the LIFECYCLE_ values start at 0, so -1 cannot be
     * confused with one of them.
     */
    private int lastKnownState = -1;

    private int lastKnownCode = -1;

    /**
     * Divisor of the state checks: 2, so a product of two consecutive integers (x + 1) * x leaves 0.
     */
    public static int modulus = 2;

    public static int stateOffset = 1;

    private static String defaultLanguage = DecoderPool.decode("", '\u00e1', '\u0002');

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

    private static Vector<MenuEntry> menuItems = null;

    private static Vector<MenuEntry> menuItems2 = null;

    /**
     * Key of the currently active handler.
     */
    public static String activeHandlerKey;

    public static String cachedTheme = null;

    public static String cachedStyle = null;

    public static String cachedFont = null;

    private static boolean cacheCleared = false;

    public static boolean isForeground = false;

    public static boolean isOffline = false;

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

    private static boolean animationsDisabled = false;

    private static int seed = VmFactory.seedA;

    private static int callDepth = 1;

    private static boolean isSensorActive = false;

    public static boolean isSplashDone = false;

    private static int appType = 0;

    private static boolean activeFlag = false;

    public static int screenWidth = 0;

    public static int lastState = -1;

    public static boolean isPortrait = false;

    public static boolean isRotating = false;

    public static boolean isDarkMode = false;

    public static boolean isMuted = false;

    public static boolean isHidden = false;

    public static boolean isSplashVisible = false;

    // Counters touched only by the state checks spread through the class.
    public static int stateCounter;

    public static int stateB;

    static {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 47;
        }
    }

    public static boolean flagEnabled = true;

    public static int exitCode = 0;

    private static Boolean cachedBoolean = null;

    public static volatile boolean isStopped = false;

    public static boolean isBackgrounded = true;

    public static boolean isLocked = false;

    public static boolean isAirplane = true;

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

    /**
     * Time recorded by recordStartTime().
     */
    private static long startTime2;

    private static boolean canTransition = false;

    private static long delayMillis = 0;

    private static boolean delayCancelled = false;

    private static Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            KonyMain.clearState();
            if (!KonyMain.isFinished()) {
                KonyApplication.getKonyLogger().log(0, KonyMain.getSessionTag(), "" + (KonyMain.getSequenceNumber() - (SystemClock.elapsedRealtime() - KonyMain.getStartTime2())));
                KonyMain.getUiHandler().postDelayed(KonyMain.getPendingRunnable(), KonyMain.getSequenceNumber() - (SystemClock.elapsedRealtime() - KonyMain.getStartTime2()));
            }
        }
    };

    static {
        launchState = 1;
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
            if (connectivityState == VmFactory.engineIdA) {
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
            throw sneakyThrow(th);
        }
    }

    public static void setAppContext(Context ctx) {
        if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != getDefaultState2()) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        appContext = ctx;
    }

    /**
     * Holds the connectivity settings
     */
    private static int connectivityState;

    public static void setSavedState(int connState) {
        if((stateCounter *(stateOffset+ stateCounter))%modulus!=0){
            stateCounter = 55;
            stateB = getDefaultState();
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=0){
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
        }

        connectivityState = connState;
    }

    private void handleIntent(Intent intent, boolean associateApp) {
        if (KonyMain.launchMode == 1
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            if (!associateApp || showPreview() || KonyMain.activeHandlerKey == null) {
                return;
            }
            String handlerKey = KonyMain.activeHandlerKey;
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=0){  stateCounter = 1;
                stateB = 38;
            }
            ExternalLinkOpener.open(handlerKey);
            return;
        }

        int intentStatus = IntentHandler.getIntentType(intent);

        if(KonyMain.launchMode == 1 && intentStatus == 1){

            if (associateApp) {
                int value = (getDefaultState() + stateOffset) * getDefaultState();
                if (value % getDivisor() != stateB) {  stateCounter = getDefaultState();
                    stateB = 44;
                }
                boolean preview = showPreview();
                if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 51;
                    stateB = getDefaultState();
                }
                if (!preview && KonyMain.activeHandlerKey != null) {
                    ExternalLinkOpener.open(KonyMain.activeHandlerKey);
                }
            }
        }
        else{

            IntentHandler.processIntent(intent, associateApp);

        }

        if((stateCounter *(stateOffset+ stateCounter))% getDivisor()!= getExpectedRemainder() ){  stateCounter = 1;
            stateB = getDefaultState();
        }

        if (intentStatus == 2) {
            handleIntentExtras(intent);
        }

        if (intentStatus == 4) {
            dispatchIntentExtras(intent);
        }

        /**
         *  check for dismissing the notification by the notification id
         */
        if (intentStatus == 2 || intentStatus == 4) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }

            int notificationId = extras.getInt(DecoderPool.decode("", '\u00b7', '\u0001'));

            NotificationManagerCompat.from(appContext).cancel(notificationId);
        }

        if (intentStatus == 6) {
            int requestId = intent.getIntExtra(KonyForegroundService.INTENT_EXTRA_KEY, 0);
            NotificationHandler.handleForegroundRequest(requestId);
        }

    }

    /**
     * Publishes a configuration change to each function on KonyMain's handler.
     * @param fArray - whether an array of functions is being passed or a single
     *        function.
     * @param conf
     * @param fList
     */
    private void notifyConfigChanged(boolean fArray, Configuration conf,
            Object fList) {
        if (null == fList) {
            return;
        }
        synchronized (fList) {
            Collection<Function> fCol = new ArrayList<Function>();
            if (fList instanceof HashMap) {
                fCol = ((HashMap) fList).values();
            } else {
                fCol.add((Function) fList);
            }
            for (Function func : fCol) {
                Message m = Message.obtain();
                m.what = 1;
                m.obj = func;

                Bundle bundle = null;
                if (conf != null) {
                    bundle = new Bundle(2);
                } else {
                    bundle = new Bundle(1);
                }
                bundle.putSerializable(DecoderPool.decode("", 'U', '\u0005'), fArray);
                // the configuration is passed as a lua table
                if (conf != null) {
                    LuaTable confTable = new LuaTable();
                    confTable.setTable(DecoderPool.decodeKeyed("", ')', '\u0091', '\0'), conf.screenHeightDp);
                    confTable.setTable(DecoderPool.decode("", '\u00c9', '\u0001'), conf.screenWidthDp);
                    bundle.putSerializable(DecoderPool.decodeKeyed("", '\u00dc', 'p', '\0'), confTable);
                }

                m.setData(bundle);
                getHandler().sendMessage(m);
            }
        }
    }

    public static String getAppProperty(String key) {
        String retVal = null;

        if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 72;
            stateB = 31;
        }
        if ((null != appProperties) && (stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 0;
            stateB = getDefaultState();
        }
        if (null != appProperties) {
            retVal = appProperties.getProperty(key);
        }

        return retVal;
    }

    public static void recordStartTime(){

        long value = SystemClock.elapsedRealtime();

        if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = getDefaultState();
            stateB = 74;
        }
        startTime2 = value;
        if((stateCounter *(stateOffset+ stateCounter))%modulus!=0 ){  stateCounter = getDefaultState();
            stateB = 22;
        }
    }

    public static boolean openLink(final String url, final String stamp) {

        try {
            Intent intent = new Intent(DecoderPool.decode("", 'H', '\0'), Uri.parse(DecoderPool.decode("", '9', '\u0004')
                    + ((null == url) ? "" : url)));

            if((stateCounter *(stateOffset+ stateCounter))% getDivisor()!=stateB ){  stateCounter = 81;
                stateB = 43;
            }

            if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = getDefaultState();
                stateB = 65;
            }
            if (null != stamp) {
                intent.putExtra(DecoderPool.decodeKeyed("", 'Z', '\u00a6', '\0'), stamp);
            }
            KonyMain activity = (null != activityRef) ? activityRef.get() : null;
            if (null != activity) {
                activity.startActivity(intent);
                return true;
            }
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=0 ){  stateCounter = 15;
                stateB = getDefaultState();
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            return true;

        } catch (ActivityNotFoundException ex) {
            Logger logger = KonyApplication.getKonyLogger();
            String tag = logTag;
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 22;
                stateB = getDefaultState();
            }
            logger.log(0, tag, ""
                    + ex.getMessage());
            return false;
        }
    }

    public static int apiLevel;

    public static int pendingResults;

    private static Object[] queryHandlerPackages() {
        List<String> packages = new ArrayList<String>();
        Intent resolveIntent = new Intent(DecoderPool.decodeByPrimary("", (char) 193, (char) 2));
        // Opaque state checks
        if (stateCounter * (stateOffset + stateCounter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = 27;
            if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 68;
            }
        }

        resolveIntent.setData(Uri.parse(DecoderPool.decodeByPrimary("", (char) 179, (char) 1)));
        final PackageManager pm = (KonyApplication.getAppContext()).getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(resolveIntent, 0);
        // Collect the package names of all activities that handle the intent
        for (ResolveInfo info : infos) {
            packages.add(info.activityInfo.packageName);
        }
        return packages.toArray();
    }

    public static void loadTargetSdkInfo() {
        int mAPILevel = Build.VERSION.SDK_INT;
        if ((stateCounter + stateOffset) * stateCounter % modulus != KonyMain.stateB) {
            stateCounter = getDefaultState();
            KonyMain.stateB = getDefaultState();
        }
        KonyMain.apiLevel = mAPILevel;
        KonyMain.pendingResults = KonyMain.appContext.getApplicationInfo().targetSdkVersion;
    }

    // Guard state: rewritten by the checks below whenever their invariant does not hold.
    public static int predicateModulus = 2;

    public static int predicateOffset;

    private static boolean splashFinished;

    public static int predicateSeed;

    public static int predicateExpected;

    private FrameLayout.LayoutParams contentLayoutParams;

    private volatile ImageView contentView2;

    private String bgImagePath = null;

    public String[] animationFrames = null;

    public int frameDuration = 0;

    private RelativeLayout buildRootLayout() {
        if(this.contentRelativeLayout != null) {
            return this.contentRelativeLayout;
        } else {
            this.contentRelativeLayout = new RelativeLayout(this);
            this.contentRelativeLayout.setLayoutParams(this.contentLayoutParams);
            splashFinished = false;
            boolean defColor = false;
            String loadingAnim = null;
            String bgColorStr = null;
            Uri uri = null;
            ProgressBar progressDialog;
            if(AppBootstrap2.skipCustomAssets) {
                progressDialog = new ProgressBar(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setKeepScreenOn(true);
                RelativeLayout.LayoutParams backgroundColorLayout = new RelativeLayout.LayoutParams(-2, -2);
                backgroundColorLayout.addRule(13);
                this.contentRelativeLayout.addView(progressDialog, backgroundColorLayout);
                return this.contentRelativeLayout;
            } else if(appProperties == null) {
                this.contentRelativeLayout.setBackgroundColor(Color.argb(255, 234, 243, 248));
                defColor = true;
            } else {
                if(appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u0082', '\u0000')) == null) {
                    this.contentRelativeLayout.setBackgroundColor(Color.argb(255, 234, 243, 248));
                } else {
                    this.contentRelativeLayout.setBackgroundColor(ColorParser.parseColor(appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u0011', '\u0004'))));
                }

                String bgType = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u0091', '\u0004'));
                if(bgType == null) {
                    defColor = true;
                } else {
                    if((predicateSeed + predicateOffset) * predicateSeed % predicateModulus != predicateExpected) {
                        predicateSeed = 24;
                        predicateExpected = 34;
                    }

                    // The progress indicator is shown unless this background type is configured.
                    defColor = !bgType.equalsIgnoreCase(DecoderPool.decode("", '\u008b', '\u00d7', '\u0001'));
                }

                bgImagePath = appProperties.getProperty(DecoderPool.decodeByPrimary("", '<', '\u0005'));
                loadingAnim = appProperties.getProperty(DecoderPool.decode("", '?', '\u008e', '\u0000'));
                bgColorStr = appProperties.getProperty(DecoderPool.decode("", '\u00a2', '\u00fd', '\u0000'));
                if(bgColorStr != null) {
                    if((predicateSeed + predicateOffset) * predicateSeed % predicateModulus != predicateExpected) {
                        predicateSeed = 80;
                        predicateExpected = 69;
                    }
                }

                if(bgColorStr != null && !bgColorStr.equals("")) {
                    // Resource names carry no file extension.
                    int dotIndex = bgColorStr.indexOf('.');
                    if(dotIndex >= 1) {
                        bgColorStr = bgColorStr.substring(0, dotIndex);
                    } else if(predicateSeed * (predicateOffset + predicateSeed) % predicateModulus != 0) {
                        predicateSeed = 53;
                        predicateExpected = 11;
                    }

                    String videoMode = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u009b', '\u0004'));
                    if(videoMode != null && videoMode.equalsIgnoreCase(DecoderPool.decode("", 'p', 'Z', '\u0002'))) {
                        isWifiConnected = false;
                    }

                    int viewid = this.getResources().getIdentifier(bgColorStr, DecoderPool.decode("", '\u00ba', '\u00f2', '\u0000'), this.getApplicationContext().getPackageName());
                    uri = Uri.parse(DecoderPool.decodeByPrimary("", 'l', '\u0003') + this.getPackageName() + DecoderPool.decodeByPrimary("", '\u001c', '\u0000') + viewid);
                } else {
                    String frames = appProperties.getProperty(DecoderPool.decode("", '\u0090', '?', '\u0003'));
                    if(frames != null && !frames.equals("")) {
                        this.animationFrames = frames.split(DecoderPool.decodeByPrimary("", '\u00f9', '\u0001'));
                        String duration = appProperties.getProperty(DecoderPool.decode("", '\u00d0', '\u0018', '\u0001'));
                        if(duration != null && !duration.equals("")) {
                            this.frameDuration = Integer.parseInt(duration);
                        }
                    }

                    bgColorStr = null;
                    uri = null;
                }

                KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'r', '\u0003') + bgImagePath);
            }

            splashImage = new ImageView(this);
            splashImage.setId(1);
            Drawable image;
            if(bgImagePath != null && !bgImagePath.equals("")) {
                image = ImageLoader2.loadDrawable(bgImagePath);
            } else {
                bgImagePath = DecoderPool.decode("", '+', '=', '\u0003');
                image = ImageLoader2.loadDrawable(bgImagePath);
            }

            AnimationDrawable animationDrawable = null;
            if(this.animationFrames != null) {
                animationDrawable = this.createAnimation(this.animationFrames, this.frameDuration);
            }

            if(image == null && animationDrawable == null && bgColorStr == null) {
                image = ImageLoader2.loadDrawable(DecoderPool.decodeByPrimary("", 'z', '\u0004'));
                this.contentView2 = new ImageView(this);
                this.contentView2.setImageDrawable(ImageLoader2.loadDrawable(DecoderPool.decodeByPrimary("", '\u00c9', '\u0000')));
                this.contentView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.overlayShown = true;
            }

            if(image != null) {
                splashImage.setImageDrawable(image);
                if(image instanceof NinePatchDrawable) {
                    splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    splashImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                this.contentRelativeLayout.addView(splashImage, new LinearLayout.LayoutParams(-1, -1));
                if(this.contentView2 != null) {
                    this.contentRelativeLayout.addView(this.contentView2, new LinearLayout.LayoutParams(-1, -1));
                }

                this.contentRelativeLayout.setGravity(17);
            }

            if(bgColorStr != null) {
                this.videoView = new VideoView(this);
                RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                videoLayoutParams.addRule(13);
                videoLayoutParams.addRule(9);
                videoLayoutParams.addRule(10);
                videoLayoutParams.addRule(11);
                videoLayoutParams.addRule(12);
                this.videoView.setVideoURI(uri);
                this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        KonyApplication.getKonyLogger().log(0, KonyMain.getSessionTag(), what + "");
                        KonyMain.this.startMainFlow();
                        return true;
                    }
                });
                if(!isWifiConnected) {
                    this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            KonyMain.this.startMainFlow();
                        }
                    });
                }

                this.videoView.start();
                this.contentRelativeLayout.addView(this.videoView, videoLayoutParams);
            } else if(animationDrawable != null) {
                ImageView animationView = new ImageView(this);
                animationView.setId(2);
                RelativeLayout.LayoutParams animationLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                animationLayoutParams.addRule(13);
                animationView.setLayoutParams(animationLayoutParams);
                animationView.setBackgroundDrawable(animationDrawable);
                this.contentRelativeLayout.addView(animationView, animationLayoutParams);
                animationView.post(new Runnable() {
                    public void run() {
                        if(KonyMain.getAnimationDrawable(KonyMain.this) != null) {
                            KonyMain.getAnimationDrawable(KonyMain.this).start();
                        }

                    }
                });
            }

            TextView TextView = new TextView(this);
            TextView.setTextSize(14);
            TextView.setGravity(81);
            this.contentRelativeLayout.addView(TextView, new LinearLayout.LayoutParams(-1, -1));
            if(this.overlayShown) {
                this.showLoadingAnimation(this.contentRelativeLayout);
                this.contentRelativeLayout.setBackgroundColor(Color.BLACK);
                defColor = false;
            }

            if(defColor) {
                progressDialog = new ProgressBar(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setKeepScreenOn(true);
                RelativeLayout.LayoutParams progressparams = new RelativeLayout.LayoutParams(-2, -2);
                progressparams.addRule(13);
                this.contentRelativeLayout.addView(progressDialog, progressparams);
            }

            if(loadingAnim != null) {
                if(loadingAnim.equalsIgnoreCase(DecoderPool.decodeByPrimary("", 'R', '\u0005'))) {
                    if(apiLevel >= 9) {
                        this.setRequestedOrientation(7);
                    } else {
                        this.setRequestedOrientation(1);
                    }
                } else if(loadingAnim.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u0093', '\u0001'))) {
                    if(apiLevel >= 9) {
                        this.setRequestedOrientation(6);
                    } else {
                        this.setRequestedOrientation(0);
                    }
                } else {
                    if(predicateSeed * (predicateOffset + predicateSeed) % predicateModulus != 0) {
                        predicateSeed = nextPredicateSeed();
                        predicateExpected = 60;
                    }

                    if(loadingAnim.equalsIgnoreCase(DecoderPool.decode("", '\\', '\u00e9', '\u0001'))) {
                        this.setRequestedOrientation(this.getOrientationCode());
                        if(predicateSeed * (predicateOffset + predicateSeed) % predicateModulus != 0) {
                            predicateSeed = nextPredicateSeed();
                            predicateExpected = 67;
                        }
                    }
                }
            }

            return this.contentRelativeLayout;
        }
    }

    public static boolean hasPendingTables;

    public static boolean clearPending;

    private static onSettingsChangeListener secondSettingsListener;

    private static onSettingsChangeListener thirdSettingsListener;

    private static onSettingsChangeListener fourthSettingsListener;

    private static onSettingsChangeListener fifthSettingsListener;

    private static final int ONRESUME = 7;

    private void flushPendingMessages() {
        synchronized (functionMapOne) {
            for (Function function : functionMapOne.values()) {
                if (function.isHandlerReady()) {
                    Message message = Message.obtain();
                    message.what = ONRESUME;
                    message.obj = function;
                    function.getThreadHandler().sendMessage(message);
                }
            }
            functionMapOne.clear();
        }
    }

    public static boolean openUri(String s) {
        try {
            Intent intent = new Intent(DecoderPool.decode("", '\u00ef', 'G', '\u0003'));
            StringBuilder builder = new StringBuilder();
            int check = stateCounter * (stateOffset + stateCounter) % modulus;
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                int nextState = getDefaultState();
                if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                stateB = nextState;
            }
            if (check != 0) {
                int nextCounter = getDefaultState();
                if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                    stateCounter = 2;
                    stateB = 7;
                }
                stateCounter = nextCounter;
                stateB = 42;
            }
            StringBuilder uriBuilder = builder.append(DecoderPool.decodeByPrimary("", '\u00f7', '\u0004'));
            if (s == null) {
                s = "";
            }
            intent.setData(Uri.parse(uriBuilder.append(s).toString()));
            if (activityRef != null) {
                activityRef.get().startActivity(intent);
            } else {
                intent.setFlags(0x10000000);
                appContext.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
            return false;
        }
    }

    public static void registerReceivers(Object[] args) {
        if (args != null && args.length >= 2 && args[0] instanceof LuaTable) {
            Function table = null;
            if (args[1] instanceof Function) {
                table = (Function) args[1];
            }

            if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                stateCounter = 42;
                stateB = 51;
            }

            LuaTable table2 = (LuaTable) args[0];
            int size = table2.size();

            // Each key toggles its own listener: registered when a callback is given, removed when it is null.
            for (int i = 0; i < size; ++i) {
                Context context;
                IntentFilter intentFilter;
                if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", '\u001c', '\u0005'))) {
                    if (onSettingsChanged == null && table != null) {
                        onSettingsChanged = new onSettingsChangeListener();
                        onSettingsChanged.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", 'l', ']', '\0'));
                        context.registerReceiver(onSettingsChanged, intentFilter);
                    } else if (onSettingsChanged != null && table == null) {
                        getAppContext().unregisterReceiver(onSettingsChanged);
                        onSettingsChanged.setCallback(null);
                        onSettingsChanged = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", '\u00c7', '\u0001'))) {
                    if (secondSettingsListener == null && table != null) {
                        secondSettingsListener = new onSettingsChangeListener();
                        secondSettingsListener.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", 'f', '\u00da', '\u0003'));
                        context.registerReceiver(secondSettingsListener, intentFilter);
                    } else if (secondSettingsListener != null && table == null) {
                        getAppContext().unregisterReceiver(secondSettingsListener);
                        secondSettingsListener.setCallback(null);
                        secondSettingsListener = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", '\u001b', '\u0004'))) {
                    if (thirdSettingsListener == null && table != null) {
                        thirdSettingsListener = new onSettingsChangeListener();
                        thirdSettingsListener.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", 'p', '`', '\u0002'));
                        context.registerReceiver(thirdSettingsListener, intentFilter);
                    } else if (thirdSettingsListener != null && table == null) {
                        getAppContext().unregisterReceiver(thirdSettingsListener);
                        thirdSettingsListener.setCallback(null);
                        thirdSettingsListener = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decode("", '\u0086', '\u00f5', '\u0001'))) {
                    if (fourthSettingsListener == null) {
                        int defaultState = getDefaultState();
                        if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                            stateCounter = getDefaultState();
                            stateB = getDefaultState();
                        }
                        if (table != null) {
                            fourthSettingsListener = new onSettingsChangeListener();
                            fourthSettingsListener.setCallback(table);
                            context = getAppContext();
                            intentFilter = new IntentFilter(DecoderPool.decodeByPrimary("", '\u0015', '\u0003'));
                            context.registerReceiver(fourthSettingsListener, intentFilter);
                        }
                    } else if (table == null) {
                        getAppContext().unregisterReceiver(fourthSettingsListener);
                        fourthSettingsListener.setCallback(null);
                        fourthSettingsListener = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", 's', '\0'))) {
                    if (fifthSettingsListener == null && table != null) {
                        fifthSettingsListener = new onSettingsChangeListener();
                        fifthSettingsListener.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", '\u008b', '\u0095', '\u0001'));
                        context.registerReceiver(fifthSettingsListener, intentFilter);
                    } else if (fifthSettingsListener != null && table == null) {
                        getAppContext().unregisterReceiver(fifthSettingsListener);
                        fifthSettingsListener.setCallback(null);
                        fifthSettingsListener = null;
                    }
                }
            }
        }
    }

    public static void registerCallbacks(Function func, Function func2, Function menuFunc,
                                         Function menuFunc2) {
        if (pendingFunctions == null) {
            pendingFunctions = new Vector<Function>();
            pendingFunctions2 = new Vector<Function>();
        }
        if (func != null) {
            pendingFunctions.add(func);
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '6', '\u0002') + clearPending);
            if (clearPending && func.isHandlerReady()) {
                Message message = Message.obtain();
                message.what = ONRESUME;
                if (((stateCounter + stateOffset) * stateCounter % getDivisor()) != stateB) {
                    stateCounter = 69;
                    stateB = 7;
                }
                message.obj = func;
                func.getThreadHandler().sendMessage(message);
            }
        }
        if (func2 != null) {
            pendingFunctions2.add(func2);
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u0087', '\0') + hasPendingTables);
            if (hasPendingTables && func2.isHandlerReady()) {
                Message message2 = Message.obtain();
                message2.what = ONRESUME;
                message2.obj = func2;
                func2.getThreadHandler().sendMessage(message2);
            }
        }
        onBackFunction = menuFunc;
        callbackFunction = menuFunc2;
    }

	// guardModulus, guardIncrement, guardSeed and guardExpected feed the integrity checks spread through the class
	public static int guardModulus = 2;

	private static Handler mainHandler;

	private static WidgetBridge bridge;

	public static int guardIncrement;

	private static Function callback;

	public static int guardSeed;

	public static int guardExpected;

	public static boolean handleSecureSetting() {
		int seed = guardSeed;
		if (seed * (guardIncrement + seed) % guardModulus != 0) {
			guardSeed = nextGuardSeed();
			guardExpected = nextGuardSeed();
		}
		String status =
				Settings.Secure.getString(appContext.getContentResolver(), DecoderPool.decode("", '&', '\u0005'));
		if (status != null) {
			Logger logger = KonyApplication.getKonyLogger();
			logger.log(1,
					logTag, DecoderPool.decodeShifted("", '&', '\f', '\u0003') + status);
			return true;
		}
		return false;
	}

	public static void postDelayed2(Runnable r, String s, long millis) {
		mainHandler.postDelayed(r, millis);
	}

	public static void setCallback(Function f) {
		if ((guardSeed + getGuardIncrement()) * guardSeed % guardModulus != guardExpected) {
			guardSeed = nextGuardSeed();
			guardExpected = 34;
		}
		callback = f;
		if ((nextGuardSeed() + guardIncrement) * nextGuardSeed() % guardModulus != guardExpected) {
			guardSeed = 20;
			guardExpected = 79;
		}
	}

	public static WidgetBridge getBridge() {
		if ((nextGuardSeed() + getGuardIncrement()) * nextGuardSeed() % guardModulus != guardExpected) {
			guardSeed = 5;
			guardExpected = 71;
		}
		return bridge;
	}

	public static void dispatchTrimMemory(int trimLevel) {
		int mode = launchMode;
		if ((guardSeed + guardIncrement) * guardSeed % getGuardModulus() != getGuardExpected()) {
			guardSeed = 16;
			guardExpected = 57;
		}
		if (mode != 1) {
			return;
		}
		if (onBackFunction == null && functionMap.size() <= 0) {
			return;
		}

		boolean shouldNotify = true;
		if (apiLevel >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (trimLevel == TRIM_MEMORY_COMPLETE) {
				trimLevel = KonyApplication.KONY_TRIM_MEMORY_COMPLETE;
			} else if (trimLevel == TRIM_MEMORY_MODERATE) {
				trimLevel = KonyApplication.KONY_TRIM_MEMORY_MODERATE;
			} else {
				shouldNotify = false;
				if (apiLevel >= Build.VERSION_CODES.JELLY_BEAN) {
					int seed = guardSeed;
					if (seed * (guardIncrement + seed) % guardModulus != 0) {
						guardSeed = 41;
						guardExpected = nextGuardSeed();
					}
					if (trimLevel == TRIM_MEMORY_RUNNING_CRITICAL) {
						trimLevel = KonyApplication.KONY_TRIM_MEMORY_RUNNING_CRITICAL;
						shouldNotify = true;
					} else if (trimLevel == TRIM_MEMORY_RUNNING_LOW) {
						trimLevel = KonyApplication.KONY_TRIM_MEMORY_RUNNING_LOW;
						shouldNotify = true;
					} else if (trimLevel == TRIM_MEMORY_RUNNING_MODERATE) {
						trimLevel = KonyApplication.KONY_TRIM_MEMORY_RUNNING_MODERATE;
						shouldNotify = true;
					}
				}
			}
		}
		if (shouldNotify) {
			notifyFunctions(trimLevel, onBackFunction);
			notifyFunctions(trimLevel, functionMap);
		}
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static boolean openUri2(String uriStr) {
		try {
			int seed = guardSeed;
			int product = seed * (guardIncrement + seed);
			if (product % getGuardModulus() != 0) {
				guardSeed = nextGuardSeed();
				guardExpected = 86;
			}
			Method m = RuntimeProbe.class.getMethod(NameDecoder.decodeName("", '\u009a', '\u0003'));
			try {
				m.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int intentId = Intent.FLAG_ACTIVITY_NEW_TASK;

			try {
				Intent i = new Intent(DecoderPool.decode("", '4', '\0'));
				if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardExpected) {
					guardSeed = 5;
					guardExpected = 64;
				}

				Uri uri = Uri.parse(uriStr);
				if (uriStr.trim().startsWith(DecoderPool.decode("", '\u008d', '\u0001'))) {
					i.setData(uri);
				} else {
					i.setDataAndType(uri,
							DecoderPool.decode("", 'J', '\u0002'));
				}
				if (activityRef != null) {
					KonyMain activity = activityRef.get();
					activity.startActivity(i);
				} else {
					i.setFlags(intentId);
					appContext.startActivity(i);
				}
				return true;
			} catch (ActivityNotFoundException e) {
				KonyApplication.getKonyLogger().log(0,
						logTag, "" + e.getMessage());
				return false;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private void dispatchIntentExtras(Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			String s = DecoderPool.decode("", 'p', '\u0003');
			if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardExpected) {
				guardSeed = 24;
				guardExpected = 66;
			}
			String from = bundle.getString(s);
			String body = bundle.getString(DecoderPool.decode("", '\u00e9', '\u0001'));
			int seed = guardSeed;
			if (seed * (guardIncrement + seed) % guardModulus != 0) {
				guardSeed = nextGuardSeed();
				guardExpected = nextGuardSeed();
			}
			String title = bundle.getString(DecoderPool.decode("", '@', '\u0004'));
			LuaTable table = new LuaTable();
			table.setTable(DecoderPool.decodeShifted("", '\u00b2', '\u009d', '\u0002'), from);
			String bodyTxt = DecoderPool.decode("", '\u00e0', '\0');
			table.setTable(bodyTxt, body);
			table.setTable(DecoderPool.decodeShifted("", '\u00ea', '6', '\0'), title);

			if (launchMode == 1 && flagEnabled) {
				LocalNotificationManager.dispatchOnlineCallback(table);
			} else {
				LocalNotificationManager.queueOfflineNotification(table);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static boolean isInitialized() {
		FunctionRegistry.initialize();
		if (FunctionRegistry.entries.get(1) == null) {
			int remainder = (guardSeed + guardIncrement) * guardSeed % guardModulus;
			int expected = guardExpected;
			int seed = guardSeed;
			if (seed * (guardIncrement + seed) % guardModulus != 0) {
				guardSeed = 88;
				guardExpected = nextGuardSeed();
			}
			if (remainder != expected) {
				guardSeed = nextGuardSeed();
				guardExpected = nextGuardSeed();
			}
			return false;
		} else {
			return true;
		}
	}

	public static void resetState() {
		try {
			if (history != null) {
				history.clear();
			}
			pendingFunctions = null;
			pendingFunctions2 = null;
			onBackFunction = null;
			int product = (guardSeed + guardIncrement) * guardSeed;
			int modulus = getGuardModulus();
			if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardExpected) {
				guardSeed = nextGuardSeed();
				guardExpected = nextGuardSeed();
			}
			int remainder = product % modulus;
			int expected = guardExpected;
			if (remainder != expected) {
				guardSeed = 97;
				guardExpected = 40;
			}
			callback = null;
			drawerHelper.setHandler(null);
			drawerHelper = new ThreadHandler(getMainHandler());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static void setBridge(WidgetBridge b) {
		bridge = b;
	}

    private static Runnable pendingRunnable;

    private static String TAG;

    private int contentHeight;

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
            throw sneakyThrow(thrown);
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

    /** Adds the entries of menuItems2; an item's id is its entry id's hash, as onMenuItemClick looks it up. */
    private void addMenuItems(Menu menu) {
        if (menuItems2 == null) {
            return;
        }
        for (MenuEntry entry : menuItems2) {
            if (!entry.isEnabled()) {
                continue;
            }
            MenuItem item = menu.add(0, entry.getId().hashCode(), 0, entry.getTitle());
            if (ActionBarController.enabled) {
                item.setShowAsAction(entry.getShowAsFlag());
            }
            Drawable icon = entry.getDrawable();
            if (icon != null) {
                item.setIcon(icon);
            }
            item.setOnMenuItemClickListener(this);
        }
    }

    private void populateMenu(Menu menu) {
        try {
            int value = N;
            int offset = guardOffsetValue();
            if (value * (offset + value) % guardModulus != 0) {
                N = nextGuardValue();
                si = nextGuardValue();
            }
            // A null list adds no items, and the menu keeps whatever it already had.
            if (menuItems == null) {
                return;
            }
            for (int i = 0; i < menuItems.size(); i++) {
                MenuEntry entry = menuItems.elementAt(i);
                // Hidden entries are skipped and take no slot in the menu.
                if (!entry.isEnabled()) {
                    int current = N;
                    if (current * (guardOffsetValue() + current) % guardModulus != 0) {
                        N = 9;
                        si = nextGuardValue();
                    }
                    continue;
                }
                MenuItem item = menu.add(entry.getTitle());
                // The show-as-action mode is set only where an action bar is supported.
                if (ActionBarController.enabled) {
                    item.setShowAsAction(entry.getShowAsFlag());
                }
                Drawable icon = entry.getDrawable();
                if (icon != null) {
                    item.setIcon(icon);
                }
                // Every item shares the appConfig listener rather than this activity.
                item.setOnMenuItemClickListener(appConfig);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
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

    private AnimationDrawable animation;

    private Animation inAnimation;

    private Animation outAnimation;

    public static boolean isActive() {
        // Every counter check divides by modulus, so modulus must be non-zero before any accessor
        // runs, or the int remainder throws ArithmeticException. The checks only rewrite the
        // shared counters; the returned activeFlag is read afterwards and is not changed by them.
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 59;
            stateB = getDefaultState();
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = 3;
                stateB = getDefaultState();
            }
        }
        return activeFlag;
    }

    public static boolean handleKeyDown(KonyMain main, int keyCode, KeyEvent event) {
        // Key handling goes to the superclass first, and its result is returned unchanged by the
        // counter updates.
        boolean handled = main.superOnKeyDown(keyCode, event);
        // The product and divisor are captured before the next check rewrites stateCounter, so the
        // later comparison uses the values from entry.
        int mixed = (stateCounter + stateOffset) * stateCounter;
        int divisor = modulus;
        int counter = stateCounter;
        if (counter * (getUnity() + counter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = 49;
        }
        if (mixed % divisor != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        return handled;
    }

    public static String getPageUrl(KonyMain main) {
        try {
            String pageUrl = main.popPendingString();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
                int counter = stateCounter;
                if (counter * (stateOffset + counter) % modulus != 0) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
            }
            return pageUrl;
        } catch (Throwable thrown) {
            // Every throwable is routed through rethrow; the throw keeps the method from
            // completing normally.
            throw sneakyThrow(thrown);
        }
    }

    public static int mapIndex(int index) {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 66;
            stateB = getDefaultState();
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 56;
            stateB = 8;
        }
        return normalizeIndex(index);
    }

    public static Animation setOutAnimation(KonyMain main, Animation animation) {
        // The product is taken before the counters are reset, so the second comparison still sees
        // the state from entry.
        int mixed = (stateCounter + stateOffset) * stateCounter % getDivisor();
        int expected = stateB;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        if (mixed != expected) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        main.outAnimation = animation;
        return animation;
    }

    public static Animation getInAnimation(KonyMain main) {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 3;
            stateB = 8;
        }
        int updatedCounter = stateCounter;
        if (updatedCounter * (getUnity() + updatedCounter) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        return main.inAnimation;
    }

    public static AppConfig getSessionData(KonyMain main) {
        return main.appConfig;
    }

    public static Runnable getPendingRunnable() {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 58;
            stateB = 70;
        }
        Runnable runnable = delayedRunnable;
        if ((stateCounter + getUnity()) * stateCounter % getDivisor() != stateB) {
            stateCounter = getDefaultState();
            stateB = 65;
        }
        return runnable;
    }

    /**
     * Runs the start-up registries first, in this order, then resumes the current component only
     * when it is a suspended ResumableComponent. A missing component or missing runtime classes
     * end start-up quietly instead of failing the activity.
     */
    private void initRuntime() {
        try {
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 4;
            }
            StartupConfig.init(2);
            ResourceRegistry.init();
            PluginRegistry.init();

            Component component;
            try {
                // Engine options are switched off before the current component is looked up.
                EngineOptions.setEnabled(false);
                component = ComponentRegistry.getCurrent();
                if (component == null) {
                    return;
                }
                if (!(component instanceof ResumableComponent)) {
                    return;
                }
            } catch (NoClassDefFoundError e) {
                return;
            } catch (Exception e) {
                // Missing runtime classes are tolerated.
                if (e instanceof ClassNotFoundException) {
                    return;
                }
                // Only ClassNotFoundException is absorbed; any other exception still propagates
                // through rethrow below.
                throw e;
            }

            if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != getExpectedState()) {
                stateCounter = 90;
                stateB = getDefaultState();
            }

            try {
                // resume is called only when isSuspended reports true, so a running component is
                // left alone.
                if (((ResumableComponent) component).isSuspended()) {
                    ((ResumableComponent) component).resume();
                }
            } catch (NoClassDefFoundError e) {
                return;
            } catch (Exception e) {
                if (e instanceof ClassNotFoundException) {
                    return;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Handler getUiHandler() {
        Handler handler = mainHandler;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 86;
            stateB = 29;
        }
        return handler;
    }

    public static View getContentView(KonyMain main) {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 82;
        }
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 7;
            stateB = 86;
        }
        return main.contentView;
    }

    /**
     * Always 1, so (counter + getUnity()) * counter is a product of consecutive integers; for
     * counter 3 that is 3 * 4 = 12.
     */
    public static int getUnity() {
        return 1;
    }

    public static String setPageUrl(KonyMain main, String pageKey) {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        // This reuses the counter captured on entry, not any value the previous check may have
        // written.
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 79;
            stateB = getDefaultState();
        }
        main.pageKey = pageKey;
        return pageKey;
    }

    public static InputMethodManager getInputMethodManager(KonyMain main) {
        int state = getDefaultState();
        if (state * (stateOffset + state) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        InputMethodManager manager = main.inputMethodManager;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 43;
            stateB = 38;
        }
        return manager;
    }

    /**
     * Nothing is loaded while a handler key is active or an overlay is shown. The static image and
     * the frame animation are independent, so a missing image does not stop the animation.
     */
    private void loadImages() {
        if (activeHandlerKey != null) {
            return;
        }

        if (this.overlayShown) {
            return;
        }

        if (this.imagePath != null) {
            if (this.buildRootLayout() != null) {
                // The view with id 1 is cast to ImageView, so that id must belong to an ImageView
                // in the root layout.
                ImageView imageView = (ImageView) this.buildRootLayout().findViewById(1);
                if (imageView != null) {
                    Drawable drawable = ImageLoader2.loadDrawable(this.imagePath);
                    if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                        stateCounter = getDefaultState();
                        stateB = 73;
                    }
                    imageView.setImageDrawable(drawable);
                }
            }
        }

        if (this.animationFrames == null) {
            return;
        }
        if (this.buildRootLayout() == null) {
            return;
        }
        // The view with id 2 receives the frame animation; without frames or that view the method
        // returns early.
        View frameView = this.buildRootLayout().findViewById(2);
        if (frameView == null) {
            return;
        }
        ImageView animatedView = (ImageView) frameView;
        animatedView.setBackgroundDrawable(this.createAnimation(this.animationFrames, this.frameDuration));
        // animation is not assigned in this method, so it must already be non-null here or start
        // throws.
        this.animation.start();
    }

    public static String platformName;

    private int lastRequestCode;

    private DataConnectionMonitor connectionMonitor;

    public static boolean isSecure;

    private static boolean splashCleared;

    private static AppBootstrap2.Task handlerHolder;

    private static String cachedPlatformName;

    private void releaseResources3() {
        if (this.appConfig != null) {
            platformName = this.appConfig.getPlatformName();
        }
        if (!isWifiConnected && this.videoView != null) {
            isSecure = true;
        }
        if (!splashCleared) {
            clearSplashView();
        }
        ExternalLinkOpener.release();

        unregisterReceiver(this.connectionMonitor);

        ExternalLinkOpener.storeValue(platformName);
        BootLoader.reset();
        NetworkMonitor.stop();
        EventReset.reset();
        try {
            FeatureFlags.setFlag(true);
            AppBootstrap.releaseAll();
            AppBootstrap.release();
            if (((stateCounter + stateOffset) * stateCounter % getDivisor()) != stateB) {
                stateCounter = 2;
                stateB = 51;
            }
        } catch (NoClassDefFoundError ignored) {
            // Optional modules may be missing at runtime
        }

        ImageLoader2.clearCache();

        TableRegistry.getInstance().cleanupAll();
        WidgetTableRegistry.getInstance().releaseAll();
        ActionBarController.reset();

        this.appConfig = null;
        activityRef = null;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 77;
            stateB = 20;
        }

        cacheCleared = true;

        System.gc();

        if (bridge != null && getAppType() != 3) {
            bridge.setEventListener(null);
        }
        this.contentView = null;
        this.overlayView = null;
    }

    public static boolean isMenuEnabled(KonyMain konyMain) {
        if (((stateCounter + stateOffset) * stateCounter % modulus) != stateB) {
            stateCounter = getDefaultState();
            stateB = 88;
            if ((stateCounter * (stateOffset + stateCounter) % modulus) != 0) {
                stateCounter = 2;
                stateB = 24;
            }
        }
        return konyMain.isExiting;
    }

    public static View getOverlayView(KonyMain konyMain) {
        if ((stateCounter * (stateOffset + stateCounter) % modulus) != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
            if (((stateCounter + stateOffset) * stateCounter % (modulus)) != (stateB)) {
                stateCounter = getDefaultState();
                stateB = 88;
            }
        }

        return konyMain.overlayView;
    }

    public static String getAppUrl(KonyMain konyMain) {
        // The second check uses the counter as it was before the first one
        int counter = stateCounter;
        if (((getDefaultState() + stateOffset) * getDefaultState() % (modulus)) != (stateB)) {
            stateCounter = 25;
            stateB = getDefaultState();
        }

        if ((counter * (getUnity() + counter) % modulus) != (0)) {
            stateCounter = 77;
            stateB = getDefaultState();
        }

        return konyMain.previousPageKey;
    }

    public static long getSequenceNumber() {
        long value = delayMillis;
        if (((getDefaultState() + stateOffset) * getDefaultState() % (modulus)) != (stateB)) {
            int i = getDefaultState();

            if ((i * (stateOffset + i) % modulus) != (0)) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }

            stateCounter = 26;
            stateB = 70;
        }
        return value;
    }

    public static int setLastRequestCode(KonyMain konyMain, int i) {
        konyMain.lastRequestCode = i;
        if ((stateCounter * (stateCounter + getUnity()) % modulus) != (0)) {
            stateCounter = 11;
            stateB = 32;
        }
        return i;
    }

    public static boolean isVersionMatched() {
        int connectivity = connectivityState;
        int engineId = VmFactory.engineIdB;

        int state = getDefaultState();
        if ((state * (stateOffset + state) % modulus) != (0)) {
            stateCounter = 84;
            stateB = 28;
            if (((stateCounter + stateOffset) * stateCounter % (modulus)) != (getDefaultState2())) {
                stateCounter = 94;
                stateB = 73;
            }
        }
        return connectivity == engineId;
    }

    public static void setWindowAlpha(float f) {
        KonyMain ctx = getActContext();
        if (ctx == null) {
            return;
        }

        Window window = ctx.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        if (((stateCounter + getUnity()) * stateCounter % (modulus)) != (stateB)) {
            stateCounter = getDefaultState();
            stateB = 69;
        }
        attributes.alpha = f;

        if ((stateCounter * (getUnity() + stateCounter) % getDivisor()) != (0)) {
            stateCounter = 63;
            stateB = 61;
        }

        window.setAttributes(attributes);
    }

    public static void setPendingConfig(AppBootstrap2.Task task) {
        if ((stateCounter * (stateCounter + stateOffset) % modulus) != (0)) {
            stateCounter = getDefaultState();
            stateB = 91;
        }
        handlerHolder = task;
    }

    public static ThreadHandler getModuleRegistry() {
        ThreadHandler registry = drawerHelper;
        int product = (stateCounter + stateOffset) * stateCounter;
        int divisor = modulus;

        if ((stateCounter * (stateOffset + stateCounter) % modulus) != 0) {
            stateCounter = 90;
            stateB = 43;
        }
        if (product % divisor != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }

        return registry;
    }

    private void sendConfigurationMessage(boolean z, Configuration configuration) {
        Function functionn = callbackFunction;
        if (functionn != null) {
            Message obtain = Message.obtain();
            obtain.what = 1;
            obtain.obj = functionn;
            Bundle bundle = null;
            if (configuration != null) {
                bundle = new Bundle(2);
            } else {
                bundle = new Bundle(1);
            }

            bundle.putSerializable(StringDecoder.decodeByPrimary("", '\u00a1', '\0'), Boolean.valueOf(z));
            if (configuration != null) {
                LuaTable luaTable = new LuaTable();
                if (((stateCounter + stateOffset) * stateCounter % modulus) != (stateB)) {
                    stateCounter = 54;
                    stateB = 41;
                }

                luaTable.setTable(StringDecoder.decode("", '\u00db', '\u008b', '\u0003'), Integer.valueOf(configuration.screenHeightDp));
                luaTable.setTable(StringDecoder.decodeByPrimary("", '"', '\u0002'), Integer.valueOf(configuration.screenWidthDp));

                bundle.putSerializable(StringDecoder.decodeByPrimary("", '\u00a9', '\u0004'), luaTable);
            }

            obtain.setData(bundle);
            getHandler().sendMessage(obtain);

            if (((stateCounter + stateOffset) * stateCounter % (modulus)) != (stateB)) {
                stateCounter = 7;
                stateB = 24;
            }
        }
    }

    public static String getPlatformName() {
        if (cachedPlatformName == null) {
            String str;
            String property = appProperties.getProperty(StringDecoder.decodeByPrimary("", '\u00b5', '\u0004'));
            if (property != null) {
                StringBuilder builder = new StringBuilder().append(property.toLowerCase())
                        .append(StringDecoder.decodeByPrimary("", 'k', '\u0003'));
                if (((stateCounter + stateOffset) * stateCounter % modulus) != getDefaultState2()) {
                    stateCounter = getDefaultState();
                    stateB = 19;
                }
                str = builder.toString();
            } else {
                str = StringDecoder.decode("", '\u0013', 'V', '\u0001');
            }
            cachedPlatformName = str;
        }
        return cachedPlatformName;
    }

    /**
     * Cached result of isClassAvailable()
     */
    private static Boolean cachedFlag;

    private static ImageLoader fileChooserCallback2;

    public static void resetState2() {
        delayMillis = 0;
        pendingRunnable = null;

        if ((stateCounter * (stateCounter + stateOffset)) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }

        mainHandler.removeCallbacks(delayedRunnable);
    }

    public static boolean openFilePicker(ImageLoader callback, String mimeType) {
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'L', '\u0001') + Build.VERSION.SDK_INT);

        if (activityRef == null)
            return false;

        try {
            Intent intent = new Intent(DecoderPool.decode("", '\u0018', '=', '\0'));

            if (mimeType == null) {
                mimeType = DecoderPool.decodeByPrimary("", 'y', '\u0001');
            }
            intent.setType(mimeType);

            fileChooserCallback2 = callback;

            int reqCode;

            try {
                reqCode = DebugLog.checkPermission(512, DecoderPool.decode("", '\u00d3', '\u0091', '\u0003'));
            } catch (LuaError e) {
                fileChooserCallback2.onResult(false, null, null, 50001);
                return true;
            }

            if (reqCode == 50002) {
                activityRef.get().startActivityForResult(intent, 666);
            }
        } catch (ActivityNotFoundException e) {
            int totalB = (stateCounter + stateOffset) * stateCounter;
            int stateMod = totalB % modulus;
            if (stateMod != stateB) {
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }

            KonyApplication.getKonyLogger().log(0, logTag, ""+e.getMessage());
            return false;
        }

        return true;
    }

    public static void unregisterCallbacks(LuaTable table) {
        Object[] keys = table.getKeys();
        if (keys == null)
            return;

        for (Object key : keys) {
            HashMap<String, Function> getEndian = lookupFunctionMap(key);
            if (getEndian == null)
                continue;

            Object valueTable = table.getTable(key);

            if (valueTable == null || !(valueTable instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decodeByPrimary("", '\u00f6', '\u0003'), 302);
            }

            synchronized (getEndian) {
                LuaTable arrayTable = (LuaTable) valueTable;
                for (Object functionKey : arrayTable.list)
                    getEndian.remove(functionKey);
            }
        }
    }

    public static ThreadHandler getWorkerHandler() {
        Thread currentThread = Thread.currentThread();
        if (currentThread instanceof WorkerThread) {
            WorkerThread getEndian = (WorkerThread) currentThread;
            ThreadHandler handler = getEndian.getThreadHandler();
            if ((stateCounter + stateOffset) * stateCounter % modulus == stateB) {
                return handler;
            }
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 92;
                stateB = 27;
            }
            stateCounter = getDefaultState();
            stateB = 6;
            return handler;
        } else {
            int totalB = stateCounter * (stateCounter + stateOffset);
            int stateMod = totalB % modulus;
            if (stateMod != 0) {
                stateCounter = getDefaultState();
                stateB = 2;
            }
            if (currentThread instanceof AutomationVM.WorkerThreadHolder) {
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = 99;
                }
                AutomationVM.WorkerThreadHolder holder = (AutomationVM.WorkerThreadHolder) currentThread;
                return holder.threadHandler;
            } else {
                return drawerHelper;
            }

        }
    }

    private void handleIntentExtras(Intent intent) {

        if (intent.hasExtra(DecoderPool.decode("", '\u0093', '\u009f', '\u0002'))) {
            stateCounter = getDefaultState();

            ArrayList extraArrays = Bootstrap.extractStringArrays(intent);
            String[] pushIDs = (String[]) extraArrays.get(0);
            String[] tags = (String[]) extraArrays.get(1);

            Bundle notfiData = new Bundle();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 97;
                stateB = 36;
            }

            notfiData.putStringArray(DecoderPool.decodeByPrimary("", '\u008a', '\u0003'), pushIDs);
            notfiData.putStringArray(DecoderPool.decodeByPrimary("", 'D', '\u0004'), tags);

            intent.putExtra(DecoderPool.decode("", '\u00c8', 'i', '\0'), notfiData);
        }

        Bundle extras = intent.getExtras();

        if (extras == null) {
            return;
        }

        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 78;
            stateB = 22;
        }
        Bundle appContextData = extras.getBundle(DecoderPool.decodeByPrimary("", '*', '\u0004'));
        Bundle extraWrapper = extras.getBundle(DecoderPool.decode("", '(', '\u0017', '\0'));

        if (appContextData == null && extraWrapper == null) {
            return;
        }

        int totalB = launchMode;
        int stateMod = totalB;
        if (stateMod != 1 || flagEnabled == false) {
            Bootstrap.processIntent(intent, 2);
        } else {

            Bootstrap.processIntent(intent, 1);
            return;
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 85;
            stateB = getDefaultState();
        }
        return;
    }

    /**
     * Checks once whether a class can be loaded and caches the result.
     */
    private static boolean isClassAvailable() {
        if(cachedFlag == null) {
            try {
                if(Class.forName(DecoderPool.decode("", '\u00d8', '\u00e5', '\u0003')) != null) {
                    int totalB = stateCounter * (stateCounter + stateOffset);
                    int stateMod = totalB % modulus;
                    if (stateMod != 0) {
                        stateCounter = 90;
                        stateB = 17;
                        if ((stateCounter + stateOffset) * stateCounter % modulus != 0) {
                            stateCounter = 58;
                            stateB = getDefaultState();
                        }
                    }
                    cachedFlag = true;
                }
            } catch (ClassNotFoundException e) {
                cachedFlag = false;
                KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\n', '\u0001'));
            }
        }

        return cachedFlag;
    }

    private static Uri cameraImageUri;

    private static PendingCallback pendingCallback;

    private static int bitmapQuality;

    private static int bitmapOption;

    private void checkLocale() {
        System.currentTimeMillis();
        Context appContext = KonyMain.getAppContext();
        ActivityHelper2 helper = ActivityHelper2.getInstance(this);
        String locale = helper.getSavedLocale();

        if (appContext != null && locale != null) {
            Locale currentLocale = appContext.getResources().getConfiguration().locale;
            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = 72;
                stateB = getDefaultState();
            }

            if (locale.equalsIgnoreCase(helper.localeToTag(currentLocale))) {
                return;
            }
            helper.updateLocale();
        }
    }

    public static void setHandler(Handler handler) {
        mainHandler = handler;

        // The second check uses the values read before the first one may change them
        int sum = stateCounter + stateOffset;
        int counter = stateCounter;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        if (sum * counter % modulus != stateB) {
            stateCounter = 28;
            stateB = 32;
        }
    }

    public static LuaTable getSystemInfo(Object[] args) {
        LuaTable resultTable = new LuaTable();

        if (args == null) {
            return resultTable;
        }
        int length = args.length;
        if (length < 1 || !(args[0] instanceof String)) {
            return resultTable;
        }
        String req = ((String) args[0]).intern();
        if (req == DecoderPool.decodeByPrimary("", '\u0017', '\u0004')) {
            Locale locale = Locale.getDefault();
            String displayLanguage = locale.getDisplayLanguage();
            String key = DecoderPool.decode("", 'l', '\u0088', '\u0001');
            if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                stateCounter = 32;
                stateB = 27;
            }
            resultTable.setTable(key, displayLanguage);
        } else if (req == DecoderPool.decodeByPrimary("", '\u00c4', '\u0004')) {
            TimeZone zone = TimeZone.getDefault();
            Object displayName = zone.getDisplayName();
            String key = DecoderPool.decode("", '\u0083', '^', '\u0000');
            resultTable.setTable(key, displayName);
        } else if (req == DecoderPool.decodeByPrimary("", 'F', '\u0004')) {
            LocationManager locationManager = (LocationManager) KonyMain.getAppContext().getSystemService(DecoderPool.decode("", '|', '\u00f5', '\u0000'));
            resultTable.setTable(DecoderPool.decodeByPrimary("", '\u00fb', '\u0002'), locationManager.isProviderEnabled(DecoderPool.decodeByPrimary("", '\u0080', '\u0002')));
            String key = DecoderPool.decode("", '\u00a4', '\u00b9', '\u0001');
            resultTable.setTable(key, locationManager.isProviderEnabled(DecoderPool.decode("", ';', '\u0086', '\u0000')));
        } else if (req == DecoderPool.decodeByPrimary("", '\u009c', '\u0004')) {
            WifiManager wifiManager = (WifiManager) ((Application) KonyMain.getAppContext()).getSystemService(DecoderPool.decodeByPrimary("", '\u008f', '\u0005'));

            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = 7;
                stateB = getDefaultState();
            }
            String key = DecoderPool.decodeByPrimary("", '\u0094', '\u0005');
            Object wifiState = normalizeIndex(wifiManager.getWifiState());
            resultTable.setTable(key, wifiState);
        }

        return resultTable;
    }

    private void updatePageStack(String currentPage, String targetPage, boolean isTabSwitch) {
        int index = history.search(targetPage);
        if (index != -1) {
            for (int i = 0; i < index; i++) {
                history.pop();

                if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }

                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
            }
        } else {
            if (currentPage.equals(targetPage)) {
                return;
            }
            if ((history.size() <= 0 || !history.peek().equals(targetPage))) {
                history.push(currentPage);
            } else {
                history.pop();
            }
        }
    }

    public static void exitApp() {
        KonyMain context = KonyMain.getActContext();
        if (context != null) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            context.releaseResources2();
            context.initRuntime();
            context.releaseResources3();
            int defaultState = getDefaultState();
            if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                stateCounter = 66;
                stateB = getDefaultState();
            }
            context.finish();
        }

        System.exit(0);
    }

    public static boolean launchCamera(PendingCallback callback, Uri outputUri, boolean isIntermediate, int format, int quality2, int quality3) {
        try {
            // Invokes a no-argument static method of RuntimeProbe that is looked up by name
            Method probeMethod = RuntimeProbe.class.getMethod(ValueDecoder.decode("", '\u00c7', '\u00c0', '\u0003'));
            try {
                probeMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (activityRef == null) {
                return false;
            }

            try {
                Intent intent = new Intent(DecoderPool.decodeByPrimary("", '\u000f', '\u0000'));

                if (isIntermediate) {
                    intent.putExtra(DecoderPool.decodeByPrimary("", '\t', '\u0004'), DecoderPool.decode("", '\u0016', '1', '\u0000'));
                }
                if (apiLevel <= 3) {
                    cameraImageUri = null;
                } else if (outputUri != null) {
                    cameraImageUri = outputUri;
                    intent.putExtra(DecoderPool.decode("", '#', '\u00f7', '\u0003'), cameraImageUri);
                } else if (format == 1) {
                    ContentValues values = new ContentValues(4);
                    values.put(DecoderPool.decodeByPrimary("", '\u00f6', '\u0004'), DecoderPool.decode("", 'o', '\u00b6', '\u0001'));
                    String key = DecoderPool.decodeByPrimary("", '|', '\u0005');
                    if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                        stateCounter = 46;
                        stateB = 64;
                    }
                    values.put(key, DecoderPool.decode("", '\u00ba', 'M', '\u0002'));
                    values.put(DecoderPool.decode("", 'B', 'v', '\u0000'), DecoderPool.decodeByPrimary("", 'U', '\u0004'));
                    cameraImageUri = activityRef.get().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(DecoderPool.decodeByPrimary("", 't', '\u0002'), cameraImageUri);
                } else {
                    cameraImageUri = null;
                    bitmapQuality = quality2;
                    bitmapOption = quality3;
                }

                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = 63;
                }
                activityRef.get().startActivityForResult(intent, 555);
                pendingCallback = callback;
                return true;
            } catch (ActivityNotFoundException e2) {
                Logger logger = KonyApplication.getKonyLogger();
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                        stateCounter = getDefaultState();
                        stateB = 45;
                    }
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                logger.log(0, logTag, "" + e2.getMessage());
            }

        } catch (Throwable th) {
            if (!(th instanceof RuntimeException)) {
                throw sneakyThrow(th);
            }
            throw ((RuntimeException) th);
        }

        return false;
    }

    /**
     * Stores the given properties, trimming the string form of each non-null value.
     */
    public static void setAppProperties(Properties properties) {
        try {
            Exception failure;
            if (properties != null) {
                Set<Map.Entry<Object, Object>> entries;
                Exception error;
                try {
                    entries = properties.entrySet();
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                Iterator<Map.Entry<Object, Object>> iterator;
                try {
                    iterator = entries.iterator();
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                while (true) {
                    Map.Entry<Object, Object> entry;
                    try {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        entry = iterator.next();
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                    entryLoop: while (true) {
                        if ((stateCounter + stateOffset) * stateCounter
                                % modulus != stateB) {
                            stateCounter = getDefaultState();
                            stateB = 32;
                        }
                        selector: switch (1) {
                            case 0:
                                continue;
                            case 1:
                                break;
                            default:
                                while (true) {
                                    int branch;
                                    try {
                                        branch = (4 + 1) * 4 % 2;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    switch (branch) {
                                        case 0:
                                            break selector;
                                        case 1:
                                            continue entryLoop;
                                        default:
                                            continue;
                                    }
                                }
                        }
                        valueCheck: {
                            try {
                                // Entries without a value are left untouched
                                if (entry.getValue() == null) {
                                    break;
                                }
                                int counter = stateCounter;
                                if (counter * (stateOffset + counter)
                                        % modulus == 0) {
                                    break valueCheck;
                                }
                            } catch (Exception caught) {
                                failure = caught;
                                throw failure;
                            }
                            try {
                                stateCounter = 26;
                                stateB = 74;
                            } catch (Exception caught) {
                                error = caught;
                                throw error;
                            }
                        }
                        Object key;
                        try {
                            key = entry.getKey();
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        try {
                            properties.put(key, entry.getValue().toString().trim());
                            break;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                    }
                }
            }
            try {
                KonyMain.appProperties = properties;
                return;
            } catch (Exception caught) {
                failure = caught;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Get the {@link Handler} object held by the handler holder.
     */
    public static Handler getHandler() {
        outer: while (true) {
            selector: switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    retry: while (true) {
                        int branch = (3 * 3 + 3) % 2;
                        inner: while (true) {
                            innerSelector: switch (0) {
                                case 0:
                                    break;
                                case 1:
                                    continue;
                                default:
                                    while (true) {
                                        switch (0) {
                                            case 0:
                                                break innerSelector;
                                            case 1:
                                                continue inner;
                                            default:
                                                continue;
                                        }
                                    }
                            }
                            switch (++branch) {
                                case 0:
                                    continue outer;
                                case 1:
                                    break selector;
                                default:
                                    continue retry;
                            }
                        }
                    }
            }
            AppBootstrap2.Task holder = KonyMain.handlerHolder;
            if ((stateCounter + stateOffset) * stateCounter % modulus
                    != stateB) {
                if ((stateCounter + stateOffset) * stateCounter % modulus
                        != stateB) {
                    stateCounter = 18;
                    stateB = 59;
                }
                stateCounter = getDefaultState();
                stateB = 91;
            }
            return holder.handler;
        }
    }

    /**
     * Checks whether the device has a touch screen available
     */
    public static boolean isTouchscreen() {
        Resources resources = appContext.getResources();
        if ((stateCounter + stateOffset) * stateCounter
                % getDivisor() != stateB) {
            outer: while (true) {
                selector: switch (1) {
                    case 0:
                        continue;
                    case 1:
                        break;
                    default:
                        while (true) {
                            switch (1) {
                                case 0:
                                    continue outer;
                                case 1:
                                    break selector;
                                default:
                                    continue;
                            }
                        }
                }
                stateCounter = getDefaultState();
                stateB = getDefaultState();
                int counter = stateCounter;
                if (counter * (stateOffset + counter) % modulus != 0) {
                    stateCounter = 11;
                    stateB = 27;
                }
                break;
            }
        }
        check: while (true) {
            checkSelector: switch (1) {
                case 0:
                    continue;
                case 1:
                    break;
                default:
                    while (true) {
                        switch ((4 + 1) * 4 % 2) {
                            case 0:
                                break checkSelector;
                            case 1:
                                continue check;
                            default:
                                continue;
                        }
                    }
            }
            Configuration config = resources.getConfiguration();
            return config.touchscreen == Configuration.TOUCHSCREEN_FINGER ||
                    config.touchscreen == Configuration.TOUCHSCREEN_STYLUS;
        }
    }

    public static void runOnMainThread(Runnable r) {
        try {
            Thread current;
            Looper mainLooper;
            Exception failure;
            try {
                current = Thread.currentThread();
                mainLooper = Looper.getMainLooper();
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            Thread mainThread;
            Exception error;
            try {
                mainThread = mainLooper.getThread();
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            if (current != mainThread) {
                try {
                    outer: while (true) {
                        switch (0) {
                            case 0:
                                break;
                            case 1:
                                continue;
                            default:
                                while (true) {
                                    switch ((3 * 3 + 3) % 2 + 1) {
                                        case 0:
                                            continue outer;
                                        case 1:
                                            break outer;
                                        default:
                                            continue;
                                    }
                                }
                        }
                        break;
                    }
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                try {
                    mainHandler.post(r);
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                return;
            }
            try {
                r.run();
                int counterAfterRun = stateCounter;
                if (counterAfterRun * (stateOffset + counterAfterRun) % modulus == 0) {
                    return;
                }
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            try {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
                return;
            } catch (Exception caught) {
                error = caught;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private AnimationDrawable createAnimation(String[] frames, int duration) {
        boolean isAnimationDefined = false;
        int frameDuration = 0;
        for (String frame : frames) {
            Drawable frameDrawable = ImageLoader2.loadDrawable(frame);
            if (frameDrawable != null) {
                boolean defined = true;
                setup: {
                    if (!isAnimationDefined) {
                        animation = new AnimationDrawable();
                        if (duration < 1) {
                            if ((getDefaultState() + stateOffset)
                                    * getDefaultState() % modulus != stateB) {
                                stateCounter = 61;
                                stateB = getDefaultState();
                            }
                            frameDuration = drawerAnimationDuration;
                            outer: while (true) {
                                first: switch (1) {
                                    case 0:
                                        continue;
                                    case 1:
                                        break;
                                    default:
                                        while (true) {
                                            switch ((4 + 1) * 4 % 2) {
                                                case 0:
                                                    break first;
                                                case 1:
                                                    continue outer;
                                                default:
                                                    continue;
                                            }
                                        }
                                }
                                second: switch (1) {
                                    case 0:
                                        continue;
                                    case 1:
                                        break;
                                    default:
                                        while (true) {
                                            switch (1) {
                                                case 0:
                                                    continue outer;
                                                case 1:
                                                    break second;
                                                default:
                                                    continue;
                                            }
                                        }
                                }
                                if ((stateCounter + stateOffset) * stateCounter
                                        % modulus != stateB) {
                                    stateCounter = 11;
                                    stateB = getDefaultState();
                                }
                                break setup;
                            }
                        }
                        frameDuration = (int) ((float) duration / frames.length * 1000.0F);
                    } else {
                        defined = isAnimationDefined;
                    }
                }
                animation.addFrame(frameDrawable, frameDuration);
                isAnimationDefined = defined;
            }
        }
        if (null != animation) {
            animation.setOneShot(false);
            return animation;
        }
        return null;
    }

    public static void setPendingItems(Vector<MenuEntry> items) {
        menuItems = items;
        outer: while (true) {
            selector: switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    while (true) {
                        switch ((3 * 3 + 3) % 2 + 1) {
                            case 0:
                                continue outer;
                            case 1:
                                break selector;
                            default:
                                continue;
                        }
                    }
            }
            int counter = stateCounter;
            if ((stateCounter + stateOffset) * stateCounter % modulus
                    != stateB) {
                stateCounter = getDefaultState();
                stateB = 67;
            }
            if ((counter + stateOffset) * stateCounter % modulus
                    != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            inner: while (true) {
                switch (0) {
                    case 0:
                        break;
                    case 1:
                        continue;
                    default:
                        while (true) {
                            switch ((3 * 3 + 3) % 2 + 1) {
                                case 0:
                                    continue inner;
                                case 1:
                                    return;
                                default:
                                    continue;
                            }
                        }
                }
                return;
            }
        }
    }

    public static Function getCallback() {
        Function current;
        try {
            current = KonyMain.callback;
        } catch (Exception e) {
            throw e;
        }
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        return current;
    }

	private static void notifyFunctions(int msgId, Object functions) {
		if(functions == null) {
			return;
		}

		synchronized (functions) {
			Collection<?> collection = new ArrayList<Function>();
			if (functions instanceof HashMap<?, ?>) {
				collection = ((HashMap<?, ?>) functions).values();
			} else {
				((Collection<Function>) collection).add((Function) functions);
			}

			Iterator<?> funcItr = collection.iterator();
			while (funcItr.hasNext()) {
				Function callback = (Function) funcItr.next();
				Message playbackMessage = Message.obtain();
				playbackMessage.what = 7;
				playbackMessage.obj = callback;
				LuaTable params = new LuaTable(0, 1);
				params.setTable(DecoderPool.decodeByPrimary("", (char)32, '\0'), (double) msgId);
				Bundle paramsBundle = new Bundle(3);
				try {
					outer: while (true) {
						switch (1) {
							case 0:
								continue;
							case 1:
								break;
							default:
								while (true) {
									switch ((4 + 1) * 4 % 2) {
										case 0:
											break outer;
										case 1:
											continue outer;
										default:
											continue;
									}
								}
						}
						break;
					}
				} catch (Throwable e) {
					throw new IllegalMonitorStateException();
				}
				String paramsKey = DecoderPool.decodeByPrimary("", (char)9, '\0');
				send: while (true) {
					sendSelector: switch (1) {
						case 0:
							continue;
						case 1:
							break;
						default:
							while (true) {
								switch (1) {
									case 0:
										continue send;
									case 1:
										break sendSelector;
									default:
										continue;
								}
							}
					}
					paramsBundle.putSerializable(paramsKey, params);
					playbackMessage.setData(paramsBundle);
					getHandler().sendMessage(
							playbackMessage);
					break;
				}
			}
		}
	}

	private void trimHistory() {
		try {
			Exception failure;
			Exception error;
			handled: {
				Exception pending;
				rethrown: {
					activeCheck: {
						try {
							if (history.contains(activeHandlerKey)) {
								break activeCheck;
							}
						} catch (Exception caught) {
							pending = caught;
							break rethrown;
						}
						Logger logger;
						try {
							logger = KonyApplication.getKonyLogger();
						} catch (Exception caught) {
							failure = caught;
							break handled;
						}
						try {
							int counter = stateCounter;
							if (counter * (stateOffset + counter) % modulus != 0) {
								stateCounter = 66;
								stateB = getDefaultState();
							}
						} catch (Exception caught) {
							throw caught;
						}
						try {
							logger.log(0, KonyMain.logTag, DecoderPool.decodeByPrimary("", 'U', '\u0001'));
							ExternalLinkOpener.openLink(activeHandlerKey);
						} catch (Exception caught) {
							pending = caught;
							break rethrown;
						}
					}
					// Drop the entry after the first one once the history holds more than 15 entries
					sizeCheck: {
						Logger logger;
						String tag;
						String message;
						try {
							if (history.size() <= 15) {
								break sizeCheck;
							}
							logger = KonyApplication.getKonyLogger();
							tag = KonyMain.logTag;
							message = DecoderPool.decodeByPrimary("", 'O', '\u0001');
						} catch (Exception caught) {
							pending = caught;
							break rethrown;
						}
						try {
							logger.log(0, tag, message);
							ExternalLinkOpener.openLink(history.remove(1));
						} catch (Exception caught) {
							failure = caught;
							break handled;
						}
						int state = getDefaultState();
						if (state * (stateOffset + state) % modulus != 0) {
							stateCounter = getDefaultState();
							stateB = 2;
						}
					}
					try {
						return;
					} catch (Exception caught) {
						error = caught;
						throw error;
					}
				}
				try {
					throw pending;
				} catch (Exception caught) {
					error = caught;
					throw error;
				}
			}
			try {
				throw failure;
			} catch (Exception caught) {
				error = caught;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

    public static boolean startEmailIntent(String[] emailAddressList,String[] cc,String[] bcc,
            String subject, String body, boolean isHtml, Uri[] emailAttachments,
            String emailAttachmentFileType, boolean emailShareMode) {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 13;
        }
        Intent emailIntent;
        ArrayList<Intent> intentMapEntries = new ArrayList<Intent>();
        try {
            boolean mShareSingleElement = (Build.VERSION.SDK_INT <= 3);
            if (mShareSingleElement
                    || emailAttachments == null || emailAttachments.length == 1) {
                emailIntent = new Intent(DecoderPool.decode("", '#', '\u0001'));
                if ((stateCounter + stateOffset) * stateCounter % getModulus() != stateB) {
                    stateCounter = 74;
                    stateB = 73;
                }
            } else {
                emailIntent = new Intent(DecoderPool.decode("", '\u00ca', '\u0005'));
            }

            emailIntent.putExtra(DecoderPool.decode("", '!', '\0'),
                    (emailAddressList == null)?new String[]{""}: emailAddressList);

            if (cc != null)
                emailIntent.putExtra(DecoderPool.decode("", '$', '\u0001'), cc);
            if (bcc != null)
                emailIntent.putExtra(DecoderPool.decode("", 'V', '\0'), bcc);
            if (subject != null)
                emailIntent.putExtra(
                        DecoderPool.decode("", '\u001d', '\u0003'),
                        subject);

            if (body != null) {
                String bodyText = body;
                String bodyKey;
                if (Build.VERSION.SDK_INT >= 24) {
                    bodyKey = DecoderPool.decode("", '\u00d5', '\u0002');
                    if (isHtml) {
                        if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                            stateCounter = getDefaultState();
                            stateB = getDefaultState();
                        }
                        // FROM_HTML_MODE_LEGACY is the behaviour that was used for
                        // versions below android 24
                        bodyText = Html
                                .fromHtml(body,
                                        Html.FROM_HTML_MODE_LEGACY).toString();
                    }
                } else {
                    bodyKey = DecoderPool.decode("", '\u00e8', '\u0003');
                    if (isHtml) {
                        bodyText = Html.fromHtml(body).toString();
                    }
                }
                emailIntent.putExtra(bodyKey, bodyText);
            }

            if (isHtml)
                emailIntent
                        .setType(DecoderPool.decode("", '\u00c1', '\u0005'));
            else
                emailIntent
                        .setType(DecoderPool.decode("", 'z', '\u0005'));

            if (emailAttachments != null && emailAttachments.length > 0) {
                if ((stateCounter+stateOffset)*stateCounter%modulus !=stateB){
                    stateCounter=getDefaultState();
                    stateB=29;
                }
                if (!mShareSingleElement && emailAttachments.length != 1) {
                    ArrayList<Uri> uriList = new ArrayList<Uri>(emailAttachments.length);
                    for (Uri attachment : emailAttachments) {
                        Logger logger = KonyApplication.getKonyLogger();
                        String prefix = DecoderPool.decode("", 'T', '\u00a9', '\u0001');
                        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                            stateCounter = getDefaultState();
                            stateB = 19;
                        }
                        logger.log(0, logTag, prefix + attachment);
                        uriList.add(attachment);
                        if((stateCounter*(stateCounter+getUnity()))%modulus==0);
                        else{
                            stateCounter=87;
                            stateB=getDefaultState();
                        }
                    }
                    emailIntent.putParcelableArrayListExtra(
                            DecoderPool.decode("", '\u00b7', '\u0003'),
                            uriList);
                } else {//Single attachment
                    String singleAttachmentExta = DecoderPool.decode("", '\u00d4', '\u008d', '\u0003');
                    Uri attachment = emailAttachments[0];
                    if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                        stateCounter = 67;
                        stateB = getDefaultState();
                    }
                    emailIntent.putExtra(singleAttachmentExta,

                            attachment);
                }
                String type = DecoderPool.decode("",
                       '\u00f8', '\u0003');
                if (emailAttachmentFileType != null)
                    type = emailAttachmentFileType;
                emailIntent.setType(type);
                KonyApplication.getKonyLogger().log(0, logTag,
                        DecoderPool.decode("", ')', '\0')
                                + type);
            }

            if (emailShareMode) {
                Object[] restrictedPackages = queryHandlerPackages();

                for (Object restrictedPackage : restrictedPackages) {
                    Intent allowedIntent =
                            new Intent(emailIntent);
                    allowedIntent.setPackage(restrictedPackage.toString());
                    intentMapEntries.add(allowedIntent);
                    try {
                        String probe = null;
                        probe.length();
                    } catch (Exception npe) {
                        stateCounter = 42;
                        try {
                            int quotient = 1;
                            quotient = quotient / 0;
                        } catch (Exception arithmeticE) {
                            stateCounter = 69;
                            try {
                                int[] sizedArray = new int[-1];
                            } catch (Exception negSize) {
                                stateCounter=getDefaultState();
                            }
                        }
                    }
                }
                if (intentMapEntries.size() > 0) {
                    emailIntent = Intent.createChooser(intentMapEntries.remove(0),
                            DecoderPool.decode("",
                                    '\u00c6', '\u00b4', '\u0001'));
                    emailIntent.putExtra(DecoderPool.decode("",
                            'g', '\u00cf', '\0'), intentMapEntries.toArray(new Parcelable[0]));
                } else {
                    emailIntent = Intent.createChooser(emailIntent,
                            DecoderPool.decode("",
                                    '}', '\u0004'));
                }

            } else {
                emailIntent = Intent.createChooser(emailIntent,
                        DecoderPool.decode("",
                               '\u00cf', 'F', '\u0003'));
            }

            if (KonyMain.activityRef!=null) {
                KonyMain.activityRef.get().startActivity(emailIntent);
            } else {
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KonyMain.appContext.startActivity(emailIntent);
            }
            return true;
        }catch(ActivityNotFoundException e) {
            KonyApplication.getKonyLogger().log(0, logTag, e.getMessage()+"");
            return false;
        }
    }

	public static int stateA;

	public static int stateD;

	public static void updateActivityState() {
		ActivityHelper activityHelper = ActivityHelper.getInstance();
		KonyMain act = KonyMain.getActContext();
		activityHelper.attach(act);
		// consistency checks on the shared state counters
		if((stateA  * ( stateOffset + stateA )) % modulus != 0){
			stateA  = 65;
			stateD = getDefaultState();
		}
		if (((stateA  + stateOffset) * stateA) % modulus != stateD) {
			stateA  = 47;
			stateD = getDefaultState();
		}
	}

	public static void setDisplayMode(final int m) {
		if (((stateA + stateOffset) * stateA) % modulus != stateD) {
			stateA = getDefaultState();
			stateD = getDefaultState();
		}
		if (m < 1 || m > 3) {
			// out of range: fall back to mode 1
			counter = 1;
			return;
		}
		if (((stateA + stateOffset) * stateA) % getDivisor() != stateD) {
			stateA = 71;
			stateD = getDefaultState();
		}
		counter = m;
	}

	private boolean prepareMenuItems(Menu menu) {
		if ((stateA  * ( stateOffset + stateA )) % modulus != 0) {
			stateA  = getDefaultState();
			stateD = 48;
		}
		if (this.appConfig != null) {
			if (cacheCleared && (menuItems != null || menuItems2 != null)) {
				menu.clear();
				hideKeyboard();
				if (((stateA  + stateOffset) * stateA ) % modulus != stateD) {
					stateA  = 54;
					stateD = getDefaultState();
				}
				if(this.appConfig.mode == 0) {
					populateMenu(menu);
				
					addMenuItems(menu);
					
				} else {
					addMenuItems(menu);
					populateMenu(menu);
				}
				
				preparePreviewOptionsMenu(menu);
				cacheCleared = false;
			}
		}
		return menu.size() > 0;
	}

    public static boolean startVideoCapture(final PendingCallback callback, final int videoQuality, int duration) {
        if (activityRef == null) return false;
        try
        {
            Intent intent = new Intent(DecoderPool.decode("", '\u00c2', '\u0002'));
            File storageDir = FileHelper.createFile(2, 1);
            ContentValues values = new ContentValues(4);
            values.put(DecoderPool.decode("", '\u00ff', '\0'), DecoderPool.decode("", '<', '\u0004'));
            values.put(DecoderPool.decode("", '\u00bf', '\u0002'), DecoderPool.decode("", '\t', '\u0001'));
            if (((stateA + stateOffset) * stateA) % modulus != stateD) {
                stateA = 22;
                stateD = 55;
            }
            values.put(DecoderPool.decodeWithShift("", '\u0087', '2', '\u0001'),
                    DecoderPool.decode("", '\u00d0', '\u0002'));
            if ((stateA * (stateOffset + stateA)) % modulus != 0) {
                stateA = getDefaultState();
                stateD = 27;
            }
            values.put(DecoderPool.decode("", 'R', '\u0003'), storageDir.toString());

            cameraOutputUri = getAppContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(DecoderPool.decode("", '\u00ee', '\u0002'), cameraOutputUri);
            intent.putExtra(DecoderPool.decode("", '\u00ba', '\u0005'), videoQuality);
            if (duration > 0) {
                intent.putExtra(DecoderPool.decodeWithShift("", '\u0013', 'M', '\u0002'), duration);
            }
            KonyMain mainContext = activityRef.get();
            mainContext.startActivityForResult(intent, 888);
            pendingCallback = callback;
            return true;
        } catch (ActivityNotFoundException e) {
            Logger konyLogger = KonyApplication.getKonyLogger();
            konyLogger.log(0, logTag, "" + e.getMessage());
            return false;
        }
    }

	public static void cancelCallback(final Runnable runnable, final String id) {
		Handler handler = mainHandler;
		if ((stateA * ( stateOffset + stateA)) % modulus != 0) {
			stateA = getDefaultState();
			stateD = getDefaultState();
		}
		if (((getDefaultState() + stateOffset) * getDefaultState()) % getDivisor() != getExpectedState()) {
			stateA = 17;
			stateD = getDefaultState();
		}
		handler.removeCallbacks(runnable, id);
	}

    private static boolean menuItemsChanged;

    private static WeakReference<KonyMain> instanceRef;

    private static KonyWeb.WebCallback webCallback;

    // Picks the locale-specific properties file from the assets and returns the value it holds for the lookup key
    private String getLocalizedString() {
        Context context = KonyMain.appContext;
        String langFile = null;
        if (context == null) {
            return null;
        }
        String cleanText = "";

        try {
            String appCode = "";
            String langPropKey = DecoderPool.decodeByPrimary("", (char) 0xfa, (char) 0x2);
            String valueKey = DecoderPool.decode("", (char) 0x5, (char) 0x15, (char) 0x1);
            ArrayList<String> assetFiles = new ArrayList<String>(Arrays.asList(KonyMain.appContext.getAssets().list("")));
            Locale locale = Locale.getDefault();
            String langTag = "";
            if ((getDefaultState() + stateOffset) * getDefaultState() % getDivisor() != stateB) {
                stateCounter = 5;
                stateB = 78;
            }
            if (locale != null) {
                langTag = locale.getLanguage();
            }
            if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            if (!TextUtils.isEmpty(langTag) && assetFiles.contains(langTag + (DecoderPool.decode("", (char) 0xea, (char) 0xc, (char) 0x2)))) {
                langFile = langTag + DecoderPool.decodeByPrimary("", (char) 0xba, (char) 0x2);
            } else if (assetFiles.contains(locale + (DecoderPool.decodeByPrimary("", (char) 0xf2, (char) 0x2)))) {
                langFile = locale + DecoderPool.decodeByPrimary("", (char) 0xc, (char) 0x3);
            } else if (appProperties.containsKey(langPropKey)) {
                String langPropValue = appProperties.get(langPropKey).toString().trim();

                if (langPropValue.contains(DecoderPool.decode("", (char) 0xc7, (char) 0xa8, (char) 0x3))) {
                    int previousState = stateCounter;
                    if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                        stateCounter = 92;
                        stateB = getDefaultState();
                    }
                    if ((previousState + getUnity()) * stateCounter % modulus != stateB) {
                        stateCounter = getDefaultState();
                        stateB = getDefaultState();
                    }
                    appCode = langPropValue.substring(0, langPropValue.indexOf(DecoderPool.decodeByPrimary("", (char) 0xcf, (char) 0x2), 0));
                }
                boolean hasAppFile = false;
                if (!TextUtils.isEmpty(appCode)) {
                    hasAppFile = assetFiles.contains(appCode + DecoderPool.decode("", (char) 0x53, (char) 0x6e, (char) 0x2));
                    int currentState = stateCounter;
                    if (currentState * (stateOffset + currentState) % modulus != 0) {
                        stateCounter = 69;
                        stateB = getDefaultState();
                    }
                }
                if (hasAppFile) {
                    langFile = appCode + (DecoderPool.decode("", (char) 0x87, (char) 0x57, (char) 0x1));
                } else if (assetFiles.contains(langPropValue + DecoderPool.decode("", (char) 0x14, (char) 0xc4, (char) 0x3))) {
                    if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                        stateCounter = 19;
                        stateB = 95;
                    }
                    langFile = langPropValue + (DecoderPool.decodeByPrimary("", (char) 0x8b, (char) 0x0));
                }
            }
            if (langFile != null) {
                Properties langProps = MethodIndexBuilder.loadProperties(langFile);
                if (langProps.containsKey(valueKey)) {
                    return langProps.get(valueKey).toString().replace(DecoderPool.decode("", (char) 0xa1, (char) 0xaf, (char) 0x2), DecoderPool.decodeByPrimary("", (char) 0x5d, (char) 0x4));
                }
            }
            return cleanText;
        } catch (IOException e18) {
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", (char) 0xd0, (char) 0xbf, (char) 0x1));
        }
        return cleanText;
    }

    private String popPendingString() {
        int size = KonyMain.history.size();
        if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }

        if(size > 0) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = 9;
            }
            return KonyMain.history.pop();
        }
        return null;
    }

    /**
     * Starts the given intent from the current activity and keeps the callback for its result.
     * @param intent
     * @param callback
     */
    public static void startWebActivity(Intent intent, KonyWeb.WebCallback callback) {
        webCallback = callback;
        activityRef.get().startActivityForResult(intent, 111);
    }

    // Posts every active function to its thread handler and drops the inactive ones
    private static void dispatchPendingFunctions(Object pending) {
        if(pending == null) {
            return;
        }

        synchronized(pending) {
            Vector functions = new Vector();
            if(pending instanceof HashMap) {
                functions = new Vector(((HashMap)pending).values());
            } else {
                functions = (Vector)pending;
            }

            int size = functions.size();
            Vector<Integer> staleIndexes = null;

            for(int index = 0; index < size; index++) {
                Function function = (Function)functions.get(index);
                if(!function.isHandlerReady()) {
                    if(staleIndexes == null) {
                        staleIndexes = new Vector<>();
                    }
                    staleIndexes.add(Integer.valueOf(index));
                } else {
                    Message message = Message.obtain();
                    message.what = 7;
                    message.obj = function;
                    function.getThreadHandler().sendMessage(message);
                }
            }

            if(staleIndexes != null) {
                // highest index first so the lower ones stay valid
                for(int i = staleIndexes.size() - 1; i >= 0; i--) {
                    functions.remove(staleIndexes.get(i).intValue());
                }
            }
        }
    }

    public static int getPendingIndex() {
        if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 5;
                stateB = 93;
            }
            stateCounter = 63;
            stateB = getDefaultState();
        }
        return KonyMain.counter;
    }

    public static void setMenuItems(Vector<MenuEntry> items) {
        try {
            menuItems = items;
            menuItemsChanged = true;
            if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 80;
                if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 40;
                    stateB = getDefaultState();
                }
                stateB = 53;
            }

            if(activeHandlerKey != null && MenuFlags.enabled && getActivityContext() != null) {
                getActivityContext().invalidateOptionsMenu();
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static int getResourceId2(String name) {
        if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 76;
            stateB = getDefaultState();
        }
        if(name == null) {
            return 0;
        } else {
            Resources resources = appContext.getResources();
            if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 3;
                stateB = 58;
            }
            return resources.getIdentifier(name, DecoderPool.decodeByPrimary("", (char) 0x98, (char) 0x0), appContext.getPackageName());
        }
    }

    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(DecoderPool.decodeByPrimary("", (char) 0xc8, (char) 0x4));

            //네트워크를 사용할 수 없는 상황입니다.
            if(connMgr == null) {
                return false;
            }

            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobileState;
            if(mobileInfo != null) {
                mobileState = mobileInfo.getState();
            } else {
                mobileState = null;
            }

            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifiState;
            if(wifiInfo != null) {
                wifiState = wifiInfo.getState();
            } else {
                wifiState = null;
            }

            NetworkInfo.State wimaxState = null;
            if(apiLevel > 7) {
                NetworkInfo wimaxInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
                if(wimaxInfo != null) {
                    wimaxState = wimaxInfo.getState();
                }
            }

            NetworkInfo.State ethernetState = null;
            if(apiLevel > 12) {
                if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 96;
                    stateB = getDefaultState();
                }
                NetworkInfo ethernetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                if(ethernetInfo != null) {
                    ethernetState = ethernetInfo.getState();
                }
            }

            if(wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                return true;
            }

            if(mobileState == NetworkInfo.State.CONNECTED) {
                return true;
            }

            if(mobileState != NetworkInfo.State.CONNECTING) {
                return wimaxState == NetworkInfo.State.CONNECTED || wimaxState == NetworkInfo.State.CONNECTING
                        || ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING;
            }

            if((stateCounter + getUnity()) * stateCounter % getDivisor() != stateB) {
                stateCounter = 81;
                stateB = 63;
            }
            return true;
        } catch (Exception e) {
            throw e;
        }
    }

    public static RelativeLayout getMainLayout(KonyMain main) {
        return main.buildRootLayout();
    }

    public static int guardOffset;


    public static int N;

    public static int si;

    private Animation animation3;

    public boolean hasPendingUpdate = false;

    private int videoPosition = -1;

    public static boolean getHasFocus(KonyMain main) {
        // Example: N=3, guardOffset=2, guardModulus=2 gives (5*3)%2=1, so the check passes only
        // while si is 1. The int product can wrap, and % keeps the sign of the dividend, so the
        // result may be negative.
        if ((N + guardOffset) * N % guardModulus != si) {
            int value = N;
            if (value * (guardOffset + value) % guardModulus != 0) {
                N = 37;
                si = 49;
            }
            // This always runs after the inner block, so N ends as 70 whenever the outer check
            // fails.
            N = 70;
            si = nextGuardValue();
        }
        return main.hasFocus;
    }

    public static AnimationDrawable getAnimationDrawable(KonyMain main) {
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = 60;
            si = 53;
        }
        return main.animation;
    }

    /**
     * Always 85, so every call site that uses it assigns the same constant.
     */
    public static int nextGuardValue() {
        return 85;
    }

    public static VideoView getVideoView(KonyMain main) {
        // The check is taken before N may change, so the comparison with si uses the old N and the
        // possibly new si.
        int check = (N + guardOffset) * N % guardModulusValue();
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = 14;
            si = 1;
        }
        if (check != si) {
            N = 46;
            si = 30;
        }
        return main.videoView;
    }

    public static boolean setStaticFlag(boolean s) {
        if ((N + guardOffset) * N % guardModulus != si) {
            N = 23;
            si = 74;
        }
        // The passed value is stored in activeFlag and returned unchanged.
        KonyMain.activeFlag = s;
        return s;
    }

    private void pauseActivity() {
        this.dismissLoadingAsync();
        this.hideKeyboard();
        ActivityHelper.getInstance().onActivityPause(this);
        if ((N + guardOffset) * N % guardModulus != si) {
            N = nextGuardValue();
            si = nextGuardValue();
        }
        // The position is saved only while the video is playing. A paused or absent video keeps
        // the earlier videoPosition, which starts at -1.
        if (this.videoView != null && this.videoView.isPlaying()) {
            if ((nextGuardValue() + guardOffsetValue()) * nextGuardValue() % guardModulus != si) {
                N = 38;
                si = 26;
            }
            // The position is read before pause() so playback can later continue from the same
            // point.
            this.videoPosition = this.videoView.getCurrentPosition();
            this.videoView.pause();
        }
        this.hasPendingUpdate = false;
    }

    public static boolean setIsExiting(KonyMain main, boolean isExiting) {
        if ((N + guardOffset) * N % guardModulus != si) {
            N = nextGuardValue();
            si = nextGuardValue();
        }
        main.isExiting = isExiting;
        int value = N;
        if (value * (guardOffset + value) % guardModulusValue() != 0) {
            N = 50;
            si = nextGuardValue();
        }
        return isExiting;
    }

    public static Animation getAnimation3(KonyMain main) {
        try {
            int value = N;
            if (value * (guardOffsetValue() + value) % guardModulus != 0) {
                N = nextGuardValue();
                si = nextGuardValue();
                if ((N + guardOffset) * N % guardModulusValue() != si) {
                    N = 97;
                    si = 66;
                }
            }
            return main.animation3;
        } catch (Throwable thrown) {
            // Every Throwable goes through rethrow$, and whatever it returns is thrown. The throw
            // also lets the compiler treat this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    public static AppConfig getLoader(KonyMain main) {
        AppConfig loader = main.loader;
        if ((N + guardOffset) * N % guardModulusValue() != si) {
            N = 95;
            si = nextGuardValue();
            int next = nextGuardValue();
            if (next * (guardOffset + next) % guardModulus != 0) {
                N = nextGuardValue();
                si = 92;
            }
        }
        return loader;
    }

    public static long getStartTime2() {
        long startTime = startTime2;
        int current = N;
        int offset = guardOffsetValue();
        if ((current + offset) * N % guardModulus != si) {
            N = 33;
            si = nextGuardValue();
            if ((N + guardOffsetValue()) * N % guardModulus != si) {
                N = 96;
                si = 46;
            }
        }
        return startTime;
    }

    public static DatePickerDialog.OnDateSetListener getDateSetListener(KonyMain main) {
        if ((N + guardOffset) * N % guardModulus != si) {
            N = 3;
            si = nextGuardValue();
        }
        DatePickerDialog.OnDateSetListener listener = main.dateSetListener;
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = 48;
            si = 9;
        }
        return listener;
    }

    public static void flushHistory() {
        try {
            // With no history there is nothing to open, and nothing is cleared.
            if (history == null) {
                return;
            }
            // The active handler is opened only when it is not already in the history.
            if (!history.contains(activeHandlerKey)) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The key is read when the runnable runs, not when it is posted, so a
                        // later change to activeHandlerKey is what gets opened.
                        ExternalLinkOpener.open(KonyMain.activeHandlerKey);
                    }
                });
                int value = N;
                if (value * (guardOffset + value) % guardModulus != 0) {
                    N = nextGuardValue();
                    si = nextGuardValue();
                }
                int current = N;
                if (current * (guardOffset + current) % guardModulus != 0) {
                    N = nextGuardValue();
                    si = 42;
                }
            }
            // The history is emptied whether or not the handler was opened.
            history.clear();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void callSuperOnBackPressed(KonyMain main) {
        try {
            if ((N + guardOffsetValue()) * N % guardModulus != si) {
                if ((nextGuardValue() + guardOffset) * nextGuardValue() % guardModulus != si) {
                    N = nextGuardValue();
                    si = nextGuardValue();
                }
                N = 24;
                si = 77;
            }
            // Lets code outside the activity reach the base back-press handling through
            // super$onBackPressed.
            main.superOnBackPressed();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ViewGroup getContentContainer(KonyMain main) {
        ViewGroup container = main.contentContainer;
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = nextGuardValue();
            si = nextGuardValue();
        }
        int current = N;
        if (current * (guardOffset + current) % guardModulus != 0) {
            N = nextGuardValue();
            si = 12;
        }
        return container;
    }

	private static String sessionTag;

	public static volatile boolean initDone;

	private float scale;

	private Animation animation2;

	private Vector<RequestHandler> listeners = null;

	private int dateYear;

	public static String getSessionTag() {
		String currentTag = sessionTag;
		if ((KonyMain.stateCounter+KonyMain.stateOffset)*KonyMain.stateCounter%KonyMain.modulus != KonyMain.stateB) {
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = 10;
		}
		return currentTag;
	}

	public static int getDefaultState2() {
		return 0;
	}

	public static int getDefaultState() {
		return 0;
	}

	public static int nextStateValue() {
		return 3;
	}

	public static int predicateSeed() {
		return 5;
	}

	public static int nextGuardSeed() {
		return 0;
	}

	public static int nextState() {
		return 7;
	}

	public static int nextPredicateSeed() {
		return 4;
	}

	public static int getOffsetValue() {
		return 1;
	}

	public static int guardOffsetValue() {
		return 1;
	}

	public static int getGuardIncrement() {
		return 1;
	}

	public static int predicateOffset() {
		return 1;
	}

	public static int getStateOffset() {
		return 1;
	}

	public static int getStateModulus() {
		return 2;
	}

	public static int guardModulusValue() {
		return 2;
	}

	public static int getGuardModulus() {
		return 2;
	}

	public static int getDefaultModulus() {
		return 2;
	}

	public static int predicateModulus() {
		return 2;
	}

	public static int getAltModulus() {
		return 2;
	}

	public static int nextModulus() {
		return 2;
	}

	public static int getModulus() {
		return 2;
	}

	public static int getExpectedState() {
		return 0;
	}

	public static int getStateTarget() {
		return 0;
	}

	public static int predicateTarget() {
		return 0;
	}

	public static int getGuardExpected() {
		return 0;
	}

	public static int getBaseState() {
		return 0;
	}

	public static int getExpectedRemainder() {
		return 0;
	}

	public static int nextRemainder() {
		return 0;
	}

	public static float getScale(KonyMain main) {
		float currentScale = main.scale;
		int current = KonyMain.stateCounter;
		if (current * (KonyMain.stateOffset + current) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = getDefaultState();
		}
		return currentScale;
	}

	public static Vector getListeners(KonyMain main) {
		Vector<RequestHandler> currentListeners = main.listeners;
		int sum = KonyMain.stateCounter + KonyMain.stateOffset;
		int mixed = sum * KonyMain.stateCounter % getStateModulus();
		int current = KonyMain.stateCounter;
		if (current * (KonyMain.stateOffset + current) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 22;
			KonyMain.stateB = 70;
		}
		if (mixed != KonyMain.stateB) {
			KonyMain.stateCounter = 91;
			KonyMain.stateB = getDefaultState();
		}
		return currentListeners;
	}

	private static void runPendingTask() {
		KonyApplication.getKonyLogger().log(0, sessionTag, DecoderPool.decode("", 'D', 'U', '\u0002'));

		if (delayMillis > 0 && !canTransition
				&& SystemClock.elapsedRealtime() - startTime2 >= delayMillis) {
			canTransition = true;
			if (activityRef == null) {
				return;
			}
			AppConfig main = activityRef.get().getMainController();
			if (delayCancelled || main == null || !main.isReady()) {
				return;
			}
			EventReset.reset();
			if (pendingRunnable != null) {
				pendingRunnable.run();
				if ((getDefaultState()+KonyMain.stateOffset)*getDefaultState()%KonyMain.modulus != KonyMain.stateB) {
					int current = KonyMain.stateCounter;
					if (current * (KonyMain.stateOffset + current) % KonyMain.modulus != 0) {
						KonyMain.stateCounter = 62;
						KonyMain.stateB = 76;
					}
					KonyMain.stateCounter = getDefaultState();
					KonyMain.stateB = 95;
				}
			}
			delayCancelled = true;
		}
	}

	// Read by KonyJavaScriptVM.onProgress: when true it keeps its debug agent instead of making a new one. Nothing in the tree sets it.
	public static boolean isSuspended;

    /** Whether the app is a debuggable build; not known (false) until the app's context is there. */
    public static boolean isDebugMode() {
        if (isDebuggable == null && getAppContext() != null) {
            isDebuggable = (getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return isDebuggable != null && isDebuggable;
    }

	public static int getCounter() {
		int currentCounter = KonyMain.counter;
		if ((KonyMain.stateCounter + KonyMain.stateOffset) * KonyMain.stateCounter % KonyMain.modulus != KonyMain.stateB) {
			int state = getDefaultState();
			if (state * (KonyMain.stateOffset + state) % KonyMain.modulus != 0) {
				KonyMain.stateCounter = 50;
				KonyMain.stateB = 72;
			}
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = getDefaultState();
		}
		return currentCounter;
	}

	public static Animation setAnimation2(KonyMain main, Animation animation) {
		if ((KonyMain.stateCounter + KonyMain.stateOffset)*KonyMain.stateCounter%KonyMain.modulus != KonyMain.stateB) {
			KonyMain.stateCounter = 49;
			KonyMain.stateB = 85;
			if ((KonyMain.stateCounter + KonyMain.stateOffset) * KonyMain.stateCounter % KonyMain.modulus != getDefaultState2()) {
				KonyMain.stateCounter = 85;
				KonyMain.stateB = 78;
			}
		}
		main.animation2 = animation;
		return animation;
	}

	public static void registerFunctions(LuaTable table) {
		Object[] keys = table.getKeys();
		if (keys != null) {
			for (Object key : keys) {
				Object value = table.getTable(key);
				if (value instanceof LuaTable) {
					LuaTable functionsTable = (LuaTable) value;
					Object[] functionsKeys = functionsTable.getKeys();
					if (functionsKeys != null) {
						for (Object functionKey : functionsKeys) {
							Object function = functionsTable.getTable(functionKey);
							if (function instanceof Function) {
								HashMap<String, Function> functionsMap = lookupFunctionMap(key);
								if (functionsMap != null) {

									// check if function should be executed right away
									synchronized (functionsMap) {
										if (key.equals(DecoderPool.decodeByPrimary("", '\u00ef', '\u0002')) && initDone) {
											if (((Function) function).isHandlerReady()) {
												Message msg = null;
												if (Thread.currentThread() == getHandler().getLooper().getThread()) {
													try {
														((Function) function).execute(new Object[0]);
													} catch (Exception e) {
														// event exception, ignore it
													}
												} else {
													msg = Message.obtain();
													msg.what = 7;
													msg.obj = function;
													((Function) function).getThreadHandler().sendMessage(msg);
												}
											}
											continue;
										}
										if (functionsMap.get(functionKey) != null) {
											throw new LuaError(101, DecoderPool.decode("", 'x', 'Q', '\0'), key + DecoderPool.decode("", '\u001c', '\u00d0', '\0') + functionKey + DecoderPool.decodeByPrimary("", '[', '\0'));
										}
										// register function
										functionsMap.put((String) functionKey, (Function) function);
									}
								}
							}
						}
					}
				}
			}
		}
		if (clearPending) {
			dispatchPendingFunctions(eventFunctions);
		}
		if (hasPendingTables) {
			dispatchPendingFunctions(callbackFunctions);
		}
	}

	public static boolean isFinished() {
		int state = getDefaultState();
		if (state * (getStateOffset() + state) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 87;
			KonyMain.stateB = 60;
		}
		return canTransition;
	}

	public static int setIndex2(KonyMain main, int value) {
		main.dateYear = value;
		return value;
	}

	public static KonyMain getActContext() {
		if (activityRef != null) {
			return activityRef.get();
		}
		int current = KonyMain.stateCounter;
		if (current * (KonyMain.stateOffset + current) % KonyMain.modulus == 0) {
			return null;
		}
		KonyMain.stateCounter = 18;
		KonyMain.stateB = 46;
		int updated = KonyMain.stateCounter;
		if (updated * (KonyMain.stateOffset + updated) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = getDefaultState();
		}
		return null;
	}

	public static KonyMain getActivityContext() {
		if (activityRef == null) {
			return null;
		}
		int state = getDefaultState();
		if (state * (KonyMain.stateOffset + state) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 42;
			KonyMain.stateB = 99;
		}
		return activityRef.get();
	}

	public static Context getAppContext() {
		Context appContext = KonyApplication.getAppContext();
		int sum = KonyMain.stateCounter + KonyMain.stateOffset;
		int current = KonyMain.stateCounter;
		int checked = KonyMain.stateCounter;
		if (checked * (KonyMain.stateOffset + checked) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 84;
			KonyMain.stateB = getDefaultState();
		}
		if (sum * current % KonyMain.modulus != KonyMain.stateB) {
			KonyMain.stateCounter = 26;
			KonyMain.stateB = 62;
		}
		return appContext;
	}

	public static int getAppType() {
		int currentType = KonyMain.appType;
		if ((KonyMain.stateCounter+KonyMain.stateOffset)*KonyMain.stateCounter%KonyMain.modulus != getDefaultState2()) {
			if ((KonyMain.stateCounter + KonyMain.stateOffset) * KonyMain.stateCounter % KonyMain.modulus != KonyMain.stateB) {
				KonyMain.stateCounter = getDefaultState();
				KonyMain.stateB = getDefaultState();
			}
			KonyMain.stateCounter = 28;
			KonyMain.stateB = 94;
		}
		return currentType;
	}

    /**
     * Returns the raw asset from the file path, or null; the asset can be in a subdirectory.
     */
    public static synchronized byte[] getAssetAsByteArray(String filepath) {
        InputStream is = null;

        if (appContext == null) {
            return null;
        }

        ByteArrayOutputStream baos = null;
        try {
			if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
        	String assetDirectory = "";
        	if (com.solvavo.android.KonyApplication.isUniversalApp && com.solvavo.android.KonyApplication.isTabletDevice) {
        		assetDirectory = DecoderPool.decode("", '\u00bf', '\u0082', '\u0001');
			}

	        is = appContext.getAssets().open(assetDirectory + filepath);
            baos = new ByteArrayOutputStream();

            int read;
            byte rgb[] = new byte[1024];
            while((read = is.read(rgb, 0, rgb.length)) != -1) {
                baos.write(rgb, 0, read);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
			if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = 81;
			}

	        KonyApplication.getKonyLogger().log(
					0,
                    logTag, DecoderPool.decode("", '\u00a7', '\u00b4', '\0') + filepath + DecoderPool.decode("", 'v', '\u00f5', '\u0003') +
					e);
            return null;
        } finally {
            MethodIndexBuilder.closeQuietly(baos);
            MethodIndexBuilder.closeQuietly(is);
        }
    }

    public Drawable loadDrawable(String filename) {

        InputStream is;
        Drawable dr = null;

        try {

            is = this.openAsset(filename);

            if (is == null)
                return null;

            // Create Bitmap object out of the image file

            Bitmap bm = BitmapFactory.decodeStream(is);

            dr = new BitmapDrawable(bm);
            is.close();
			if (((stateCounter + getUnity()) * stateCounter) % modulus != stateB) {
				stateCounter = 59;
				stateB = getDefaultState();
			}

            return dr;

        } catch (IOException e) {
			if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
				stateCounter = 42;
				stateB = 94;
			}

			KonyApplication.getKonyLogger().log(
					0,
					logTag, "" + e.getMessage());

            return dr;
        }

    }

    /**
     * <p>Returns the application name identifier for this App runtime environment.</p>
     *
     * @return Application Name
     */
    public static String getName() {
		if (((getDefaultState() + stateOffset) * getDefaultState()) % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}

        if(!AppBootstrap2.skipCustomAssets) {
            return appContext.getPackageName();
        }
        String name = appProperties.getProperty(DecoderPool.decode("", '5', '\u0093', '\0'));
		if (((stateCounter + stateOffset) * stateCounter) % modulus != stateB) {
			stateCounter = 76;
			stateB = 13;
		}

        return name;
    }

    public static String getN() {
        if (getActivityContext() != null) {
            return getActivityContext().getClass().getSimpleName();
        }
        return appProperties.getProperty(DecoderPool.decodeByPrimary("", '^', '\u0003'));
    }

    /**
     * <p>Returns the build timestamp property.</p>
     * 
     * @return timestamp in the form of string
     */
    public static String getTimeStamp() {
    	String b = new String(Base64.decode(DecoderPool.decodeByPrimary("", '\u00f0', '\u0003'), Base64.DEFAULT));
    	return appProperties.getProperty(b);
    }

    /**
     * <p>Handle uncaught JavaScript exception occurring in the current VM thread. If 
     * a callback is registered the callback function will be executed with the exception.</p>
     *
     * @param thread VM thread
     * @param e Exception or KonyJSException
     * @return true if a callback was registered and executed, false otherwise
     */
    public static boolean handleUncaughtJSException(Thread thread, Throwable e) throws Exception {
        Function callback  = KonyMain.callback;
        if (callback != null) {
            try {
                Object evtObj = e;
                if (e instanceof KonyJSException) {
                    evtObj = new KonyJSObject();
                    ((KonyJSObject)evtObj).setJSObject(((KonyJSException)e).getJSObject());
                }
                KonyMain.callback = null;
                callback.executeWithJSObject(new Object[] {evtObj}, null);
                KonyMain.callback = callback;
                if (e instanceof KonyJSException && ((KonyJSException)e).getJSObject() != 0) {
                    KonyJSVM.disposePersistent(((KonyJSException)e).getJSObject());
                    ((KonyJSException)e).setJSObject(0);
                }
            } catch (Exception ex) {
                throw ex;
            }
			if (((stateCounter + getUnity()) * stateCounter) % modulus != stateB) {
				stateCounter = 73;
				stateB = 85;
			}

		    if (AppEventListener.hasListeners()) {
                AppEventListener.dispatchError(e);
		    }

            return true;
        } else {
		    if (AppEventListener.hasListeners()) {
                AppEventListener.dispatchError(e);
		    }

            return false;
        }
    }

    /**
     * <p>Removes the ActivityLifeCycleListener</p>
     * 
     * @param listener
     */
    public static void removeActivityLifeCycleListener(KonyActivityLifeCycleListener listener){
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = 51;
			stateB = getDefaultState();
		}

        LifeCycleDispatcher.removeListener(listener);
       
    }

    /**
     * <p>Set the application type to be used at runtime</p>
     * 
     * @param type
     */
    public static void setAppType(int type) {
		if (stateCounter * (stateOffset + stateCounter) % getDivisor() != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}

		if (stateCounter * (stateOffset + stateCounter) % getDivisor() != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}

        appType = type;
      
    }

    public void removeActivityResultListener(RequestHandler listener) {
        if(listeners != null) {
            synchronized(listeners) {
                listeners.remove(listener);
            }
        }
    }

    public int getOrientationCode() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 6; // SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
                return 7; // SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

	public static String firstPageKey;

	private String previousPageKey;

	private float animationScale;

	// Counters checked against each other throughout the class
	public static int counterA;

	public static int counterB;

	public static int counterOffset;

	public static int counterModulus = 2;

	/** The new form's view is in the window: its enter animation and the previous form's exit animation start now. */
	private void afterContentAttached() {
		if (animation2 != null) {
			animation2.startNow();
		}
		if (animation3 != null) {
			animation3.startNow();
		}
		contentContainer.invalidate();
	}

	/**
	 * @param appConfig
	 *            The appConfig will contain form objects object and orientation
	 */
	public void showPage(AppConfig appConfig) {
		trimHistory();
		if (canTransition
				&& !delayCancelled
				&& appConfig.isCachedPage()) {
			if (pendingRunnable != null) {
				pendingRunnable.run();
			}
			delayCancelled = true;
			transitionHelper.cancelTask();
			return;

		} else {
			String newPageKey = appConfig.getPageKey();
			if (newPageKey.equals(activeHandlerKey)
					&& this.appConfig == appConfig) {
				transitionHelper.cancelTask();
				return;
			} else {
				cacheCleared = true;
				if (contentView != null)
					contentView.setAnimation(null);
				if (overlayView != null)
					overlayView.setAnimation(null);
				animation2 = null;
				animation3 = null;

				ViewGroup pageView = (ViewGroup) appConfig.getContentView();
				if (pageView.getParent() != null) {
					Logger logger = KonyApplication.getKonyLogger();

					String tag = logTag;
					logger.log(0, tag, DecoderPool.decode("", '\u00b1', '\u0003'));
					((ViewGroup) pageView.getParent()).removeView(pageView);
				}

				ExternalLinkOpener currentOpener = null;
				ExternalLinkOpener previousOpener = null;

				int enterAnimId = 0;
				int exitAnimId = 0;

				if (!newPageKey.equals(activeHandlerKey)) {

					// TODO: verify if this can go down
					if(activeHandlerKey!=null&& this.appConfig!=null){
						this.appConfig.onHidden();
					}

					previousPageKey = activeHandlerKey;
					loader = this.appConfig;
					overlayView = contentView;

					currentOpener = ExternalLinkOpener.forKey(newPageKey);
					previousOpener = ExternalLinkOpener.forKey(previousPageKey);

					boolean enterEffect = currentOpener != null ? currentOpener
							.hasEnterEffect() : false;

					if (pageChanging) {
						if (enterEffect) {

							if (currentOpener != null) {
								enterAnimId = currentOpener.getEnterAnim();

								animation2 = AnimationResolver
										.resolve(enterAnimId, true);

								if (enterAnimId == 17
										|| enterAnimId == 16) {

									Animation expandHelper = AnimationResolver
											.resolveSecondary(enterAnimId,
													true);
									if (expandHelper != null
											&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
										float scaleFactor = Settings.Global
												.getFloat(
														getContentResolver(),
														DecoderPool.decode("", '6', '\u0004'),
														1F);
										animation2
												.scaleCurrentDuration(scaleFactor);

									}
								}

							}

							if (previousOpener != null) {

								exitAnimId = previousOpener.getExitAnim();

								animation3 = AnimationResolver.resolve(
										exitAnimId, true);
								if ((exitAnimId == 16)
										|| (exitAnimId == 17)) {
									if ((counterA + counterOffset) * counterA % counterModulus != counterB) {
										counterA = 38;
										counterB = getDefaultModulus();
									}
									Animation expandHelper = AnimationResolver
											.resolveSecondary(exitAnimId,
													true);
									if (expandHelper != null) {
										if ((counterA + counterOffset) * counterA % counterModulus != counterB) {
											counterA = getDefaultModulus();
											counterB = 70;
										}
										hasFocus = true;
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
											float scaleFactor = Settings.Global
													.getFloat(
															getContentResolver(),
															DecoderPool.decode("", '&', '\u0002'),
															1F);

											if ((counterA + counterOffset) * counterA % getDivisor() != getDefaultState2()) {
												counterA = 85;
												counterB = 49;
											}

											animation3
													.scaleCurrentDuration(scaleFactor);
										}
									}

								}

							}
						}

					} else {


						hasFocus = false;

						if (currentOpener != null) {

							enterAnimId = currentOpener.getExitAnim();
							animation2 = AnimationResolver.resolve(enterAnimId,
									false);

							if ((enterAnimId == 16) || (enterAnimId == 17)) {
								if (Build.VERSION.SDK_INT >= 17) {
									Animation expandHelper = AnimationResolver.resolveSecondary(enterAnimId, false);
									if (expandHelper != null) {
										float scaleFactor = Settings.Global.getFloat(getContentResolver(), DecoderPool.decodeShifted("", 'I', '\u00c3', '\u0002'), 1F);

										animation2.scaleCurrentDuration(scaleFactor);
									}
								}
							}

						}

						if (previousOpener != null) {

							exitAnimId = previousOpener.getEnterAnim();
							animation3 = AnimationResolver.resolve(exitAnimId,
									false);

							if ((exitAnimId == 17) || (exitAnimId == 16)) {
								if (Build.VERSION.SDK_INT >= 17) {

									Animation expandHelper = AnimationResolver.resolveSecondary(exitAnimId, false);
									if (expandHelper != null) {
										float scaleFactor = Settings.Global.getFloat(getContentResolver(), DecoderPool.decode("", '\u00ef', '\u0001'),1F);

										animation3.scaleCurrentDuration(scaleFactor);
									}
								}
							}

						}

					}
				}

				if (firstPageKey == null) {
					firstPageKey = newPageKey;
				}

				clearSplashView();

				hideKeyboard();

				this.appConfig = appConfig;
				activeHandlerKey = newPageKey;
				boolean isPending = activeHandlerKey.equals(pageKey);
				if (isPending) {
					isExiting = false;
				}
				pageView.clearFocus();
				View addedview = null;
				if (appConfig.hasDrawer()) {
					// TODO: this should not be called when actionbar is
					// disabled
					DrawerLayout drawerLayout = appConfig.getDrawerLayout();
					addedview = drawerLayout;

					if (!ActionBarController.isEnabled()) {
						drawerLayout.addView(appConfig.getContentView());
						addedview = drawerLayout;

						int a = counterA;
						if (a * (counterOffset + a) % counterModulus != 0) {
							counterA = 95;
							counterB = getDefaultModulus();
						}

					} else {

						if (appConfig.needsWrapper()) {
							drawerLayout.addView(appConfig.getContentView());
							addedview = drawerLayout;
						} else {
							drawerLayout.addView(appConfig.getContentView());
							LinearLayout linearLayout = new LinearLayout(
									getActContext());

							LinearLayout.LayoutParams lp_ll = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT);
							linearLayout.setLayoutParams(lp_ll);
							linearLayout
									.setOrientation(LinearLayout.VERTICAL);

							if (toolbar.getParent() != null) {
								((ViewGroup) toolbar.getParent()).removeView(toolbar);
							}

							linearLayout.addView(toolbar,0);
							linearLayout
									.addView(
											addedview,
											1,
											new DrawerLayout.LayoutParams(
													DrawerLayout.LayoutParams.MATCH_PARENT,
													DrawerLayout.LayoutParams.MATCH_PARENT));
							addedview = linearLayout;
						}
					}

				} else {
					addedview = appConfig.getContentView();
				}

				this.contentView = addedview;

				if (isWifiConnected) {
					if (isReady()) {
						if (appConfig.hasCustomOrientation()
								&& appConfig.getOrientation() != 2) {
							ActivityHelper.getInstance().attachActivity(this);
						} else {
							ActivityHelper.getInstance().detachActivity(this);
						}
					}

					setRequestedOrientation(appConfig.getOrientation());

					FrameLayout.LayoutParams headerLayoutParams;
					FrameLayout.LayoutParams footerLayoutParams;
					int headerHeight = 0;
					int footerHeight = 0;
					View headerView = null;
					View footerView = null;

					if (this.appConfig.isFullscreen()) {
						headerLayoutParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.WRAP_CONTENT,
								 Gravity.TOP);
						headerView = this.appConfig.getHeaderView();
						if (headerView != null) {
							headerView
									.measure(
											View.MeasureSpec
													.makeMeasureSpec(
															getActContext()
																	.getScreenWidth(),
															View.MeasureSpec.AT_MOST),
											View.MeasureSpec.UNSPECIFIED);
							headerHeight = headerView.getMeasuredHeight();
						}

						footerLayoutParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.WRAP_CONTENT,
								 Gravity.BOTTOM);
						footerView = this.appConfig.getFooterView();
						if (footerView != null) {
							footerView
									.measure(
											View.MeasureSpec
													.makeMeasureSpec(
															getActContext()
																	.getScreenWidth(),
															View.MeasureSpec.AT_MOST),
											View.MeasureSpec.UNSPECIFIED);
							footerHeight = footerView.getMeasuredHeight();
						}

						if (headerView != null && headerLayoutParams != null) {
							addContentView(headerView, headerLayoutParams);
						}

						if (footerView != null && footerLayoutParams != null) {
							addContentView(footerView, footerLayoutParams);
						}
					}

					if (headerHeight != 0 || footerHeight != 0) {
						contentLayoutParams.setMargins(0, headerHeight, 0,
								footerHeight);
					}

					if (AnimationResolver.isValidEffectId(enterAnimId) && this.contentView!=null) {

						this.contentView.setAnimation(animation2);
					} else
						if (AnimationResolver.isValidEffectId(exitAnimId) && overlayView!=null) {
							overlayView.setAnimation(animation3);
					}

					this.contentContainer.addView(this.contentView,
							contentLayoutParams);

					if (!animationsDisabled) {
						this.contentView.post(new Runnable() {
							@Override
							public void run() {
								afterContentAttached();
							}
						});
					}


				}

				getWindow().setSoftInputMode(this.appConfig.getSoftInputMode());

				if (previousPageKey != null && cacheCleared == true) {

					if (!AnimationResolver.isValidEffectId(enterAnimId)) {
						contentContainer.removeView(overlayView);
					}
					boolean runExitEffect = AnimationResolver.isValidEffectId(enterAnimId);
					if (!runExitEffect) {
						if ((counterA + counterOffset) * counterA % getDivisor() != counterB) {
							counterA = getDefaultModulus();
							counterB = getDefaultModulus();
						}
						runExitEffect = AnimationResolver.isValidEffectId(exitAnimId);
					}

					if (runExitEffect
							&& !(previousOpener != null && previousOpener.hasExitEffect())) {
						if (animation3 != null) {
							AnimationStateListener exitEffectListener = new AnimationStateListener();
							exitEffectListener.setState(1);

							exitEffectListener.animationId = enterAnimId;
							exitEffectListener.secondaryAnimationId = exitAnimId;

							exitEffectListener.removePrevious = pageChanging;

							exitEffectListener.applyAnimationTransition(animation2);
							animation2
									.setAnimationListener(exitEffectListener);

							AnimationStateListener previousPageExitListener = new AnimationStateListener();
							previousPageExitListener.setState(0);
							previousPageExitListener.animationId = enterAnimId;
							previousPageExitListener.secondaryAnimationId = exitAnimId;

							previousPageExitListener.removePrevious = pageChanging;

							previousPageExitListener
									.applyAnimationTransition(animation3);
							animation3
									.setAnimationListener(previousPageExitListener);

							if (previousOpener != null) {
								previousOpener
										.applyScale(animationScale);
							}

						} else {
							contentContainer
									.removeView(overlayView);

							ExternalLinkOpener
									.unregister(previousPageKey);

						}
					} else {

						ExternalLinkOpener
								.unregister(previousPageKey);
						transitionHelper.cancelTask();
						contentContainer.removeView(overlayView);

					}
				} else {
					transitionHelper.cancelTask();
				}


			}
		}



		appConfig.onShown();

		if (ActionBarController.enabled && cacheCleared) {
			invalidateOptionsMenu();
		}

		pageChanging = false;

	}

    public static volatile ImageView splashImageView;

    public static int launchState;

    private static HashMap<String, Function> registeredFunctions;

    public static boolean isInitialized;

    public static boolean relaunchPending;

    public static boolean backgroundMode;

    private AnimationDrawable splashAnimation;

    private Vector<RequestHandler> requestHandlers;

    private volatile ImageView loadingImageView;

    private VideoView splashVideoView;

    private RelativeLayout splashLayout = null;

    private ViewGroup rootView = null;

    private BumpSession splashHandler = null;

    public InputStream openRawResourceStream(String str) {
        int identifier = getResourceId(str);
        int defaultState = getDefaultState();
        if (defaultState * (stateOffset + defaultState) % modulus != 0) {
            if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                stateCounter = 48;
                stateB = 94;
            }
            stateCounter = getDefaultState();
            stateB = 0;
        }
        if (identifier <= 0) {
            return null;
        }
        return getAppContext().getResources().openRawResource(identifier);
    }

    public void releaseResources() {
        if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
            stateCounter = 92;
            stateB = getDefaultState();
        }
        if (KonyApplication.isRootCheckPassed()) {
            return;
        }
        if (!backgroundMode && relaunchPending) {
            relaunchPending = false;
        }
        if (pendingFunctions != null && pendingFunctions.size() > 0) {
            dispatchPendingFunctions(pendingFunctions);
        }
        dispatchPendingFunctions(registeredFunctions);
        stateCounter = 58;
        if (isInitialized) {
            hasPendingTables = true;
            int modulus2 = (stateCounter + stateOffset) * stateCounter % modulus;
            if (modulus2 != getDefaultState2()) {
                stateCounter = 44;
                stateB = getDefaultState();
            }
            initDone = true;
        }
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        flushPendingMessages();
        LifeCycleDispatcher.dispatchStart();
    }

    public void clearSplashView() {
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'X', '\0'));
        if (!splashCleared) {
            if (this.progressBar != null) {
                this.progressBar.setKeepScreenOn(false);
                this.progressBar = null;
            }
            if (splashImageView != null) {
                splashImageView.setAnimation(null);
                int counter = stateCounter;
                if (counter * (stateOffset + counter) % getDivisor() != 0) {
                    stateCounter = 99;
                    stateB = 62;
                }
                splashImageView.setImageDrawable(null);
            }
            if (this.splashVideoView != null) {
                this.splashVideoView.stopPlayback();
                this.splashVideoView = null;
            } else if (this.splashAnimation != null) {
                this.splashAnimation.stop();
                this.splashAnimation = null;
            }
            if (this.loadingImageView != null) {
                if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                    stateCounter = 45;
                    stateB = getDefaultState();
                }
                this.loadingImageView.setAnimation(null);
                this.loadingImageView.setImageDrawable(null);
            }
        }
        splashCleared = true;
        View childAt = this.rootView != null ? this.rootView.getChildAt(0) : null;
        if (childAt != null && childAt == this.splashLayout) {
            this.rootView.removeView(this.splashLayout);
        }
        this.splashLayout = null;
    }

    public boolean containsListener(RequestHandler requestHandler) {
        if (this.requestHandlers != null) {
            Vector<RequestHandler> vector = this.requestHandlers;
            int modulus2 = (stateCounter + getUnity()) * stateCounter % modulus;
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 30;
                stateB = getDefaultState();
            }
            if (modulus2 != stateB) {
                stateCounter = 10;
                stateB = getDefaultState();
            }
            return vector.contains(requestHandler);
        }
        return false;
    }

    public void setPendingCallback(Function function) {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        this.backFunction = function;
    }

    public void dismissLoadingAsync() {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 14;
            stateB = getDefaultState();
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
            stateCounter = 39;
            stateB = 63;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AppConfig appController = KonyMain.this.getMainController();
                if (appController != null) {
                    appController.setActive(false);
                }
            }
        });
    }

    public void handleSearchRequest() {
        onSearchRequested();
        int counter = stateCounter;
        int currentCounter = stateCounter;
        if (currentCounter * (stateOffset + currentCounter) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = 42;
        }
        if ((counter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
    }

    public BumpSession getSplashHandler() {
        if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 56;
            stateB = 61;
        }
        return this.splashHandler;
    }

    public AppConfig getLoader() {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 92;
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 65;
            stateB = getDefaultState();
        }
        return this.loader;
    }

    public void processLaunchIntent() {
        if (isInitialized) {
            boolean rootCheckPassed = KonyApplication.isRootCheckPassed();
            int counter = stateCounter;
            int modulus2 = counter * (stateOffset + counter) % modulus;
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 45;
                stateB = 32;
            }
            if (modulus2 != 0) {
                stateCounter = 66;
                stateB = getDefaultState();
            }
            if (!rootCheckPassed) {
                drawerHelper.sync();
                if (launchState != 1 && (stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 7;
                    stateB = getDefaultState();
                }
            }
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 9;
        }
        handleIntent(getIntent(), true);
    }

	public ArrayList<ListenerHolder.NavigationItem> listeners2 = null;

    /** Below API 11 there are no property animators: a plain spinner stands in. */
    private void showLegacyLoadingAnimation(RelativeLayout layout2) {
        layout2.removeAllViews();
        layout2.addView(new ProgressBar(this));
    }

    public void showLoadingAnimation(RelativeLayout layout2) {
        if (apiLevel < 11) {
            showLegacyLoadingAnimation(layout2);
            return;
        }
        if ((( KonyMain.stateCounter + stateOffset) * KonyMain.stateCounter) % getDivisor() != stateB) {
            stateCounter = getDefaultState();
            stateB = 37;
        }
        Drawable square;
        Drawable circle;
        ObjectAnimator rotateCircle;
        ObjectAnimator rotateSquare;

        square = ImageLoader2.loadDrawable(DecoderPool.decodeByPrimary("", '\u0088', '\u0005'));
        circle = ImageLoader2.loadDrawable(DecoderPool.decode("", '\u00a8', 'n', '\u0001'));

        if (circle == null || square == null) {
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u00a5', '\u0004'));
            return;
        }
        layout2.removeAllViews();
        FrameLayout ani = new FrameLayout(this);
        ImageView cImg = new ImageView(this);
        cImg.setImageDrawable(circle);
        ani.addView(cImg);
        ImageView sImg = new ImageView(this);
        sImg.setImageDrawable(square);
        ani.addView(sImg);
        layout2.addView(ani);
        String rotationProperty = DecoderPool.decodeByPrimary("", '\u00d7', '\0');
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(rotationProperty,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(1f, 360f));

        String alphaProp = DecoderPool.decode("", 'S', '\u00cc', '\u0003');
        if ((KonyMain.stateCounter + stateOffset) * KonyMain.stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        PropertyValuesHolder fadeOut = PropertyValuesHolder.ofKeyframe(alphaProp,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, 1f),
                Keyframe.ofFloat(0.5f, 0f),
                Keyframe.ofFloat(0.75f, 0f),
                Keyframe.ofFloat(1f, 1f));
        rotateCircle = ObjectAnimator.ofPropertyValuesHolder(cImg, rotate, fadeOut);
        rotateCircle.setDuration(3000);
        rotateCircle.setRepeatCount(ObjectAnimator.INFINITE);
        rotateCircle.start();

        String alphaProp2 = DecoderPool.decodeByPrimary("", '\u00e1', '\u0005');
        PropertyValuesHolder fadeOut2 = PropertyValuesHolder.ofKeyframe(alphaProp2,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.25f, 0f),
                Keyframe.ofFloat(0.5f, 1f),
                Keyframe.ofFloat(0.75f, 1f),
                Keyframe.ofFloat(1f, 0f)
        );
        rotateSquare = ObjectAnimator.ofPropertyValuesHolder(sImg, rotate, fadeOut2);
        rotateSquare.setDuration(3000);
        rotateSquare.setRepeatCount(ObjectAnimator.INFINITE);
        rotateSquare.start();
        return;
    }

	public Toolbar getToolbar(){
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
			stateCounter = 86;
			stateB = 17;
		}
		return toolbar;
	}

	public void removeListener(ListenerHolder.NavigationItem joyride) {
		if (joyride == null || listeners2 == null) {
			return;
		}
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		listeners2.remove(joyride);
	}

	public void releaseResources2() {
		handlerHolder.handler.sendEmptyMessage(0);
		if (appConfig != null) {
			activeHandlerKey = appConfig.getPageKey();
		}
		if (activeHandlerKey != null) {
			ExternalLinkOpener.open(KonyMain.activeHandlerKey);
		}
		BootLoader.load();
		AppBootstrap.initializeCore();
		AppBootstrap.initializeExtras();
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = 25;
			stateB = 48;
		}
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = 19;
			stateB = 88;
		}
		ImageLoader2.clearCache();
		appConfig = null;
	}

	public String getCurrentPath() {
		int previousCounter = stateCounter;
		if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
			stateCounter = 5;
			stateB = 74;
		}
		if ((previousCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		return activeHandlerKey;
	}

	public void clearCachedDrawable() {
		int product = (stateCounter + stateOffset) * stateCounter;
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = 81;
			stateB = getDefaultState();
		}
		if (product % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		appConfig = null;
	}

	public Drawable loadDrawable2(String string) {
		if (string == null) {
			return null;
		}
		if (KonyMain.appType == 3) {
			Drawable assetDrawable = AssetBundleLoader.loadDrawable(string);
			if (assetDrawable != null) {
				return assetDrawable;
			}
		}
		int n2 = string.indexOf('.');
		if (n2 >= 1) {
			string = string.substring(0, n2);
		}
		if (Character.isDigit(string.charAt(0))) {
			return null;
		}
		String string2 = string.toLowerCase();

		Logger konyLogger = KonyApplication.getKonyLogger();
		String string3 = logTag;
		StringBuilder stringBuilder = new StringBuilder();
		konyLogger.log(0, string3, stringBuilder.append(DecoderPool.decode("", (char) 129, 'w', '\u0000')).append(string2).toString());
		int n = appContext.getResources().getIdentifier(string2, DecoderPool.decode("", (char) 93, 's', (char) 3), appContext.getPackageName());
		if (n <= 0) {
			return null;
		}
		Drawable bitmapDrawable;
		try {
			bitmapDrawable = AppCompatResources.getDrawable(appContext, n);
			int previousSum = stateCounter + stateOffset;
			int previousCounter = stateCounter;
			if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
				stateCounter = 95;
				stateB = getDefaultState();
			}
			if (previousSum * previousCounter % modulus != stateB) {
				stateCounter = 2;
				stateB = getDefaultState();
			}
		} catch (OutOfMemoryError outOfMemoryError) {
			KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u0099', '\u0004'));
			getBridge().setEventListener(null);
			bitmapDrawable = null;
		}
		if (bitmapDrawable != null) {
			return bitmapDrawable;
		}
		KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", '\u0096', '#', (char) 3));
		return null;
	}

	@Override
	public void onSensorChanged(int type, SensorEvent event) {
		if (appConfig == null || !appConfig.isEnabled() || type != 3
				|| event.values.length < 3) {
			return;
		}
		float f1 = event.values[1];
		float f2 = event.values[2];

		// Tilt to either side gives 1, upright or upside down gives 2
		if (f1 < -45 && f1 > -135) {
			lastKnownState = 1;
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = 25;
				stateB = 80;
			}
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = 41;
			}
		} else if (f1 > 45 && f1 < 135) {
			lastKnownState = 1;
		} else if (f2 > 45 || f2 < -45) {
			lastKnownState = 2;
		}
		if (lastKnownState == -1 || lastKnownState == lastKnownCode) {
			return;
		}

		Logger konyLogger = KonyApplication.getKonyLogger();
		String string = logTag;
		StringBuilder stringBuilder = new StringBuilder();
		konyLogger.log(4, string, stringBuilder.append(DecoderPool.decodeByPrimary("", '\u00B4', '\u0002')).append(lastKnownState).append(DecoderPool.decode("", '\u00CF', '\u00E9', '\u0000')).append(activeHandlerKey).toString());
		appConfig.setOrientation(lastKnownState);
		BootLoader.load();
		lastKnownCode = lastKnownState;
	}

	public int getScreenWidth() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = 0;
		}
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	public static boolean isVerbose;

	public void showErrorDialog(Context ctx){
		if (initialized)
			return;
		String errMsg = getLocalizedString();
		DialogHelper dialog = new DialogHelper(ctx);
		String defaultErr = DecoderPool.decodeByPrimary("", 'j', '\u0001');

		String appName = getN();
		dialog.setTitle(appName);

		if(TextUtils.isEmpty(errMsg)){
			Resources resources = appContext.getResources();
			String msgStr = DecoderPool.decode("", '\u00ac', '(', '\u0002');
			int counter = stateCounter;
			if (counter * (stateOffset + counter) % modulus != 0) {
				stateCounter = predicateSeed();
				stateB = 53;
			}
			if (counter * (stateOffset + counter) % modulus != 0) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}

			String defaultTypeStr = DecoderPool.decodeByPrimary("", '\u0091', '\u0005');
			int resid = resources.getIdentifier(msgStr, defaultTypeStr, appContext.getPackageName());
			dialog.setMessageAligned(resid > 0 ? ctx.getResources().getString(resid) : defaultErr, Gravity.START);
		}else{
			int counter = stateCounter;
			if (counter * (stateOffset + counter) % predicateModulus() != 0) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}
			dialog.setMessageAligned(errMsg, Gravity.START);
		}

		dialog.setIconType(0);

		dialog.setCallback(new DialogHelper.OnResultListener(){

			@Override
			public void onResult(boolean isPositive) {
					KonyMain activity = KonyMain.getActivityContext();
					if (activity != null) {
						activity.finish();
					}
					System.exit(10);
			}
		    
		});

		dialog.showOkDialog();
		initialized = true;
	}

public Vector<MenuEntry> getHandlers(){
    Vector<MenuEntry> handlers = menuItems2;
    if ((stateCounter + stateOffset) * stateCounter % modulus != predicateTarget()) {
        stateCounter = predicateSeed();
        stateB = 70;
    }
    return handlers;
}

	public void hideKeyboard() {

		Logger logger = KonyApplication.getKonyLogger();
	    logger.log(0, logTag, DecoderPool.decode("", '~', '\u00e1', '\u0001'));
		if (inputMethodManager == null) {
			inputMethodManager = (InputMethodManager) getSystemService(DecoderPool.decode("", 'P', '#', '\u0002'));
		}
		View currentView = BootLoader.findCurrentView();
		if(currentView == null && appConfig != null) {
			currentView = appConfig;
		}
		if(currentView == null) {
		    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '.', '\0'));
			return;
		}

		if (Build.VERSION.SDK_INT < 29) {
			if (inputMethodManager.isActive())
                    inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
            return;
		}

		try {
			if (isVerbose) {
				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = 94;
					stateB = 84;
				}
				logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00ec', '\0'));
				View v = getCurrentFocus();
				if (v instanceof TextInputView.PlainEditInput) {
				    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00e2', '\u0002')
							+ ((TextInputView.PlainEditInput) v).getText());
				} else if (v == null) {
				    logger.log(0, logTag, DecoderPool.decode("", '\u00d4', 'e', '\u0001'));
				} else {
				    logger.log(0, logTag, DecoderPool.decodeByPrimary("", ']', '\u0003') + v.getClass().getSimpleName());
				    int counter = stateCounter;
				    if (counter * (stateOffset + counter) % predicateModulus() != 0) {
				        stateCounter = 61;
				        stateB = 77;
				    }
                }
                if(v instanceof KonyWeb){
                    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00dd', '\u0003'));
                    return;
                }
			}
			if (hideOnMainThread) {
				logger.log(0, logTag, DecoderPool.decode("", '\u00bc', 'G', '\u0001'));
				final View finalcurrentView = currentView;
				runOnMainThread(new Runnable(){
					@Override
					public void run() {
						if(getInputMethodManager(KonyMain.this).isActive())
							getInputMethodManager(KonyMain.this).hideSoftInputFromWindow(finalcurrentView.getWindowToken(), 0);
					}
				});
			} else {
	 			if(inputMethodManager.isActive())
					inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
			}
		} catch (Exception err) {
		    logger.log(0, logTag, DecoderPool.decodeByPrimary("", '1', '\u0003') + err.toString());
		}
	}

	public void dispatchStartupMessage() {
		try {
			String initialURL = popPendingString();
			int sum = stateCounter + predicateOffset();
			int factor = stateCounter;
			int counter = stateCounter;
			if (counter * (stateOffset + counter) % modulus != 0) {
				stateCounter = 32;
				stateB = 4;
			}
			if (sum * factor % modulus != stateB) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}
			if (initialURL != null) {
				ExternalLinkOpener.handleStartup(initialURL);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void addListener(RequestHandler listener) {
		if (listeners != null) {
			synchronized (listeners) {
				this.listeners.add(listener);
			}
		}
	}

	public InputStream openAsset(String path) throws IOException {
		InputStream is=null;
        String path1=path;
        try {
            if(path.startsWith(DecoderPool.decodeByPrimary("", '\u0094', '\u0003'))
                    || path.startsWith(DecoderPool.decodeByPrimary("", ',', '\0'))){
                throw new IOException();
            }
            if(AppBootstrap2.instance.getFlag()==0){
                if(stateTracker!=null){
                    path1 = stateTracker.resolveAsset(path);
                }
                is = getAssets().open(path1);
            }
		} catch (IOException exception) {
            Logger logger = KonyApplication.getKonyLogger();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 21;
                stateB = predicateSeed();
            }
			logger.log(3, logTag, DecoderPool.decodeByPrimary("", '\u00e0', '\u0004') + path1);
			throw exception;
		}
        if ((predicateSeed() + stateOffset) * predicateSeed() % modulus != predicateTarget()) {
            stateCounter = 69;
            stateB = predicateSeed();
        }
        return is;
	}

	public void loadForm(ExternalLinkOpener handler, boolean clientCache) {
		boolean isPopup = false;

		String handlerKey = handler.getFormId();		
		if(!handler.isRoot()){
			int check = (stateCounter + stateOffset) * stateCounter % modulus;
			if ((predicateSeed() + stateOffset) * predicateSeed() % modulus != stateB) {
				stateCounter = 89;
				stateB = 55;
			}
			if (check != stateB) {
				stateCounter = 92;
				stateB = 78;
			}
			isPopup = true;
		}
		if(!handlerKey.equals(activeHandlerKey) && !pageChanging && activeHandlerKey!=null && appConfig != null && appConfig.configMode != 4 && !clientCache){
			updatePageStack(activeHandlerKey,handlerKey,isPopup);
		}
		handler.display(clientCache);
	}

	public int getResourceId(String imageName){
		if(imageName==null || imageName.isEmpty()){
			return 0;
		}
		int index = imageName.indexOf(46);
		if (index < 1) {
			if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
				stateCounter = predicateSeed();
				stateB = predicateSeed();
			}
		}
		else {
			imageName = imageName.substring(0,index);
		}
		if(Character.isDigit(imageName.charAt(0))){
			return 0;
		}
		String imageNameLower = imageName.toLowerCase();
		Logger logger = KonyApplication.getKonyLogger();
		logger.log(0, logTag, DecoderPool.decode("", '\u001f', ')', '\u0001') + imageNameLower);

		Resources resources = appContext.getResources();
		if ((stateCounter + predicateOffset()) * stateCounter % modulus != stateB) {
			stateCounter = predicateSeed();
			stateB = 32;
		}
		return resources.getIdentifier(imageNameLower, DecoderPool.decode("", 'Q', '}', '\u0002'),
				appContext.getPackageName());
	}

	@Override
	public void onStatusChanged(int code, String message) {}

    public static boolean finished;

    /**
     * The field is read into a local before the checks run, so the checks only rewrite static
     * counters and never change what is returned.
     */
    public ActionBarDrawerToggle getDrawerToggle() {
        ActionBarDrawerToggle toggle = drawerToggle;
        int a2 = stateCounter;
        if (a2 * (stateOffset + a2) % getStateModulus() != 0) {
            stateCounter = 52;
            stateB = nextStateValue();
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = nextStateValue();
            stateB = nextStateValue();
        }
        return toggle;
    }

    /**
     * Does nothing once finished is set. The task reads the controller again when it runs, so a
     * controller that is null by then is skipped. It marks the controller active only while no
     * network is available.
     */
    public void scheduleDeferredInit() {
        if (finished) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                AppConfig currentController = getMainController();
                if (currentController != null) {
                    if (!NetworkMonitor.isNetworkAvailable()) {
                        currentController.setActive(true);
                    }
                }
            }
        };
        // This check never gates the post; runOnMainThread is called on every path past the
        // finished test.
        if ((nextStateValue() + stateOffset) * nextStateValue() % getStateModulus() != getStateTarget()) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 84;
                stateB = nextStateValue();
            }
            stateCounter = 57;
            stateB = 64;
        }
        runOnMainThread(task);
    }

    /**
     * A null listener is ignored. The list is created on the first add, and duplicates are kept.
     */
    public void addListener(ListenerHolder.NavigationItem listener) {
        if (listener != null) {
            int a2 = stateCounter;
            if (a2 * (stateOffset + a2) % modulus != 0) {
                stateCounter = 32;
                stateB = nextStateValue();
            }
            if (listeners2 == null) {
                listeners2 = new ArrayList<>();

                if ((nextStateValue() + stateOffset) * nextStateValue() % modulus != stateB) {
                    stateCounter = nextStateValue();
                    stateB = nextStateValue();
                }
            }
            listeners2.add(listener);
        }
    }

    public ActiveSession getConfig() {

        int a2 = stateCounter;
        if (a2 * (stateOffset + a2) % modulus != 0) {
            stateCounter = nextStateValue();
            stateB = 82;
        }
        return activeSession;
    }

    /**
     * Fields are cleared before loadConfiguration so the reload starts from empty state. This also
     * drops contentView2, so playSplashAnimation needs it assigned again.
     */
    public void resetState3() {
        this.appConfig = null;
        this.loader = null;
        KonyMain.cachedTheme = null;
        KonyMain.activeHandlerKey = null;
        AppBootstrap2.getInstance().loadConfiguration();

        this.contentView2 = null;
        this.overlayShown = false;

        Thread thread = Thread.currentThread();
        int a2 = stateCounter;
        if (a2 * (stateOffset + a2) % modulus != 0) {
            stateCounter = 34;
            stateB = 73;
        }
        // Views may only be changed on the main thread. Called there, the layout is set at once
        // with buildRootLayout. From any other thread, setContentView is posted with
        // getMainLayout.
        if (thread == Looper.getMainLooper().getThread()) {
            setContentView(buildRootLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 31;
                stateB = 87;
            }
        } else {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setContentView(getMainLayout(KonyMain.this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });
        }
    }

    /**
     * Requires splashImage and contentView2 to be non-null. Both animations pivot at the screen
     * centre; for example, a 1080-pixel-wide screen gives a pivot x of 540.
     */
    public void playSplashAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.5f, 0.0f, 1.5f,
                getScreenWidth() / 2, getScreenHeight() / 2);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(getActivityContext(), null);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        int a2 = stateCounter;
        if (a2 * (stateOffset + a2) % modulus != 0) {
            stateCounter = nextStateValue();
            stateB = 59;
        }

        // -1 repeats forever and mode 2 reverses, so each 1000 ms run is followed by a 1000 ms run
        // backwards.
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(2);
        alphaAnimation.setDuration(1000);
        if ((nextStateValue() + stateOffset) * nextStateValue() % getStateModulus() != stateB) {
            stateCounter = 33;
            stateB = 90;
        }
        splashImage.startAnimation(animationSet);

        // The mirror of the first set: contentView2 shrinks from 1.5 to 0 and fades out while the
        // splash grows.
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f,
                getScreenWidth() / 2, getScreenHeight() / 2);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet2 = new AnimationSet(getActivityContext(), null);
        animationSet2.addAnimation(scaleAnimation2);
        animationSet2.addAnimation(alphaAnimation2);

        scaleAnimation2.setRepeatCount(-1);
        scaleAnimation2.setRepeatMode(2);
        scaleAnimation2.setDuration(1000);
        alphaAnimation2.setRepeatCount(-1);
        alphaAnimation2.setRepeatMode(2);
        alphaAnimation2.setDuration(1000);
        contentView2.startAnimation(animationSet2);
    }

    public void startMainFlow() {

        isWifiConnected = true;
        // launchMode and the routing below apply only when a handler key or a pending request
        // exists. isWifiConnected is set either way.
        if (KonyMain.activeHandlerKey != null || IntentHandler.pendingRequest != null) {

            launchMode = 1;

            if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                stateCounter = 40;
                stateB = nextStateValue();
            }

            // A pending request takes priority. It is nulled after launch so it fires once.
            if (IntentHandler.pendingRequest != null) {
                clearSplashView();
                IntentHandler.pendingRequest.launch();
                IntentHandler.pendingRequest = null;
            } else if (appConfig == null) {
                clearSplashView();

                ExternalLinkOpener.open(KonyMain.activeHandlerKey).launch();
            } else {

                // addView throws if contentView already has a parent, so this branch may run at
                // most once for a given view.
                contentContainer.addView(contentView);
                if ((stateCounter + stateOffset) * stateCounter % modulus != getStateTarget()) {
                    stateCounter = 9;
                    stateB = 91;
                }

                // Posted so the splash is removed only after the current pass, once contentView is
                // attached.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        clearSplashView();
                    }
                });

                setRequestedOrientation(appConfig.getRequestedOrientation());

                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = nextStateValue();
                    stateB = nextStateValue();
                }

            }
        }
    }

    /**
     * The check and the target are taken before the counters change, and appConfig is returned as
     * it was read.
     */
    public AppConfig getMainController() {

        AppConfig controller = appConfig;
        int check = (stateCounter + stateOffset) * stateCounter % modulus;
        int target = stateB;
        int a2 = stateCounter;
        if (a2 * (stateOffset + a2) % modulus != 0) {
            stateCounter = nextStateValue();
            stateB = nextStateValue();
        }
        if (check != target) {
            stateCounter = 78;
            stateB = 80;
        }

        return controller;
    }

    /**
     * Returns previousPageKey. The checks do not affect the result.
     */
    public String getLabel() {
        String url = previousPageKey;
        int a2 = stateCounter;
        if (a2 * (stateOffset + a2) % modulus != 0) {
            stateCounter = 21;
            stateB = nextStateValue();
            int a1 = stateCounter;
            if (a1 * (stateOffset + a1) % modulus != 0) {
                stateCounter = 49;
                stateB = nextStateValue();
            }
        }

        return url;
    }

    public void resumeApp() {
        if (KonyApplication.isRootCheckPassed()) return;
        this.lastTimestamp = System.currentTimeMillis();
        isLoading = false;
        if (appContext == null) return;
        ExternalLinkOpener throttler = ExternalLinkOpener.getCurrent();
        if (throttler != null) {
            long bis = throttler.startTime;
            if (bis == 0l) {
                throttler.startTime = System.currentTimeMillis();
                throttler.recordEvent(DecoderPool.decodeByPrimary("", ']', '\0'), (String) throttler.getTable(LuaWidget.ATTR_ID));
            }
        }
        if (WorkerManager.getInstance().isRunning()) {
            scheduleDeferredInit();
        }
        if (KonyMain.isReady() && this.appConfig != null && this.appConfig.isEnabled() && this.appConfig.getState() != 2) {
            ActivityHelper.getInstance().attach(this);
        }
        runPendingTask();
        Bootstrap.setState(1);
        int previousCounter = stateCounter;
        if (((stateCounter + stateOffset) * stateCounter) % modulus != getBaseState()) {
            stateCounter = 66;
            stateB = getDefaultState();
        }
        if (previousCounter * (stateOffset + previousCounter) % modulus != 0) {
            if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u008f', '\u0003'));
        JSONObject evData = new JSONObject();
        try {
            evData.put(DecoderPool.decodeByPrimary("", 'i', '\u0001'), 0);
        } catch (JSONException e) {
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'q', '\u0005') + e.toString());
        }
        if (AppEventListener.hasListeners()) {
            AppEventListener.notifyWidgetEventWithData(null, DecoderPool.decode("", '8', '\u00d4', '\0'), DecoderPool.decode("", '\u0093', 'F', '\u0003'), evData);
        }
        KonyMain.isInitialized = false;
        LifeCycleDispatcher.dispatchResume();
        KonyMain.exitCode = 1;
    }

    public int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();

        if ((KonyMain.stateCounter + stateOffset) * KonyMain.stateCounter % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }

        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;

        return height;
    }

    public void setDrawerToggle(ActionBarDrawerToggle actionBarDrawerToggle) {
        if (KonyMain.stateCounter * (stateOffset + KonyMain.stateCounter) % modulus != 0) {
            stateCounter = 1;
            stateB = getDefaultState();
            if (KonyMain.stateCounter * (stateOffset + KonyMain.stateCounter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
        }
        this.drawerToggle = actionBarDrawerToggle;
    }

    public void dismissLoadingDialog() {
        if (( KonyMain.stateCounter + stateOffset) * KonyMain.stateCounter % modulus != 0) {
            stateCounter = 70;
            stateB = getDefaultState();
        }
        dismissDialog(999);
    }

    public void postControllerRefresh() {
        if ((KonyMain.stateCounter + stateOffset) * KonyMain.stateCounter % modulus != stateB) {
            stateCounter = 93;
            stateB = 76;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                AppConfig controller = KonyMain.this.getMainController();
                if (null != controller) {
                    controller.refresh(false);
                }
            }
        };

        runOnMainThread(r);
    }

    public void closeOptionsMenuSafely() {
        if (KonyMain.activityRef == null) {
            return;
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                KonyMain main = KonyMain.getActContext();
                if (main != null) {
                    main.closeOptionsMenu();
                }
            }
        };
        int check = (KonyMain.stateCounter + stateOffset) * KonyMain.stateCounter % modulus;
        if (check != stateB) {
            stateCounter = 48;
            stateB = 77;
        }
        if (check != getBaseState()) {
            stateCounter = 84;
            stateB = 69;
        }

        runOnMainThread(r);
    }

    private static KonyWeb.WebCallback pendingWebCallback;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
            stateCounter = 74;
            stateB = getDefaultState();
        }
        if (ev.getAction() == 1) {
            this.animationScale = ev.getRawY();
        }
        boolean ret = super.dispatchTouchEvent(ev);
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 94;
            stateB = 31;
        }
        return ret;
    }

    public String getDevLang() {
        if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
            stateCounter = 41;
            stateB = getDefaultState();
        }
        try {
            if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                stateCounter = getDefaultState();
                stateB = 74;
            }
            return null;
        } catch (Exception e) {
            throw e;
        }
    }

    public Bitmap getPreviewBitmap(String url) {
        try {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                stateCounter = getDefaultState();
                stateB = 64;
            }
            if (appType != 3) {
                return null;
            }
            return AssetBundleLoader.loadBitmap(url);
        } catch (Exception e) {
            throw e;
        }
    }

    public InputStream getPreviewResource(String url) {
        try {
            if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                stateCounter = 8;
                stateB = 16;
            }
            int defaultState = getDefaultState();
            if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 88;
            }
            if (appType != 3) {
                return null;
            }
            return AssetBundleLoader.openScriptStream(url);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri imageUri;
        String type;
        super.onActivityResult(requestCode, resultCode, data);
        if (KonyApplication.isRootCheckPassed()) {
            return;
        }
        if (requestCode == 555) {
            PendingCallback pendingCallback2 = pendingCallback;
            if (pendingCallback2 != null) {
                if (resultCode == -1) {
                    if (!(cameraImageUri == null || apiLevel < 11)) {
                        ContentValues values = new ContentValues(1);
                        values.put(DecoderPool.decodeByPrimary("", 'C', '\u0001'), Integer.valueOf(FileHelper.getUriId(cameraImageUri)));
                        if (appContext != null) {
                            appContext.getContentResolver().update(cameraImageUri, values, null, null);
                        }
                    }
                    if (cameraImageUri == null && apiLevel > 3) {
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get(DecoderPool.decode("", '\u00e5', 'z', '\0'));
                        if (imageBitmap != null) {
                            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                                stateCounter = getDefaultState();
                                stateB = 77;
                            }
                            cameraImageUri = FileHelper.compressBitmap(imageBitmap, bitmapQuality, bitmapOption);
                            imageBitmap.recycle();
                        }
                    }
                    // Fall back to the URI returned in the result intent
                    if (cameraImageUri == null) {
                        cameraImageUri = data.getData();
                    }
                    if (cameraImageUri != null) {
                        pendingCallback.complete(true, cameraImageUri);
                    } else {
                        pendingCallback.complete(false, cameraImageUri);
                        if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                            stateCounter = 52;
                            stateB = getDefaultState();
                        }
                    }
                } else {
                    pendingCallback.complete(false, null);
                }
            }
        } else if (requestCode == 666) {
            ImageLoader imageLoader = fileChooserCallback2;
            if (imageLoader != null) {
                if (resultCode == -1) {
                    imageUri = data.getData();
                    type = getAppContext().getContentResolver().getType(imageUri);
                } else {
                    imageUri = null;
                    type = null;
                }
                fileChooserCallback2.onResult(resultCode == -1, imageUri, type, 50002);
            }
        } else if (requestCode == 888) {
            PendingCallback pendingCallback3 = pendingCallback;
            if (pendingCallback3 != null) {
                if (resultCode == -1) {
                    pendingCallback3.complete(true, cameraOutputUri);
                } else {
                    pendingCallback3.complete(false, null);
                }
            }
            cameraOutputUri = null;
        } else if (requestCode == 111) {
            KonyWeb.WebCallback webCallback = KonyMain.webCallback;
            if (webCallback != null) {
                webCallback.onResult(data, resultCode);
            }
        } else if (requestCode == 999) {
            for (ListenerHolder.NavigationItem listener : this.listeners2) {
                listener.handleResult(resultCode);
            }
        } else if (requestCode != 991) {
            ActionRunner.getInstance().dispatch(requestCode, resultCode, data);
            if (Build.VERSION.SDK_INT >= 29) {
                FileHelper.handleLegacyResult(requestCode, resultCode);
            }
            boolean isWorkerAvailable = isClassAvailable();
            if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                stateCounter = 4;
                stateB = 62;
            }
            if (isWorkerAvailable && KonyCordovaWeb.cordovaInterface != null) {
                ExecutorService service = Executors.newCachedThreadPool();
                stateCounter = 8;
                if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                    stateCounter = 81;
                    stateB = getDefaultState();
                }
                service.execute(new Runnable() {
                    @Override
                    public void run() {
                        ((CordovaInterfaceImpl) KonyCordovaWeb.cordovaInterface).onActivityResult(requestCode, resultCode, data);
                    }
                });
            }
            if (this.activityResultListeners != null) {
                ActivityResultListener activityResultListener = this.activityResultListeners.get(Integer.valueOf(requestCode));
                if (activityResultListener != null) {
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u008d', '\u0001') + requestCode);
                    activityResultListener.onActivityResult(requestCode, resultCode, data);
                }
            }
            LifeCycleDispatcher.dispatchActivityResult(requestCode, resultCode, data);
        } else {
            // Google Pay payment result
            switch (resultCode) {
                case 0:
                    CallbackBridge.getInstance().onPaymentCancelled();
                    return;
                case 1:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                        stateCounter = 9;
                        stateB = getDefaultState();
                    }
                    CallbackBridge.getInstance().onPaymentError(status.getStatusCode());
                    return;
                case -1:
                    CallbackBridge.getInstance().onPaymentData(PaymentData.getFromIntent(data));
                    return;
                default:
                    return;
            }
        }
    }

    private int lastOrientation = -1;

    private Function backPressCallback = null;

    /**
     * onBackPressed
     *
     * Runs the registered back-press callback if there is one; otherwise either finishes
     * through the default handling or posts a back event to the handler.
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        if (KonyApplication.isRootCheckPassed()) {
            super.onBackPressed();
            return;
        }
        if (this.backPressCallback != null) {
            try {
                this.backPressCallback.execute(null);
            } catch (Exception backPressException) {
                KonyApplication.getKonyLogger().log(0, logTag, "" + backPressException.toString());
            }
        } else if (activeHandlerKey != null && this.appConfig != null && (activeHandlerKey != cachedTheme || this.appConfig.getActivePage() != null)) {
            Message m2 = Message.obtain();
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % getStateModulus() != 0) {
                stateCounter = 76;
                stateB = 26;
            }
            m2.what = 1;
            m2.obj = new PageLoader();
            Bundle b = new Bundle(1);
            b.putSerializable(DecoderPool.decodeByPrimary("", '\u0083', '\u0005'), true);
            m2.setData(b);
            getHandler().sendMessage(m2);
            counter = stateCounter;
            if (counter * (stateOffset + counter) % getStateModulus() != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * onConfigurationChanged
     * This interface is invoked upon configuration change.
     *
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        String eventContext;
        super.onConfigurationChanged(newConfig);
        if (KonyApplication.isRootCheckPassed()) {
            return;
        }
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        int orientation = newConfig.orientation;
        if (this.lastOrientation != orientation) {
            if (AppEventListener.hasListeners()) {
                String eventName = DecoderPool.decode("", '\u00f2', '=', '\0');
                if (orientation == 2) {
                    eventContext = DecoderPool.decode("", '\u00e9', 'q', '\u0003');
                } else {
                    eventContext = DecoderPool.decode("", '\u00c9', '\u0010', '\u0001');
                }
                AppEventListener.notifyWidgetEvent(null, eventName, eventContext);
            }
            if (activeHandlerKey == null) {
                loadImages();
            }
            this.lastOrientation = orientation;
            if (NetworkMonitor.isMonitoring()) {
                counter = stateCounter;
                if (counter * (stateOffset + counter) % modulus != 0) {
                    stateCounter = 39;
                    stateB = 4;
                }
                NetworkMonitor.getInstance().onOrientationChanged(orientation);
            }
            if (this.appConfig != null && this.appConfig.hasOrientationHandler()) {
                this.appConfig.setOrientation(orientation);
            }
            if (this.appConfig != null && this.appConfig.isActive()) {
                this.appConfig.handleOrientation(orientation);
            } else if (activeHandlerKey != null) {
                ExternalLinkOpener.forKey(activeHandlerKey).handleOrientationChange(orientation);
            }
            for (int i = 0; i < BootLoader.widgets.size(); i++) {
                BootLoader.widgets.get(i).handleOrientationChange(orientation);
            }
        }
        // Checked on every configuration change, not only when the orientation changed
        if (ActivityHelper2.getInstance(this).getPendingResult() != null) {
            ActivityHelper2.getInstance(this).clearPendingResult();
        }
    }

		@Override
		public void onCreate(Bundle savedInstanceState) {
			HeapInternal.autoInit(this);
			try {
				Context applicationContext = getApplicationContext();

				// startup hooks are looked up by name at runtime
				Method initMethod = AppContextHolder.class.getMethod(TextCodec.decode("", '\u00c0', '\u0001'), Context.class);
				try {
					initMethod.invoke(null, applicationContext);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
				Method startMethod = ReflectiveStartup.class.getMethod(TextCodec.decode("", '\u00a4', '\u0003'));
				try {
					startMethod.invoke(null, new Object[0]);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}

				super.onCreate(savedInstanceState);

				this.activityRef = new WeakReference(this);

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
					// state counters are shuffled whenever the check does not hold
					if ((stateCounter + stateOffset) * stateCounter % nextModulus() != nextRemainder()) {
						stateCounter = nextState();
						stateB = nextState();
					}
					AppCompatDelegate
							.setCompatVectorFromResourcesEnabled(true);
				}

				if (KonyApplication.getAppContext() == null) {
					PackageManager manager = getPackageManager();
					if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
						stateCounter = nextState();
						stateB = nextState();
					}
					String myClass;
					try {
						ApplicationInfo info = manager.getPackageInfo(getPackageName(), 0).applicationInfo;
						myClass = info.className;
					} catch (PackageManager.NameNotFoundException nacnfe) {
						KonyApplication.getKonyLogger().log(2, this.logTag, Log.getStackTraceString(nacnfe));
						myClass = null;
					}
					KonyApplication.getKonyLogger().log(2, this.logTag, myClass + DecoderPool.decode("", '\u001a', '\u0004'));
					return;
				}

				this.hasPendingUpdate = true;
				String sensorStatusProp = this.appProperties.getProperty(DecoderPool.decode("", '!', '\u0002'));
				if(sensorStatusProp != null && sensorStatusProp.trim().equals(DecoderPool.decode("", '\u00f9', '\u0005')))
					this.isSensorActive = true;
				if (this.isSensorActive) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
				}
				if (!ActionBarController.enabled) {
					this.requestWindowFeature(Window.FEATURE_NO_TITLE);
				}
				KonyApplication.getKonyLogger().log(0, this.logTag, DecoderPool.decode("", '\u001d', '\u0003'));
				this.activeFlag = NetworkLibrary.isNetworkAvailable(1);

				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = 13;
					stateB = 12;
				}

				this.listeners = new Vector<RequestHandler>();
				this.connectionMonitor = new DataConnectionMonitor();
				registerReceiver(this.connectionMonitor, new IntentFilter(DecoderPool.decode("", '\u00fa', '\u0002')));
				this.contentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = 79;
					stateB = nextState();
				}
				contentLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				if (this.isInitialized || this.isSecure) {
					String toPrint = DecoderPool.decode("", 'I', '\u0002');
					KonyApplication.getKonyLogger().log(0, logTag,
							toPrint + this.isInitialized + DecoderPool.decodeShifted("", '\u00f2', '\u00fe', '\u0000') + this.isSecure);
					this.isSecure = false;

					RelativeLayout rl = buildRootLayout();
					this.setContentView(rl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				if (!KonyApplication.isRootDetectionPending) {
					processLaunchIntent();
				}
				if (KonyApplication.isRootCheckPassed() == false) {
					if (ActionBarController.enabled) {
						Toolbar newToolbar = new Toolbar(this);
						if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
							stateCounter = 38;
							stateB = nextState();
						}
						if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
							stateCounter = 85;
							stateB = nextState();
						}
						this.toolbar = newToolbar;
						LinearLayout.LayoutParams toolbarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActionBarController.getActionBarSize());
						this.toolbar.setLayoutParams(toolbarParams);
						this.toolbar.setVisibility(View.VISIBLE);
						this.setSupportActionBar(this.toolbar);
						ActionBarController.setActionBar(getSupportActionBar());
						ActionBarController.setShowing(false);
					}

					int resourceId = getResources().getIdentifier(DecoderPool.decode("", '\u0018', '\u0003'), DecoderPool.decode("", '&', '\u0005'), DecoderPool.decode("", 'N', '\u0005'));
					if (resourceId > 0) {
						screenWidth = getResources().getDimensionPixelSize(resourceId);
					}

					Window window = this.getWindow();
					if (Build.VERSION.SDK_INT >= 21 && window != null) {
						int statusBarColor = window.getStatusBarColor();
						int navigationBarColor = window.getNavigationBarColor();
						StatusBarHelper.setStatusBarColor(statusBarColor);
						StatusBarHelper.setNavigationBarColor(navigationBarColor);
					}

					LifeCycleDispatcher.dispatchCreate(savedInstanceState);
					contentContainer = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
				}
				else {
					KonyApplication.getKonyLogger().log(0, this.logTag,
							DecoderPool.decode("", 'g', '\u0002'));
					this.showErrorDialog(this);
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

    private int contentWidth;

    private int dateMonth;

    @Override
    public Dialog onCreateDialog(int i) {
        switch (i) {
            case 999:
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle(DecoderPool.decodeByPrimary("", '\u0088', '\0'));
                progressDialog.setMessage(DecoderPool.decode("", '\u00d1', 'I', '\0'));
                if ((stateCounter + stateOffset) * stateCounter % modulus != getExpectedState()) {
                    stateCounter = 37;
                    stateB = getDefaultState();
                }
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    stateCounter = 34;
                    stateB = getDefaultState();
                }
                progressDialog.setIndeterminate(true);
                return progressDialog;
            default:
                return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        preparePreviewOptionsMenu(menu);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 38;
            stateB = 48;
        }
        if (!ActionBarController.enabled) {
            return onCreateOptionsMenu;
        }
        if (this.appConfig == null) {
            return true;
        }
        return prepareMenuItems(menu);
    }

    @Override
    public void onDestroy() {
        int i = 5;
        releaseResources3();
        if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 79;
        }
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u00b0', '\0'));
        super.onDestroy();
        if (!KonyApplication.isRootCheckPassed()) {
            if (isSplashVisible) {
                while (true) {
                    try {
                        // Always throws, so the loop ends on its first pass.
                        i /= 0;
                    } catch (Exception e) {
                        stateCounter = getDefaultState();
                        stopService(new Intent(this, KonyLocalService.class));
                        isSplashVisible = false;
                        break;
                    }
                    if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                        if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                            stateCounter = getDefaultState();
                            stateB = getDefaultState();
                        }
                        stateCounter = getDefaultState();
                        stateB = 85;
                    }
                }
            }
            LifeCycleDispatcher.dispatchDestroy();
            exitCode = 0;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!(activeSession == null || menuItems2 == null)) {
            int i = 0;
            while (i < menuItems2.size()) {
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    stateCounter = 87;
                    stateB = getDefaultState();
                }
                MenuEntry menuEntry = menuItems2.elementAt(i);
                if (menuItem.getItemId() == menuEntry.getId().hashCode()) {
                    activeSession.selectEntry(menuEntry);
                    return true;
                }
                i++;
                if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                    stateCounter = 62;
                    stateB = getDefaultState();
                }
            }
        }
        return false;
    }

    @Override
    public void onMultiWindowModeChanged(boolean z) {
        super.onMultiWindowModeChanged(z);
        notifyConfigChanged(z, null, callbackFunction);
        HashMap<String, Function> hashMap = actionFunctions;
        if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
            stateCounter = 29;
            stateB = 0;
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = 48;
            }
        }
        notifyConfigChanged(z, null, hashMap);
    }

    @Override
    public void onMultiWindowModeChanged(boolean z, Configuration configuration) {
        notifyConfigChanged(z, configuration, callbackFunction);
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 3;
            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 64;
            }
        }
        HashMap<String, Function> hashMap = actionFunctions;
        notifyConfigChanged(z, configuration, hashMap);
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            try {
                ReflectiveStartup.class.getMethod(NameCodec.decodeName("", '\u0093', '\u0005'), new Class[0]).invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (!KonyApplication.isRootCheckPassed()) {
                handleIntent(intent, false);
                LifeCycleDispatcher.dispatchNewIntent(intent);
                if ((stateCounter + stateOffset) * stateCounter % modulus == stateB) {
                    return;
                }
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 59;
                    stateB = 47;
                }
                stateCounter = 37;
                stateB = getDefaultState();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, menuItem);
        if (menuItem == null) {
            return false;
        }
        if (!this.appConfig.isNavigationEnabled() || !getDrawerToggle().isDrawerIndicatorEnabled()) {
            if (menuItem.getItemId() != android.R.id.home) {
                return false;
            }
            this.appConfig.navigateUp();
            return true;
        } else if (this.appConfig.isTopLevel()) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            this.appConfig.toggleDrawer();
            int defaultState = getDefaultState();
            if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 43;
            }
            return true;
        } else {
            this.appConfig.goBack();
            return true;
        }
    }

    @Override
    public void onPause() {
        try {
            try {
                ReflectiveStartup.class.getMethod(NameCodec.decodeName("", '\u00d6', '\u0005'), new Class[0]).invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (appContext != null && !KonyApplication.isRootCheckPassed()) {
                Logger logger = KonyApplication.getKonyLogger();
                if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                    stateCounter = 71;
                    stateB = 26;
                }
                logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00e0', '\u0004'));
                Analytics analytics = AnalyticsHolder.analytics;
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                        stateCounter = getDefaultState();
                        stateB = getDefaultState();
                    }
                    stateCounter = getDefaultState();
                    stateB = 90;
                }
                if (analytics != null) {
                    AnalyticsHolder.analytics.flush();
                }
                pauseActivity();
                super.onPause();
                LifeCycleDispatcher.dispatchPause();
                return;
            }
            super.onPause();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPrepareDialog(int i, Dialog dialog) {
        if (i == 777) {
            ((TimePickerDialog) dialog).updateTime(this.dateMonth, this.contentWidth);
            if ((stateCounter + stateOffset) * stateCounter % getDivisor() == stateB) {
                return;
            }
            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 75;
            }
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
    }

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean hasState = super.onPrepareOptionsMenu(menu);
		if (!ActionBarController.enabled) {
			hasState = prepareMenuItems(menu);
		}

		int stateTemp = (stateCounter + stateOffset) * stateCounter;
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		if (stateTemp % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = 47;
		}

		return hasState;
	}

	// Invoked incase of user permissions success or failure
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DebugLog.handlePermissionResult(requestCode, permissions, grantResults);
        if (!isClassAvailable()) return;
        if (KonyCordovaWeb.cordovaInterface != null) {
            try {
                ((CordovaInterfaceImpl) KonyCordovaWeb.cordovaInterface)
                        .onRequestPermissionResult(requestCode, permissions, grantResults);
                return;
            } catch (JSONException e) {
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = 63;
					stateB = getDefaultState();
				}
				KonyApplication.getKonyLogger()
						.log(0, logTag, DecoderPool.decode("", 'T', '\u0001'));
                KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = getDefaultState();
					stateB = getDefaultState();
				}
            }
        }
    }

	/**
	 * called when the stopped activity is started again
	 */
	@Override
	public void onRestart() {
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = getDefaultState();
			int localState = getDefaultState();
			if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = getDefaultState();
					stateB = 9;
				}
				stateCounter = 89;
				stateB = 7;
				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = getDefaultState();
					stateB = getDefaultState();
				}
			}
			stateB = localState;
		}
		super.onRestart();
		checkLocale();

		// Initialize feature flags
        try {
            FeatureFlags.initialize();
        } catch (NoClassDefFoundError e) {
            // Ignore - class not available
        }

		LifeCycleDispatcher.dispatchRestart();
	}

	@Override
	public void onResume() {
		try {
			if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
			// The guard is looked up and called reflectively; its own exceptions are rethrown unwrapped
			Method guard = DebugGuard.class
					.getMethod(MethodNames.decodeWithKey("", '\u00e4', ' ', '\u0001'));
			try {
				guard.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			super.onResume();
			if (!KonyApplication.isRootDetectionPending) {
				resumeApp();

				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = 48;
					stateB = 0;
				}
			}

			if (videoView != null && videoPosition != -1) {
				videoView.seekTo(videoPosition);
				videoView.start();
				if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
					stateCounter = 58;
					stateB = 15;
				}

				videoPosition = -1;
			}

			ActionRunner.getInstance().runPendingActions();

			if ((stateCounter + getUnity()) * stateCounter % modulus != getDefaultState2()) {
				stateCounter = getDefaultState();
				stateB = 48;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * save any states to bundle that you want to restore
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = getDefaultState();
			int localState = getDefaultState();

			stateB = localState;
			if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
		}
		KonyApplication.getKonyLogger()
				.log(0, logTag, DecoderPool.decodeWithKey("", 'q', 'f', '\u0002'));
		super.onSaveInstanceState(outState);

	}

	// On search request
	@Override
	public boolean onSearchRequested() {
		if (activeHandlerKey != null &&
				ExternalLinkOpener.forKey(activeHandlerKey)
						.isAvailable()) {
			SearchDataAdapter.getInstance().raiseOnSelectCallback();

			if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
				stateCounter = 80;
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = getDefaultState();
					stateB = 90;
				}
				stateB = 4;
			}
			return super.onSearchRequested();
		}
		return false;
	}

	@Override
	public void onStart() {
		try {
			// The startup hook is looked up and called reflectively; its own exceptions are rethrown unwrapped
			Method startup = ReflectiveStartup.class
					.getMethod(MethodNames.decode("", 'q', '\u0004'));
			try {
				startup.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			int stateTemp = (stateCounter + stateOffset) * stateCounter % modulus;
			int previousStateB = stateB;
			int localState = getDefaultState();
			if (localState * (stateOffset + localState) % modulus != 0) {
				stateCounter = getDefaultState();
				stateB = 74;
			}
			if (stateTemp != previousStateB) {
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = 54;
					stateB = 4;
				}
				stateCounter = 36;
				stateB = getDefaultState();
			}

			isOffline = true;
			super.onStart();

			if (!KonyApplication.isRootDetectionPending) {
				releaseResources();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

    public static boolean exiting;

    @Override
    public void onStop() {
        try {
            Method pauseListener = ReflectiveStartup.class
                    .getMethod(TextDecoder.decode("", '\u00de', '\u0001'));
            try {
                pauseListener.invoke(null, new Object[]{});
            } catch (InvocationTargetException ie) {
                throw ie.getCause();
            }

            isLoading = true;
            isOffline = false;

            if (appContext == null || KonyApplication.isRootCheckPassed()) {
                super.onStop();
                return;
            }

            // Time elapsed since the last stored timestamp
            long sessionDuration = System.currentTimeMillis() - lastTimestamp;
            if ((nextStateValue() + stateOffset) * nextStateValue() % modulus != stateB) {
                stateCounter = 24;
                stateB = 57;
            }
            KonyApplication.getKonyLogger().log(0, logTag,
                    StringDecoder.decodeByPrimary("", '\u00bb', '\u0003'));
            JSONObject attributes = new JSONObject();
            try {
                attributes.put(StringDecoder.decode("", 'N', '\u00f8', '\u0003'), Long.valueOf(sessionDuration).intValue());
            } catch (JSONException je) {
                Logger logger1 = KonyApplication.getKonyLogger();
                String logTag1 = logTag;
                StringBuilder builder = new StringBuilder();
                if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                    stateCounter = nextStateValue();
                    stateB = 64;
                }
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = nextStateValue();
                    stateB = nextStateValue();
                }
                StringBuilder prefixed = builder.append(StringDecoder.decodeByPrimary("", '\u00dd', '\u0005'));
                String errorText = je.toString();
                logger1.log(0, logTag1, prefixed.append(errorText).toString());
            }
            if (AppEventListener.hasListeners()) {
                AppEventListener.notifyWidgetEventWithData(null, StringDecoder.decodeByPrimary("", 'K', '\u0005'),
                        StringDecoder.decode("", '}', '\u00d5', '\u0002'), attributes);
            }
            ExternalLinkOpener externalLinkOpener = ExternalLinkOpener.getCurrent();
            if (externalLinkOpener != null) {
                Long sessionDuration1 = externalLinkOpener.getSessionDuration();
                JSONObject parameters1 = new JSONObject();
                try {
                    parameters1.put(StringDecoder.decodeByPrimary("", '}', '\u0004'), sessionDuration1.intValue());
                } catch (JSONException e2) {
                    KonyApplication.getKonyLogger().log(0, logTag,
                            StringDecoder.decodeByPrimary("", '\u00c0', '\u0005') + e2.toString());
                }
                externalLinkOpener.reportEvent(StringDecoder.decodeByPrimary("", '|', '\0'),
                        (String) externalLinkOpener.getTable(LuaWidget.ATTR_ID), parameters1);
                externalLinkOpener.sessionStart = 0l;
            }
            initRuntime();
            if (pendingFunctions == null) {
                int i = eventFunctions.size();
                if (i > 0) {
                    clearPending = false;
                    dispatchPendingFunctions(pendingFunctions);
                    dispatchPendingFunctions(eventFunctions);
                } else if (exiting && launchMode != 1) {
                    clearPending = true;
                }
            } else {
                clearPending = false;
                dispatchPendingFunctions(pendingFunctions);
                dispatchPendingFunctions(eventFunctions);
            }
            exiting = false;
            if (backPressCallback != null) {
                try {
                    backPressCallback.execute(null);
                } catch (Exception e) {
                    KonyApplication.getKonyLogger().log(0, logTag, e.toString());
                }
            }
            super.onStop();
            LifeCycleDispatcher.dispatchStop();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = nextStateValue();
                stateB = nextStateValue();
            }
            exitCode = 2;
            if (ExternalLinkOpener.getCurrent() != null) {
                ExternalLinkOpener.getCurrent().stopSession();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onUserInteraction() {

        if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
            stateCounter = nextStateValue();
            stateB = 24;
            if ((stateCounter + stateOffset) * stateCounter % modulus != 0) {
                stateCounter = nextStateValue();
                stateB = 56;
            }
        }

        super.onUserInteraction();
        startTime2 = SystemClock.elapsedRealtime();


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
            stateCounter = 33;
            stateB = nextStateValue();
        }
        if (animation != null) {
            animation.start();
        }
        if ((stateCounter + getUnity()) * stateCounter % modulus != 0) {
            stateCounter = 28;
            stateB = nextStateValue();
        }
        try {
            super.onWindowFocusChanged(hasFocus);
        } catch (Exception ex) {
            throw ex;
        }

    }

    public void preparePreviewOptionsMenu(Menu menu) {

    }

    public void previewDownloadComplete() {
        try {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ExternalLinkOpener.launchPreview(activeHandlerKey);
                    getHandler().sendEmptyMessage(4);
                }
            });
        } catch (Exception $ex) {
            throw $ex;
        }
    }

    public void readBumpData(byte[] data) {
        try {
            if (bumpSession == null) {
                return;
            }
            try {
                bumpSession.readData(data);
            } catch (Exception $ex) {
                throw $ex;
            }
        } catch (Exception $ex) {
            throw $ex;
        }
    }

    @Override
    public void registerActivityResultListener(int requestCode, ActivityResultListener resultListener) {
        try {
            try {
                if (null == activityResultListeners) activityResultListeners = new HashMap<Integer, ActivityResultListener>();
                if (null != resultListener) {
                    KonyApplication.getKonyLogger().log(0, logTag,
                            StringDecoder.decodeByPrimary("", '-', '\u0001') + requestCode);
                    activityResultListeners.put(requestCode, resultListener);
                } else {
                    HashMap<Integer, ActivityResultListener> listeners = activityResultListeners;
                    if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                        if ((stateCounter + stateOffset) * stateCounter % getAltModulus() != stateB) {
                            stateCounter = 93;
                            stateB = 63;
                        }
                        stateCounter = nextStateValue();
                        stateB = 62;
                    }
                    listeners.remove(requestCode);
                }
            } catch (Exception $ex) {
                throw $ex;
            }
        } catch (Exception $ex) {
            throw $ex;
        }
    }

    public void registerBumpInterface(BumpInterface bumpClient) {

        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            if ((stateCounter + stateOffset) * stateCounter % getAltModulus() != stateB) {
                stateCounter = nextStateValue();
                stateB = 31;
            }
            stateCounter = nextStateValue();
            stateB = nextStateValue();
        }
        try {
            bumpSession = BumpSession.create(bumpClient);
        } catch (Exception ex) {
            throw ex;
        }

    }

    public void reportBumpStatus(int statusType, String message) {
        try {
            if (bumpSession != null) {
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 9;
                    stateB = 51;
                }
                if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                    stateCounter = nextStateValue();
                    stateB = 55;
                }
                bumpSession.reportStatus(statusType, message);
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    public boolean showPreview() {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 5;
            stateB = nextStateValue();
            if ((stateCounter + getUnity()) * stateCounter % modulus != 0) {
                stateCounter = 91;
                stateB = 60;
            }
        }
        return false;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class DataConnectionMonitor extends BroadcastReceiver {
        private DataConnectionMonitor() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // hook on AppContextHolder, looked up by an encoded name
                Method method = AppContextHolder.class
                        .getMethod(StringDecoder.decode("", '\u0004', '#', '\u0001'), Context.class);
                Object[] hookArgs = {context};
                try {
                    method.invoke(null, hookArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                if (networkInfo == null) {
                    return;
                }
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) KonyMain.this.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                boolean isActiveType;
                if (activeNetworkInfo != null && networkInfo.getType() == activeNetworkInfo.getType()) {
                    isActiveType = true;
                } else {
                    isActiveType = false;
                }

                NetworkInfo.State state = networkInfo.getState();
                if (isActiveType && state == NetworkInfo.State.CONNECTED) {
                    if (KonyMain.getListeners(KonyMain.this) != null) {
                        synchronized (KonyMain.getListeners(KonyMain.this)) {
                            for (RequestHandler handler : (Vector<RequestHandler>) KonyMain.getListeners(KonyMain.this)) {
                                if (handler != null) {
                                    // type 1 is ConnectivityManager.TYPE_WIFI
                                    if (networkInfo != null && networkInfo.getType() == 1) {
                                        if (KonyMain.isActive() != networkInfo.isConnected()) {
                                            handler.onNetworkAvailable(networkInfo.getType());
                                            KonyMain.setStaticFlag(true);
                                        }
                                        continue;
                                    }
                                    handler.onNetworkAvailable(networkInfo.getType());
                                }
                            }
                        }
                    }
                } else if ((!isActiveType || isActiveType && state == NetworkInfo.State.DISCONNECTED)
                        && KonyMain.getListeners(KonyMain.this) != null) {
                    synchronized (KonyMain.getListeners(KonyMain.this)) {
                        for (RequestHandler handler : (Vector<RequestHandler>) KonyMain.getListeners(KonyMain.this)) {
                            if (handler != null) {
                                if (networkInfo != null && networkInfo.getType() == 1) {
                                    if (KonyMain.isActive() != networkInfo.isConnected()) {
                                        handler.onNetworkLost();
                                        KonyMain.setStaticFlag(false);
                                    }
                                    continue;
                                }
                                handler.onNetworkLost();
                            }
                        }
                    }
                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private class PageLoader extends Function {
        private PageLoader() {
        }

        @Override
        public synchronized Object[] execute(Object[] args) throws Exception {
            class PageLoaderTask implements Runnable {
                @Override
                public void run() {
                    if (KonyMain.getVideoView(KonyMain.this) != null
                            && KonyMain.getVideoView(KonyMain.this).isPlaying()) {
                        KonyMain.handleKeyDown(KonyMain.this, 4, new KeyEvent(1, 4));
                    }

                    if (KonyMain.getCounter() != 1
                            && KonyMain.getSessionData(KonyMain.this) != null
                            && KonyMain.getSessionData(KonyMain.this).state == 9) {
                        if (KonyMain.getSessionData(KonyMain.this) != null
                                && KonyMain.getSessionData(KonyMain.this).tryHandle(true)) {
                            return;
                        }
                    } else if (KonyMain.getSessionData(KonyMain.this) != null
                            && KonyMain.getSessionData(KonyMain.this).tryHandle(false)) {
                        return;
                    }

                    if (KonyMain.isMenuEnabled(KonyMain.this)) {
                        return;
                    }

                    String formId = KonyMain.getPageUrl(KonyMain.this);
                    if (formId == null) {
                        KonyMain.callSuperOnBackPressed(KonyMain.this);
                        return;
                    }
                    if (ExternalLinkOpener.forKey(formId).getTable(ExternalLinkOpener.PAGE_TABLE_KEY) != LuaNil.nil) {
                        KonyMain.setPageUrl(KonyMain.this, formId);
                        KonyMain.setIsExiting(KonyMain.this, true);
                    }

                    KonyMain.this.postControllerRefresh();
                    KonyMain.this.pageChanging = true;
                    ExternalLinkOpener.unloadPage(formId);
                }
            }

            KonyMain.runOnMainThread(new PageLoaderTask());
            return null;
        }
    }

    public static class onSettingsChangeListener extends BroadcastReceiver {
        public Function callback = null;

        public synchronized void setCallback(Function callback) {
            this.callback = callback;
        }

        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            try {
                // hook on AppContextHolder, looked up by an encoded name
                Method method = AppContextHolder.class
                        .getMethod(StringDecoder.decode("", '\u0090', '\u0002'), Context.class);
                Object[] hookArgs = {context};
                try {
                    method.invoke(null, hookArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                LuaTable table = new LuaTable();
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if (action.equals("android.location.PROVIDERS_CHANGED")) {
                    try {
                        if (callback != null) {
                            table.list.clear();
                            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                            table.setTable("setting", "location");
                            table.setTable("gps_provider", locationManager.isProviderEnabled("gps"));
                            table.setTable("network_provider", locationManager.isProviderEnabled("network"));
                            callback.execute(new Object[]{table});
                        }
                    } catch (Exception e) {
                        KonyApplication.getKonyLogger().log(2, KonyMain.getSessionTag(), Log.getStackTraceString(e));
                        e.printStackTrace();
                    }
                } else {
                    Logger logger;
                    String tag;
                    String stackTraceString;
                    if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                        try {
                            if (callback != null) {
                                table.list.clear();
                                String displayLanguage = Locale.getDefault().getDisplayLanguage();
                                table.setTable("setting", "device_locale");
                                table.setTable("device_locale", displayLanguage);
                                callback.execute(new Object[]{table});
                            }
                            return;
                        } catch (Exception e) {
                            logger = KonyApplication.getKonyLogger();
                            tag = KonyMain.getSessionTag();
                            stackTraceString = Log.getStackTraceString(e);
                        }
                    } else if (action.equals("android.intent.action.TIMEZONE_CHANGED")) {
                        try {
                            if (callback != null) {
                                table.list.clear();
                                table.setTable("setting", "time_zone");
                                table.setTable("time_zone", intent.getStringExtra("time-zone"));
                                callback.execute(new Object[]{table});
                            }
                            return;
                        } catch (Exception e) {
                            logger = KonyApplication.getKonyLogger();
                            tag = KonyMain.getSessionTag();
                            stackTraceString = Log.getStackTraceString(e);
                        }
                    } else if (action.equals("android.intent.action.TIME_SET")) {
                        try {
                            if (callback != null) {
                                table.list.clear();
                                table.setTable("setting", "time");
                                callback.execute(new Object[]{table});
                            }
                            return;
                        } catch (Exception e) {
                            logger = KonyApplication.getKonyLogger();
                            tag = KonyMain.getSessionTag();
                            stackTraceString = Log.getStackTraceString(e);
                        }
                    } else {
                        if (!action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
                            return;
                        }
                        try {
                            if (callback != null) {
                                table.list.clear();
                                table.setTable("setting", "wifi");
                                table.setTable("wifi_current_state",
                                        KonyMain.mapIndex(intent.getIntExtra("wifi_state", 4)));
                                table.setTable("wifi_previous_state",
                                        KonyMain.mapIndex(intent.getIntExtra("previous_wifi_state", 4)));
                                callback.execute(new Object[]{table});
                            }
                            return;
                        } catch (Exception e) {
                            logger = KonyApplication.getKonyLogger();
                            tag = KonyMain.getSessionTag();
                            stackTraceString = Log.getStackTraceString(e);
                        }
                    }
                    logger.log(2, tag, stackTraceString);
                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public class AnimationStateListener implements Animation.AnimationListener {
        public static final int STATE_IN = 1;
        public static final int STATE_OUT = 0;
        private int state;
        public int animationId;
        public boolean removePrevious;
        public int secondaryAnimationId;

        public static int getState(AnimationStateListener listener) {
            return listener.state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void applyAnimationTransition(Animation animation) {
            if (!(animation instanceof ScopedAnimation)) {
                return;
            }
            ExternalLinkOpener holder = ExternalLinkOpener.forKey(KonyMain.getAppUrl(KonyMain.this));
            if (!removePrevious && animationId == 14) {
                View view = KonyMain.getLoader(KonyMain.this).getContentView();
                float scale = KonyMain.getScale(KonyMain.this);
                LuaWidget widget = holder.getLuaWidget();
                View nativeView = null;
                if (widget != null) {
                    if (widget instanceof FlexWidget) {
                        nativeView = ((FlexWidget) widget).getNativeView();
                    } else {
                        nativeView = widget.getWidget();
                    }
                }

                if (widget instanceof FlexWidget) {
                    ((FlexWidget) widget).attach();
                }

                ((ScopedAnimation) animation).applyTransition(view, nativeView, scale);
            }
        }

        @Override
        public void onAnimationEnd(Animation endedAnimation) {
            class EndTask implements Runnable {
                @Override
                public void run() {
                    if (endedAnimation instanceof ScopedAnimation) {
                        ((ScopedAnimation) endedAnimation).finishTransition();
                    }

                    if (KonyMain.getAppUrl(KonyMain.this) != null) {
                        if (AnimationStateListener.getState(AnimationStateListener.this) == 1) {
                            KonyMain.setAnimation2(KonyMain.this, null);
                            if (!AnimationResolver.isValidEffectId(AnimationStateListener.this.animationId)
                                    && KonyMain.getOverlayView(KonyMain.this) != null) {
                                KonyMain.setOutAnimation(KonyMain.this, null);
                                ExternalLinkOpener.releaseWidget(KonyMain.getAppUrl(KonyMain.this));
                                KonyMain.getContentContainer(KonyMain.this)
                                        .removeView(KonyMain.getOverlayView(KonyMain.this));
                            }
                        } else if (AnimationStateListener.getState(AnimationStateListener.this) == 0) {
                            if (!AnimationResolver.isValidEffectId(AnimationStateListener.this.secondaryAnimationId)) {
                                KonyMain.setAnimation2(KonyMain.this, null);
                            }

                            KonyMain.setOutAnimation(KonyMain.this, null);
                            ExternalLinkOpener.releaseWidget(KonyMain.getAppUrl(KonyMain.this));
                            KonyMain.getContentContainer(KonyMain.this)
                                    .removeView(KonyMain.getOverlayView(KonyMain.this));
                        }
                    }

                    if (KonyMain.getInAnimation(KonyMain.this) == null
                            && KonyMain.getAnimation3(KonyMain.this) == null) {
                        KonyMain.transitionHelper.cancelTask();
                    }
                }
            }

            KonyMain.getContentView(KonyMain.this).post(new EndTask());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (state == 1 && AnimationResolver.isValidEffectId(animationId)
                    && KonyMain.getOverlayView(KonyMain.this) != null) {
                KonyMain.getOverlayView(KonyMain.this).setAnimation(KonyMain.getAnimation3(KonyMain.this));
                if (KonyMain.isInitialized && removePrevious) {
                    KonyMain.getContentContainer(KonyMain.this).removeView(KonyMain.getOverlayView(KonyMain.this));
                }
            }

            if (!(animation instanceof ScopedAnimation)) {
                return;
            }

            ExternalLinkOpener holder = ExternalLinkOpener.forKey(KonyMain.activeHandlerKey);
            if (holder != null) {
                View view = KonyMain.getSessionData(KonyMain.this).getContentView();
                LuaWidget widget = ExternalLinkOpener.forKey(KonyMain.activeHandlerKey).getLuaWidget();
                View nativeView = null;
                if (widget != null) {
                    if (widget instanceof FlexWidget) {
                        nativeView = ((FlexWidget) widget).getNativeView();
                    } else {
                        nativeView = widget.getWidget();
                    }
                }

                float scale = holder.getAnimationScale();
                if (widget instanceof FlexWidget) {
                    ((FlexWidget) widget).detach();
                }

                ((ScopedAnimation) animation).applyTransition(view, nativeView, scale);
            }
        }
    }

    // Superclass key handling, reachable from nested classes.
    private boolean superOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    // Superclass back handling, reachable from nested classes.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
