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
import support.AppBootstrap;
import app.tables.AppConfig;
import app.tables.BlockingRunner;
import app.tables.BumpSession;
import support.DrawerHelper;
import app.tables.ImageLoader;
import app.tables.ListenerHolder;
import app.tables.MenuEntry;
import app.tables.PendingCallback;
import app.tables.RequestHandler;
import app.tables.SensorListener;
import app.tables.StateTracker;
import app.tables.WidgetBridge;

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
    private static String appName;
    public static String appVersion;
    public static String appBuild;
    public static String appLocale;
    public static String appChannel;
    private static String startupForm;
    private static String homeForm;
    private static String currentForm;
    private static String previousForm;
    private static String launchMode;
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
    public static Context appContext;
    private static Vector<PendingCallback> pendingCallbacks;
    private static Vector<PendingCallback> activeCallbacks;
    public static String deviceModel;
    public static String deviceManufacturer;
    public static String osVersion;
    public static String screenDensity;
    private static boolean initialized;
    private static StateTracker stateTracker;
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
    public static boolean isPaused;
    private static boolean isDestroyed;
    private static int pendingResultCode;
    public static boolean isKeyboardVisible;
    private static int keyboardHeight;
    private static boolean hasWindowFocus;
    public static boolean isFullScreen;
    private static int appState;
    private static boolean stateRestored;
    public static int appMode;
    private static DrawerHelper drawerHelper;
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
    public static boolean isNetworkAvailable;
    public static boolean isWifiConnected;
    public static boolean isMobileConnected;
    public static boolean isRoaming;
    private static String networkType;
    public static boolean isLocationEnabled;
    public static int batteryLevel;
    public static boolean isCharging;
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
    private Vector<MenuEntry> menuEntries;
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
    private AppConfig appConfig = null;
    private AppConfig loader = null;
    /**
     * -1 stands for no pending request, since every request code defined above is positive.
     */
    private int pendingReqCode = -1;
    public boolean isReady = false;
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

}
