package app.tables;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellato.library.KonyLibrary;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import tables.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;

public class AppBootstrap2
implements EventListener {
    private static boolean rootCheckDone = false;
    private static Properties appProperties;
    private static Handler appHandler;
    private static WidgetBridge appComponent;
    private static Task messageThread;
    public static AppBootstrap2 instance;
    private static int vmEngineId;
    private static int targetPlatform;
    private static int platformMode;
    public static boolean hasStarted;
    public static Long startTimeMillis;
    public static int pendingErrorCode;
    public static AppPreferences appPreferences;
    public static int startupStage;
    public static int bootStage;
    public static int launchMode;
    public static boolean skipCustomAssets;
    private static String LOG_TAG;
    public static final int MSG_START_APP = 99990;
    public static final int MSG_EXIT_APP = 99991;
    public static final int LOG_LEVEL_INFO = 0;
    public static final int LOG_LEVEL_WARN = 1;
    public static final int LOG_LEVEL_ERROR = 2;

    static {
        LOG_TAG = DecoderPool.decodeByPrimary("", '\u0013', '\u0000');
        vmEngineId = VmFactory.seedA;
        targetPlatform = 1;
        platformMode = 1;
        hasStarted = false;
        startTimeMillis = 0L;
        rootCheckDone = false;
        pendingErrorCode = -1;
        startupStage = 0;
        bootStage = 1;
        launchMode = 2;
        skipCustomAssets = false;
    }

    public static AppBootstrap2 getInstance() {
        if (AppBootstrap2.instance == null) {
            AppBootstrap2.instance = new AppBootstrap2();
        }
        return AppBootstrap2.instance;
    }

    public static Task getMessageThread() {
        return AppBootstrap2.messageThread;
    }

    public static Handler getAppHandler() {
        return AppBootstrap2.appHandler;
    }

    public static WidgetBridge getAppComponent() {
        return AppBootstrap2.appComponent;
    }

    public static boolean isRootCheckDone() {
        return rootCheckDone;
    }

    public static boolean setRootCheckDone(boolean rootCheckDone) {
        AppBootstrap2.rootCheckDone = rootCheckDone;
        return rootCheckDone;
    }

    public static Properties getAppProperties() {
        return appProperties;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public void loadConfiguration() {
        // Hidden static call, resolved by name at run time
        try {
            Method method = ReflectiveStartup.class.getMethod(MethodNameDecoder.decodeShort("", '\u00b1', '\u0001'));
            method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
        this.startNativeInit();
        InputStream is = null;
        String engineValue = null;
        try {
            String kcdStatusFlag;
            if (KonyMain.getAppType() == 3) {
                is = AssetBundleLoader.openIndexStream();
            }
            if (is == null) {
                is = KonyApplication.getAppContext().getAssets().open(DecoderPool.decodeByPrimary("", 'o', '\u0004'));
            }
            appProperties = new Properties();
            appProperties.load(is);
            String deviceType = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u00d9', '\u0003'));
            if (deviceType != null && deviceType.trim().equals(DecoderPool.decodeByPrimary("", '\u00e0', '\u0001'))) {
                KonyApplication.isUniversalApp = true;
                if (StreamUtils.getDiagonalInches() >= KonyApplication.tabDefaultDiagonalInches) {
                    KonyApplication.isTabletDevice = true;
                    // Tablets read their own properties file instead
                    MethodIndexBuilder.closeQuietly(is);
                    is = KonyApplication.getAppContext().getAssets().open(DecoderPool.decodeByPrimary("", 'X', '\u0002'));
                    appProperties = new Properties();
                    appProperties.load(is);
                }
            }
            KonyMain.setAppProperties(appProperties);
            String enableDiagnostics = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u00d1', '\u0004'));
            if (enableDiagnostics != null) {
                if (enableDiagnostics.equals(DecoderPool.decode("", '(', '\f', '\u0003'))) {
                    if ((kcdStatusFlag = appProperties.getProperty(DecoderPool.decode("", '\u0007', 'n', '\u0002'))) != null && kcdStatusFlag.trim().equals(DecoderPool.decode("", '\u00d3', '\u008a', '\u0001'))) {
                        KonyMain.isVerbose = true;
                    }
                }
            }
            String trustingflag = appProperties.getProperty(DecoderPool.decode("", '\u000f', '\u00e0', '\u0001'));
            if (trustingflag != null) {
                trustingflag = trustingflag.trim();
                if (trustingflag.equals(DecoderPool.decodeByPrimary("", '\u0093', '\u0001'))) {
                    targetPlatform = 1;
                } else if (trustingflag != null && trustingflag.trim().equals(DecoderPool.decode("", 'V', '\u0019', '\u0003'))) {
                    targetPlatform = 3;
                } else if (trustingflag != null && trustingflag.trim().equals(DecoderPool.decode("", '\u00b3', '\u00f6', '\u0001'))) {
                    targetPlatform = 2;
                }
            }
            KonyMain.setDisplayMode(targetPlatform);
            engineValue = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u009d', '\u0001'));
            if (engineValue != null) {
                if (engineValue.equalsIgnoreCase(DecoderPool.decode("", 'G', '/', '\u0000'))) {
                    vmEngineId = VmFactory.engineIdB;
                } else if (engineValue.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00f3', '\u0001'))) {
                    vmEngineId = VmFactory.engineIdA;
                }
            }
            KonyMain.setSavedState(vmEngineId);
            String communicationMode = appProperties.getProperty(DecoderPool.decode("", '\u00fb', '*', '\u0000'));
            if (communicationMode != null && communicationMode.equalsIgnoreCase(DecoderPool.decode("", '\u00dd', '\u0087', '\u0001'))) {
                ActionBarController.setEnabled(KonyMain.apiLevel >= 11 && KonyMain.pendingResults >= 11);
            }
            String sslTrustMode = appProperties.getProperty(DecoderPool.decodeByPrimary("", '&', '\u0001'));
            if (sslTrustMode != null) {
                TlsSocketFactory.loadTrustMode();
                TrustingSocketFactory.loadTrustConfig();
                CertificatePinner.loadPinConfig();
            }
            String dvcRotationl = appProperties.getProperty(DecoderPool.decode("", '\u00a6', '\u00a4', '\u0001'));
            if (dvcRotationl != null && dvcRotationl.trim().equals(DecoderPool.decodeByPrimary("", '\u00bc', '\u0002'))) {
                KonyMain.isRotating = true;
            }
            String deviceLocation = appProperties.getProperty(DecoderPool.decode("", '\u00e1', 'B', '\u0001'));
            if (deviceLocation != null && deviceLocation.trim().equals(DecoderPool.decodeByPrimary("", '\u00c6', '\u0002'))) {
                KonyMain.isLocationEnabled = true;
            }
            String notificationType = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u00c3', '\u0001'));
            if (notificationType != null) {
                if (!notificationType.equals("")) {
                    KonyApplication.pushNotificationType = Integer.parseInt(notificationType);
                }
            }
            if (!skipCustomAssets && (trustingflag = appProperties.getProperty(DecoderPool.decodeByPrimary("", '\u0018', '\u0003'))) != null && trustingflag.trim().equals(DecoderPool.decodeByPrimary("", '\u00cd', '\u0002'))) {
                skipCustomAssets = true;
            }
            is.close();
        }
        catch (IOException e) {
            KonyApplication.getKonyLogger().log(0, LOG_TAG, e.getMessage() + e);
            if (engineValue == null) {
                vmEngineId = VmFactory.engineIdB;
            }
        }
        finally {
            MethodIndexBuilder.closeQuietly(is);
        }
    }

    public void initKonyMain() {
        try {
            Method method = ReflectiveStartup.class.getMethod(MethodNameDecoder.decodeLong("", '\u00c1', '\u00b6', '\u0002'));
            method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
        if (messageThread == null) {
            appComponent = VmFactory.create(vmEngineId);
            if (appComponent != null) {
                KonyMain.setBridge(appComponent);
                appComponent.setEventListener(this);
            }
            messageThread = new Task();
            messageThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler(){

                @Override
                public void uncaughtException(Thread thread, final Throwable throwable) {
                    final LuaError luaError = ErrorReporter.toLuaError(throwable);
                    KonyMain.runOnMainThread(new Runnable(){

                        @Override
                        public void run() {
                            AppBootstrap2.this.showErrorDialog(luaError.getErrorCode(), luaError.getErrorMessage(), throwable);
                        }
                    });
                }
            });
            KonyMain.setPendingConfig(messageThread);
            messageThread.start();
        }
    }

    public static void invokeLuaCallback(Hashtable<String, Object> params) {
        KonyApplication.getKonyLogger().log(0, LOG_TAG, DecoderPool.decode("", ')', 'O', '\u0000'));
        if (ContextLibrary.contextFunction == null) {
            KonyApplication.getKonyLogger().log(2, LOG_TAG, DecoderPool.decode("", 'A', '\u00ba', '\u0003'));
            return;
        }
        final LuaTable table = StreamUtils.buildLuaTable(params);
        final Function function = ContextLibrary.contextFunction;
        KonyMain.getHandler().post(new Runnable(){

            @Override
            public void run() {
                try {
                    KonyApplication.getKonyLogger().log(0, AppBootstrap2.getLogTag(), "");
                    function.execute(new Object[]{table});
                }
                catch (Exception e) {
                    KonyApplication.getKonyLogger().log(2, AppBootstrap2.getLogTag(), e.getMessage());
                }
            }
        });
    }

    public int getFlag() {
        return platformMode;
    }

    @Override
    public void onError(LuaError error) {
        if (error != null) {
            showErrorDialog(error.getErrorCode(), error.getErrorMessage(), error);
        }
    }

    public void initAppContext() {
        Context appContext = AppContextHolder.getAppContext().getApplicationContext();
        try {
            Method method = AppContextHolder.class.getMethod(MethodNameDecoder.decodeShort("", '\r', '\u0005'), Context.class);
            method.invoke(null, new Object[]{appContext});
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    public void registerApplicationContext() {
        Context context = AppContextHolder.getAppContext();
        Context applicationContext = context.getApplicationContext();
        try {
            Method method = AppContextHolder.class.getMethod(MethodNameDecoder.decodeShort("", '\u00dc', '\u0001'), Context.class);
            method.invoke(null, new Object[]{applicationContext});
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    public void prepareApplicationContext() {
        Context context = AppContextHolder.getAppContext();
        Context applicationContext = context.getApplicationContext();
        try {
            Method method = AppContextHolder.class.getMethod(MethodNameDecoder.decodeLong("", '\u0097', '\u009b', '\u0000'), Context.class);
            method.invoke(null, new Object[]{applicationContext});
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    public int resolvePlatformMode() {
        try {
            Method method = ReflectiveStartup.class.getMethod(MethodNameDecoder.decodeShort("", 'Q', '\u0000'));
            method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
        return 2;
    }

    public void initializeApp() {
        try {
            Method method = ReflectiveStartup.class.getMethod(MethodNameDecoder.decodeLong("", 'm', 'd', '\u0001'));
            method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
        try {
            startTimeMillis = System.currentTimeMillis();
            hasStarted = true;
            Context appContext = KonyApplication.getAppContext();
            KonyApplication.isWearDevice = appContext.getPackageManager().hasSystemFeature(DecoderPool.decode("", 's', 'z', '\u0000'));
            KonyMain.setAppContext(appContext);
            KonyMain.loadTargetSdkInfo();
            this.loadConfiguration();
            KonyApplication.setProperties(appProperties);
            String rootDelivery = appProperties.getProperty(DecoderPool.decode("", 'u', '\u00d6', '\u0003'));
            if (!skipCustomAssets) {
                KonyApplication.loadConfig(rootDelivery);
            }
            KonyApplication.getKonyLogger().log(0, LOG_TAG, DecoderPool.decode("", '6', '\u00b7', '\u0002'));
            KonyApplication.getKonyLogger().log(0, LOG_TAG, DecoderPool.decode("", '\u0005', '0', '\u0002') + Build.VERSION.SDK_INT);
            KonyApplication.getKonyLogger().log(0, LOG_TAG, DecoderPool.decodeByPrimary("", '\n', '\u0004') + KonyApplication.getAppContext().getApplicationInfo().targetSdkVersion);
            KonyApplication.getKonyLogger().log(0, LOG_TAG, DecoderPool.decodeByPrimary("", '\u0083', '\u0004') + Build.CPU_ABI);
            if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS != null) {
                String[] supportedAbis = Build.SUPPORTED_ABIS;
                int count = supportedAbis.length;
                int index = 0;
                while (index < count) {
                    String abi = supportedAbis[index];
                    KonyApplication.getKonyLogger().log(0, LOG_TAG, DecoderPool.decodeByPrimary("", '\u00ee', '\u0001') + abi);
                    ++index;
                }
            }
            platformMode = this.resolvePlatformMode();
            ResourceCache.initCache(appContext);
            appPreferences = new AppPreferences(KonyApplication.getAppContext());
            if (rootDelivery.equals(DecoderPool.decodeByPrimary("", '\u0003', '\u0003'))) {
                KonyApplication.isRootDetectionPending = true;
                this.runStartupChecks();
            } else {
                KonyApplication.isRootDetectionPending = false;
                this.startApplication();
            }
        }
        catch (Exception e) {
            throw e;
        }
    }

    private void startNativeInit() {
        new Thread(new Runnable(){

            @Override
            public void run() {
                try {
                    Method method = AppBootstrap2.class.getMethod(MethodNameDecoder.decodeShort("", 'B', '\u0000'));
                    method.invoke(AppBootstrap2.this, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw sneakyThrow(e.getCause());
                } catch (NoSuchMethodException | IllegalAccessException e) {
                    throw sneakyThrow(e);
                }
            }
        }).start();
    }

    private void runStartupChecks() {
        Thread startupThread = new Thread(new Runnable(){

            @Override
            public void run() {
                if (AppBootstrap2.getAppProperties().getProperty("").equals("")) {
                    System.loadLibrary("");
                    System.loadLibrary("");
                }
                if (!KonyApplication.isRootCheckPassed()) {
                    try {
                        Method method = AppBootstrap2.class.getMethod(MethodNameDecoder.decodeShort("", '\u00a3', '\u0005'));
                        method.invoke(AppBootstrap2.this, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw sneakyThrow(e.getCause());
                    } catch (NoSuchMethodException | IllegalAccessException e) {
                        throw sneakyThrow(e);
                    }
                }
                if (!KonyApplication.isRootCheckPassed()) {
                    try {
                        Method method = AppBootstrap2.class.getMethod(MethodNameDecoder.decodeShort("", '\u000e', '\u0004'));
                        method.invoke(AppBootstrap2.this, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw sneakyThrow(e.getCause());
                    } catch (NoSuchMethodException | IllegalAccessException e) {
                        throw sneakyThrow(e);
                    }
                }
                Handler postHandler = new Handler(Looper.getMainLooper());
                postHandler.post(new Runnable(){

                    @Override
                    public void run() {
                        if (!KonyApplication.isRootCheckPassed()) {
                            KonyApplication.isRootDetectionPending = false;
                            AppBootstrap2.this.startApplication();
                            if (KonyMain.getActContext() != null) {
                                KonyMain konyMain = KonyMain.getActContext();
                                if (konyMain.hasPendingUpdate) {
                                    konyMain.processLaunchIntent();
                                    konyMain.releaseResources();
                                    konyMain.resumeApp();
                                }
                            }
                        }
                        if (KonyApplication.isRootCheckPassed() && KonyMain.getActContext() != null) {
                            KonyMain.getActContext().showErrorDialog(KonyMain.getActContext());
                        }
                    }
                });
            }
        });
        startupThread.start();
    }

    @Override
    public void showErrorDialog(int errorId, String errorMessage, final Throwable throwable) {
        KonyMain konyMain = KonyMain.getActContext();
        if (konyMain == null) {
            KonyApplication.getKonyLogger().log(0, LOG_TAG, DecoderPool.decode("", '\u001e', '\u0091', '\u0002') + errorId + DecoderPool.decodeByPrimary("", 'y', '\u0005'));
            return;
        }
        DialogHelper errorDialog = new DialogHelper(konyMain);
        errorDialog.setTitle(DecoderPool.decodeByPrimary("", ' ', '\u0004') + errorId);
        errorDialog.setMessage(DecoderPool.decodeByPrimary("", 'm', '\u0003'));
        errorDialog.setIconType(1);
        errorDialog.setCallback(new DialogHelper.OnResultListener(){

            @Override
            public void onResult(boolean result) {
                if (result) {
                    AppBootstrap2.getMessageThread().defaultExceptionHandler.uncaughtException(AppBootstrap2.getMessageThread(), throwable);
                }
            }
        });
        errorDialog.show();
    }

    public void initAppHandler() {
        try {
            Method method = ReflectiveStartup.class.getMethod(MethodNameDecoder.decodeShort("", '\u00fc', '\u0001'));
            method.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw sneakyThrow(e);
        }
        if (appHandler == null) {
            KonyMain.transitionHelper = new KonyMain.TransitionHelper();
            appHandler = new Handler(){

                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_START_APP) {
                        KonyMain.launchState = 1;
                        return;
                    }
                    if (msg.what == MSG_EXIT_APP) {
                        AppBootstrap2.this.showErrorDialog(611, "", null);
                        KonyMain.splashImage.setAnimation(null);
                        KonyMain.splashImage.setImageDrawable(null);
                        // Close the activity and end the process after a short delay
                        AppBootstrap2.getAppHandler().postDelayed(new Runnable(){

                            @Override
                            public void run() {
                                KonyMain activityContext = KonyMain.getActivityContext();
                                if (activityContext != null) {
                                    activityContext.finish();
                                }
                                System.exit(0);
                            }
                        }, 3000L);
                        return;
                    }
                    super.handleMessage(msg);
                }
            };
            KonyMain.setHandler(appHandler);
        }
    }

    public void startApplication() {
        this.initAppHandler();
        boolean rootCheckPassed = KonyApplication.isRootCheckPassed();
        if (!rootCheckPassed) {
            this.initKonyMain();
            return;
        }
        if (!skipCustomAssets) {
            return;
        }
        Exception initError = new Exception(DecoderPool.decode("", '\\', '\u00fd', '\u0002'));
        KonyLibrary.libraryInitializationStatus(pendingErrorCode, initError);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class Task
    extends Thread {
        public volatile Handler handler;
        public CallbackHolder callbackHolder = null;
        public Thread.UncaughtExceptionHandler defaultExceptionHandler = null;

        public Task() {
            this.defaultExceptionHandler = this.getUncaughtExceptionHandler();
        }

        @Override
        public void run() {
            Looper.prepare();

            class TaskHandler
            extends Handler {
                TaskHandler() {
                }

                @Override
                public void handleMessage(Message msg) {
                    KonyMain actContext = KonyMain.getActContext();
                    if (actContext != null) {
                        Bundle data = msg.getData();
                        boolean state = true;
                        if (data == null) {
                            state = false;
                        } else if (data.containsKey("")) {
                            state = (Boolean)data.get("") == false;
                        }
                        if (state) {
                            actContext.dismissLoadingAsync();
                        }
                    }
                    if (msg.what == 0 && !AppBootstrap2.isRootCheckDone()) {
                        AppBootstrap2.setRootCheckDone(true);
                        if (AppBootstrap2.appPreferences.checkVersionChanged() || AppBootstrap2.appPreferences.isFirstRun()) {
                            Logger generalLogger = KonyApplication.getKonyLogger();
                            generalLogger.log(0, AppBootstrap2.getLogTag(), "");
                            try {
                                Context context = KonyApplication.getAppContext();
                                String[] list = context.getAssets().list("");
                                ActivityHelper2 helper = ActivityHelper2.getInstance(context);
                                int index = 0;
                                int length = list.length;
                                while (index < length) {
                                    String kds = list[index];
                                    if (kds.endsWith("")) {
                                        generalLogger.log(0, AppBootstrap2.getLogTag(), "" + kds);
                                        InputStream input = context.getAssets().open(kds);
                                        helper.load(input, kds.substring(0, kds.indexOf("")));
                                        MethodIndexBuilder.closeQuietly(input);
                                    }
                                    ++index;
                                }
                            }
                            catch (IOException ie) {
                                generalLogger.log(0, AppBootstrap2.getLogTag(), "" + ie.getMessage());
                            }
                            AppBootstrap2.appPreferences.setEnabled(false);
                            AppBootstrap2.appPreferences.setFirstRun(false);
                        }
                        if (KonyMain.getActContext() == null || !KonyMain.getActContext().showPreview()) {
                            AppBootstrap2.getAppComponent().isReady();
                        }
                        if (KonyMain.isWifiConnected) {
                            AppBootstrap2.getAppHandler().sendEmptyMessage(MSG_START_APP);
                        }
                    } else if (msg.what == 6) {
                        Task.this.handler.removeMessages(1, msg.obj);
                    } else if (msg.what == 1 || msg.what == 7) {
                        Boolean recyclable = false;
                        if (actContext != null) {
                            Bundle data = msg.getData();
                            if (data != null) {
                                if (msg.obj instanceof Function) {
                                    Function callbackFunction = (Function)msg.obj;
                                    if (callbackFunction != null) {
                                        KonyApplication.getKonyLogger().log(0, AppBootstrap2.getLogTag(), "" + callbackFunction.jscallbackName);
                                    }
                                }
                                if (!data.containsKey("")) {
                                    actContext.hideKeyboard();
                                }
                                if (data.containsKey("")) {
                                    if (msg.what == 1) {
                                        recyclable = true;
                                    }
                                }
                            }
                            if (msg.what != 7 || data == null || !data.containsKey("")) {
                                actContext.closeOptionsMenuSafely();
                            }
                        }
                        AppBootstrap2.getAppComponent().handleMessage(msg);
                        if (recyclable.booleanValue()) {
                            Message entryDiscardMessage = Message.obtain();
                            entryDiscardMessage.what = 6;
                            entryDiscardMessage.obj = msg.obj;
                            Task.this.handler.sendMessageAtFrontOfQueue(entryDiscardMessage);
                        }
                    }
                    if (actContext != null) {
                        actContext.postControllerRefresh();
                    }
                }
            }

            Task.this.handler = new TaskHandler();
            KonyMain.getModuleRegistry().setHandler(Task.this.handler);
            Task.this.handler.sendEmptyMessage(0);
            Looper.loop();
        }
    }

}
