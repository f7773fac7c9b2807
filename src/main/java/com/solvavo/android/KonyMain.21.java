package com.solvavo.android;

import android.graphics.drawable.AnimationDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.AppConfig;
import app.tables.BumpSession;
import app.tables.DecoderPool;
import app.tables.DrawerHelper;
import app.tables.LifeCycleDispatcher;
import app.tables.RequestHandler;
import app.tables.SensorListener;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    public static volatile ImageView splashImageView;
    public static int modulus;
    public static int stateOffset;
    private static String logTag;
    public static int launchState;
    private static Vector<Function> pendingFunctions;
    private static HashMap<String, Function> registeredFunctions;
    private static boolean splashCleared;
    private static DrawerHelper drawerHelper;
    public static boolean isInitialized;
    public static int stateCounter;
    public static int stateB;
    public static volatile boolean initDone;
    public static boolean hasPendingTables;
    public static boolean relaunchPending;
    public static boolean backgroundMode;
    private AnimationDrawable splashAnimation;
    private Vector<RequestHandler> requestHandlers;
    private volatile ImageView loadingImageView;
    private VideoView splashVideoView;
    private AppConfig loader = null;
    private ProgressBar progressBar = null;
    private Function pendingCallback = null;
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
        View childAt = this.rootView.getChildAt(0);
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
        this.pendingCallback = function;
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
}
