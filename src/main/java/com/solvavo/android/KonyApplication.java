package com.solvavo.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.heapanalytics.android.internal.HeapInternal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

import app.tables.AppBootstrap2;
import app.tables.AppContextHolder;
import app.tables.AutomationVM;
import app.tables.DecoderPool;
import tables.Logger;
import app.tables.MethodIndexBuilder;
import tables.MethodNameDecoder;
import app.tables.ReflectiveStartup;

/**
 * Custom Android Application class of Kony application.
 * It is used during the application life-cycle to initialize the kony app and manage memory.
 */
public class KonyApplication extends Application {

    private static String baseText = "";
    static {
        baseText = DecoderPool.decodeByPrimary(baseText, 's', '\u0001');
    }
    private static String logTag = DecoderPool.decodeByPrimary("", '\u009b', '\u0003');

    private static Properties appProperties;
    public static int KONY_TRIM_MEMORY_COMPLETE = 1 + 0;
    public static int KONY_TRIM_MEMORY_MODERATE = 1 + 1;
    public static int KONY_TRIM_MEMORY_RUNNING_CRITICAL = 1 + 2;
    public static int KONY_TRIM_MEMORY_RUNNING_LOW = 1 + 3;
    public static int KONY_TRIM_MEMORY_RUNNING_MODERATE = 1 + 4;
    private static Boolean rootCheckCached = false;
    public static boolean isRootDetectionPending = false;
    private static Boolean updateRequested = false;
    private static Context appContext = null;
    public static boolean isWearDevice = false;

    public static boolean isUniversalApp = false;
    public static boolean isTabletDevice = false;

    private static Logger konyLogger = null;
    public static double tabDefaultDiagonalInches = 6;

    public static int pushNotificationType = 0;
    public static boolean automationEnabled = false;
    public static AutomationVM konyAutomationVM = null;

    public static boolean isRootCheckPassed() {
        return rootCheckCached;
    }

    public static void loadConfig( String logLocation ) {
        
        konyLogger = new Logger(DecoderPool.decodeByPrimary("", '1', '\u0002'),logLocation);
        if ((appProperties.containsKey(DecoderPool.decode("", 'G', '"', '\u0003')) &&
                DecoderPool.decodeByPrimary("", '\u00e4', '\u0003').equalsIgnoreCase(appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u00b2', '\u0003'), DecoderPool.decodeByPrimary("", '!', '\u0004'))))) {
            konyLogger.setEnabled(true);
        }
    }

    /**
     * getKonyLogger()
     * 
     * @return Logger: the application logger. It is created on first use with the
     *         log location taken from the application properties.
     */
    public static Logger getKonyLogger() {
        if(null == konyLogger) {
            loadConfig(appProperties.getProperty(DecoderPool.decode("", 'b', '\u0098', '\0')));
        }
        return konyLogger;
    }

    /**
     * setProperties
     * 
     * @param properties
     *            This method is used to set the application properties.
     * 
     */
    public static void setProperties(Properties properties) {
        appProperties = properties;
    }

    /**
     * initAutomation
     * 
     *         Creates the AutomationVM when automation is enabled and none exists yet.
     */
    public static void initAutomation() {
        if (automationEnabled){
            if (konyAutomationVM == null) {
                konyAutomationVM = new AutomationVM();
            }
        }
    }

    /**
     * @return AutomationVM Returns an object of AutomationVM. This method returns null by default. The object gets created only when the automation is enabled
     */
    public static AutomationVM getKonyAutomationVM() {
        return konyAutomationVM;
    }

    /**
     * setAppContext
     * @param context Application Context
     * Set Application Context
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * getAppContext
     * @return Context App context
     * Returns application context
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * iED
     * @return boolean true once updateFlag() or update() has been called.
     */
    public static boolean iED() {
        return (updateRequested || isRootCheckPassed());
    }

    /**
     * iRD
     * @return boolean true once updateFlag() or update() has been called.
     */
    public static boolean iRD() {
        if (updateRequested || isRootCheckPassed()) {
            return true;
        }
        return false;
    }

    /**
     * update
     * 
     *        Sets the root check cache to true.
     */
    public static void update() {
        rootCheckCached = true;
    }

    /**
     * updateFlag
     * 
     *        Sets the update flag to true.
     */
    public static void updateFlag() {
        updateRequested = true;
    }

    @Override
    public void attachBaseContext(Context base) {
        
        super.attachBaseContext(base);
        MultiDex.install(this);
        try {
            Method method = AppContextHolder.class.getMethod(MethodNameDecoder.decodeName("", '\u0081', '\u0004'), Context.class);
            method.invoke(null, this);
        } catch (InvocationTargetException ex) {
            throw sneakyThrow(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    public void onCreate() {
        HeapInternal.autoInit(this);
        try {
            Method method = ReflectiveStartup.class.getMethod(MethodNameDecoder.decodeName("", '\u000e', '\u0004'));
            method.invoke(null, new Object[0]);
        } catch (InvocationTargetException ex) {
            throw sneakyThrow(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw sneakyThrow(ex);
        }
        super.onCreate();
        appContext = this;
        appProperties = MethodIndexBuilder.loadProperties(DecoderPool.decodeByPrimary("", '\\', '\u0002'));
        if(appProperties == null) {
            Log.e(logTag, DecoderPool.decode("", '\u00dc', '\u0094', '\u0003'));
            return;
        }
        if( !(appProperties == null) &&
                appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u00d9', '\u0002')) != null &&
                appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u00d9', '\u0002')).trim().equals(DecoderPool.decode("", '\u00c3', '\u00e4', '\u0003'))) {
            // The configured property value turns the bootstrap off
            AppBootstrap2.skipCustomAssets = true;
        }

        if(AppBootstrap2.skipCustomAssets){
            return;
        }
        AppBootstrap2.getInstance().initializeApp();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        if(KonyMain.launchMode != 1) {
            return;
        }
        konyLogger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00d2', '\u0001'));
        KonyMain.dispatchTrimMemory(KONY_TRIM_MEMORY_COMPLETE);
    }

    @Override
    public void onTrimMemory(int level) {
        
        if (KonyMain.launchMode == 1) {
            konyLogger.log(0, logTag, DecoderPool.decode("", '\u001d', '\u0098', '\0') + level + DecoderPool.decodeByPrimary("", 'T', '\0'));
            KonyMain.dispatchTrimMemory(level);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {

        rootCheckCached = false;
        isRootDetectionPending = false;
        updateRequested = false;
        appContext = null;
        isWearDevice = false;

        isUniversalApp = false;
        isTabletDevice = false;

        konyLogger = null;
        tabDefaultDiagonalInches = 6;

        pushNotificationType = 0;
        automationEnabled = false;
        konyAutomationVM = null;

    }

}
