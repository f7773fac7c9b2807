package com.solvavo.android;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.legacy.app.ActionBarDrawerToggle;
import app.tables.ActiveSession;
import app.tables.AppBootstrap2;
import app.tables.AppConfig;
import app.tables.ExternalLinkOpener;
import app.tables.IntentHandler;
import app.tables.ListenerHolder;
import app.tables.NetworkMonitor;
import app.tables.SensorListener;
import com.solvavo.ffi.ActivityResultPublisher;
import java.util.ArrayList;

/**
 * Activity that hosts the splash image, the main content view and the drawer toggle, and routes
 * startup to a pending request, an external link or the app's own content.
 */
public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    private String appUrl;

    private AppConfig appConfig = null;

    private AppConfig loader = null;

    public ActionBarDrawerToggle drawerToggle = null;

    public ArrayList<ListenerHolder.NavigationItem> listeners2 = null;

    private volatile ImageView contentView2;

    private View contentView = null;
    public static volatile ImageView splashImage;
    private ViewGroup contentContainer = null;

    public boolean overlayShown = false;

    private static ActiveSession activeSession;

    public static String activeHandlerKey;

    public static boolean finished;

    public static boolean isWifiConnected;

    public static int launchMode;

    // Counters touched only by the state checks spread through the class.
    public static int stateCounter;
    public static int stateB;
    public static int stateOffset;
    /**
     * Used as a divisor in the state checks. It must be non-zero before any of those methods run,
     * because integer % 0 throws ArithmeticException.
     */
    public static int modulus;
    public static String cachedTheme;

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
     * Returns appUrl. The checks do not affect the result.
     */
    public String getLabel() {
        String url = appUrl;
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

}
