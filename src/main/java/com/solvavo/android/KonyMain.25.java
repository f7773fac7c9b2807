package com.solvavo.android;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.legacy.app.ActionBarDrawerToggle;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.ffi.ActivityResultPublisher;
import java.lang.ref.WeakReference;
import org.json.JSONException;
import org.json.JSONObject;
import app.tables.AppConfig;
import app.tables.DecoderPool;
import app.tables.LifeCycleDispatcher;
import app.tables.AppEventListener;
import app.tables.SensorListener;
import app.tables.ActivityHelper;
import app.tables.Bootstrap;
import app.tables.ExternalLinkOpener;
import app.tables.WorkerManager;
import app.tables.ImageLoader2;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityResultPublisher, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener {
    public static int modulus;
    public static int stateOffset;
    public static int stateCounter;
    public static int stateB;
    public static int exitCode;
    private static String logTag;
    private static WeakReference<KonyMain> activityRef;
    public static Context appContext;
    public static int launchMode;
    public static boolean isLoading;
    public static int apiLevel;
    public static boolean isInitialized;
    private AppConfig appConfig = null;
    public boolean hasPendingUpdate = false;
    public ActionBarDrawerToggle drawerToggle = null;
    private Long lastTimestamp = 0L;

    public void resumeApp() {
        if (KonyApplication.isRootCheckPassed()) return;
        this.lastTimestamp = System.currentTimeMillis();
        isLoading = false;
        if (appContext == null) return;
        ExternalLinkOpener throttler = ExternalLinkOpener.getInstance();
        if (throttler != null) {
            long bis = throttler.startTime;
            if (bis == 0l) {
                throttler.startTime = System.currentTimeMillis();
                throttler.recordEvent(DecoderPool.decodeByPrimary("", ']', '\0'), (String) throttler.getTable(LuaWidget.TABLE_KEY));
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
        if (AppEventListener.isEnabled()) {
            AppEventListener.sendEvent(null, DecoderPool.decode("", '8', '\u00d4', '\0'), DecoderPool.decode("", '\u0093', 'F', '\u0003'), evData);
        }
        KonyMain.isInitialized = false;
        LifeCycleDispatcher.notifyResume();
        KonyMain.exitCode = 1;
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
        dismissDialog(888);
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

}
