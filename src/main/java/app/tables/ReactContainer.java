/*
 * A React Native root view that runs the bundle stored under its app id. Callers set the app id
 * and, optionally, extra native module classes, then call startApplication. That call builds the
 * instance manager, registers the activity lifecycle listener and starts a loader. The loader
 * stops once the React instance reports it is attached. destroyContainer tears the instance down
 * and unregisters the listener, so activity callbacks stop reaching this view.
 */
package app.tables;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.ffi.KonyActivityLifeCycleListener;
import com.solvavo.reactNative.bridge.KonyReactNativePackage;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

public class ReactContainer extends ReactRootView implements BrowserMetrics, TimeRange {

    /**
     * The loader is shared by startApplication and onAttachedToReactInstance. It becomes null
     * again once the React instance attaches.
     */
    public NetworkMonitor loader;
    /**
     * Stays null until startApplication builds it, so every lifecycle forward checks for null
     * first.
     */
    public ReactInstanceManager reactInstanceManager;
    /**
     * The same instance is added in startApplication and removed in destroyContainer, so removal
     * matches the registration.
     */
    private LifecycleListener lifecycleListener = new LifecycleListener();
    private static String logTag = "KonyReactNativeContainer";
    /**
     * Holds fully qualified ReactPackage class names. While it is null, only the two default
     * packages are added.
     */
    private Vector<String> nativeModuleClasses;
    private String appId;
    /**
     * The asset path is appId + "/" + this name, so app id "shop" loads
     * "shop/index.android.bundle".
     */
    private static String bundleName = "index.android.bundle";


    public ReactContainer(Context context) {
        super(context);
    }

    /**
     * Forwards activity result, resume and pause to the manager, and does nothing while it is
     * null.
     */
    public class LifecycleListener extends KonyActivityLifeCycleListener {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (reactInstanceManager != null) {
                reactInstanceManager.onActivityResult(requestCode, resultCode, data);
            }
        }

        @Override
        public void onResume() {
            if (reactInstanceManager != null) {
                // When the React side does not handle a back press, it falls back to the
                // activity's own onBackPressed.
                reactInstanceManager.onResume(KonyMain.getActivityContext(), KonyMain.getActivityContext()::onBackPressed);
            }
        }


        @Override
        public void onPause() {
            if (reactInstanceManager != null) {
                reactInstanceManager.onPause();
            }
        }
    }

    @Override
    public long getEndTime() {
        return AppConfig2.getConfigLong("BrowserHeight");
    }

    @Override
    public long getStartTime() {
        return AppConfig2.getConfigLong("BrowserWidth");
    }

    /**
     * Destroys the instance, detaches this view, then unregisters the lifecycle listener.
     */
    public void destroyContainer() {
        if (reactInstanceManager != null) {
            reactInstanceManager.onDestroy();
        }
        if (reactInstanceManager != null) reactInstanceManager.detachRootView(this);
        LifeCycleDispatcher.removeListener(lifecycleListener);
    }

    public void setContainerVisibility(int visibility) {
        setVisibility(visibility);
    }


    /**
     * A null table leaves any earlier list in place. Otherwise the table's list reference is
     * stored as is.
     */
    public void setNativeModules(LuaTable nativeModulePackages) {
        if (nativeModulePackages != null) {
            nativeModuleClasses = nativeModulePackages.list;
        }
    }

    @Override
    public String getWidgetType() {
        return logTag;
    }

    /**
     * Each name is loaded by reflection and built through its no-argument constructor. A missing
     * class, or a failed instantiation or access, is logged at level 2 and skipped, so the
     * remaining packages still load.
     */
    public void addNativeModules(ReactInstanceManager.Builder reactInstanceBuilder) {
        if (nativeModuleClasses != null) {
            for (String packageName : nativeModuleClasses) {
                try {
                    KonyApplication.getKonyLogger().log(0, logTag, "nativeModulePackage class name = " + packageName);
                    reactInstanceBuilder.addPackage((ReactPackage) Class.forName(packageName).newInstance());
                } catch (ClassNotFoundException cnfe) {
                    KonyApplication.getKonyLogger().log(2, logTag, "ClassNotFoundException for " + cnfe.getMessage() +
                            " ,check are you passing fully qualified class name ? ");
                } catch (InstantiationException ie) {
                    KonyApplication.getKonyLogger().log(2, logTag, ie.getMessage());
                } catch (IllegalAccessException iae) {
                    KonyApplication.getKonyLogger().log(2, logTag, iae.getMessage());
                }
            }
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Logs and returns if no app id is set. It also does nothing when there is no activity
     * context.
     */
    public void startApplication() {
        if (appId == null) {
            KonyApplication.getKonyLogger().log(2, logTag, "reactNativeAppID is null");
            return;
        }

        if (KonyMain.getActivityContext() != null) {
            String jsBundle = appId + "/" + bundleName;

            // The builder starts in the RESUMED state, with main module "index" plus the standard
            // and bridge packages.
            ReactInstanceManager.Builder reactInstanceBuilder = ReactInstanceManager.builder()
                    .setApplication(KonyMain.getActContext().getApplication())
                    .setBundleAssetName(jsBundle)
                    .setJSMainModuleName("index")
                    .addPackage(new MainReactPackage())
                    .addPackage(new KonyReactNativePackage())
                    .setInitialLifecycleState(LifecycleState.RESUMED);

            if (nativeModuleClasses != null) {

                addNativeModules(reactInstanceBuilder);
            }

            reactInstanceManager = reactInstanceBuilder.build();
            // Fires when the React context is ready, which stops the loader.
            reactInstanceManager.addReactInstanceEventListener(reactContext -> onAttachedToReactInstance());

            // Registered only after the manager exists, so forwarded lifecycle calls reach a built
            // instance.
            LifeCycleDispatcher.addListener(lifecycleListener);

            loader = NetworkMonitor.getInstance();
            loader.setMessage("");

            // Start right away when the activity is ready, otherwise defer to the view's message queue
            if (KonyMain.getActivityContext().getMainController() != null) {
                loader.start();
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        loader.start();
                    }
                });
            }
            // Starts with null initial properties, using the app id as the component name.
            startReactApplication(reactInstanceManager, appId, null);
        }
    }

    /**
     * Stops and clears the loader. The null check makes repeated calls harmless.
     */
    public void onAttachedToReactInstance() {
        KonyApplication.getKonyLogger().log(0, logTag, "onAttachedToReactInstance is called");
        if (loader != null) {
            loader.stop();
            loader = null;
        }
    }
}
