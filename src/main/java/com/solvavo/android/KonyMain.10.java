package com.solvavo.android;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;
import java.lang.ref.WeakReference;
import java.util.Properties;

import app.tables.AppBootstrap;
import app.tables.AppBootstrap2;
import app.tables.AppConfig;
import app.tables.BootLoader;
import app.tables.ActionBarController;
import app.tables.DrawerHelper;
import app.tables.EventReset;
import app.tables.ExternalLinkOpener;
import app.tables.FeatureFlags;
import app.tables.ImageLoader2;
import app.tables.NetworkMonitor;
import app.tables.SensorListener;
import app.tables.StringDecoder;
import app.tables.TableRegistry;
import app.tables.VmFactory;
import app.tables.WidgetBridge;
import app.tables.WidgetTableRegistry;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    public static int stateB;
    private boolean isExiting = false;
    private static Function callbackFunction;
    private static int connectivityState;
    private static long delayMillis;
    private AppConfig appConfig = null;
    private VideoView videoView;
    public static String platformName;
    private String appUrl;
    private int lastRequestCode;
    private View contentView = null;
    private View overlayView = null;
    private DataConnectionMonitor connectionMonitor;
    public static boolean isSecure;
    public static boolean isWifiConnected;
    private static boolean splashCleared;
    private static AppBootstrap2.Task handlerHolder;
    private static DrawerHelper drawerHelper;
    private static boolean cacheCleared;
    private static String cachedPlatformName;
    private static WidgetBridge bridge;

    public static int stateOffset;
    public static int modulus;
    private static Properties appProperties;
    private static WeakReference<KonyMain> activityRef;
    public static int stateCounter;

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
            AppBootstrap.shutdown();
            AppBootstrap.clear();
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

        return konyMain.appUrl;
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
        int r0 = connectivityState;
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
        return r0 == engineId;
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

    public static DrawerHelper getModuleRegistry() {
        DrawerHelper r2 = drawerHelper;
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

        return r2;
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
}
