package com.solvavo.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Vector;
import app.tables.AnimationResolver;
import app.tables.AppContextHolder;
import app.tables.ExternalLinkOpener;
import runtime.FlexWidget;
import runtime.Logger;
import app.tables.RequestHandler;
import runtime.ScopedAnimation;
import app.tables.SensorListener;
import runtime.StringDecoder;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    public static TransitionHelper transitionHelper;
    public static String activeHandlerKey;
    public boolean pageChanging = false;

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
                    if (KonyMain.getNetworkListeners(KonyMain.this) != null) {
                        synchronized (KonyMain.getNetworkListeners(KonyMain.this)) {
                            for (RequestHandler handler : (Vector<RequestHandler>) KonyMain.getNetworkListeners(KonyMain.this)) {
                                if (handler != null) {
                                    // type 1 is ConnectivityManager.TYPE_WIFI
                                    if (networkInfo != null && networkInfo.getType() == 1) {
                                        if (KonyMain.getPendingFlag() != networkInfo.isConnected()) {
                                            handler.onNetworkAvailable(networkInfo.getType());
                                            KonyMain.setPendingFlag(true);
                                        }
                                        continue;
                                    }
                                    handler.onNetworkAvailable(networkInfo.getType());
                                }
                            }
                        }
                    }
                } else if ((!isActiveType || isActiveType && state == NetworkInfo.State.DISCONNECTED)
                        && KonyMain.getNetworkListeners(KonyMain.this) != null) {
                    synchronized (KonyMain.getNetworkListeners(KonyMain.this)) {
                        for (RequestHandler handler : (Vector<RequestHandler>) KonyMain.getNetworkListeners(KonyMain.this)) {
                            if (handler != null) {
                                if (networkInfo != null && networkInfo.getType() == 1) {
                                    if (KonyMain.getPendingFlag() != networkInfo.isConnected()) {
                                        handler.onNetworkLost();
                                        KonyMain.setPendingFlag(false);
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
                            && KonyMain.getCurrentContainer(KonyMain.this) != null
                            && KonyMain.getCurrentContainer(KonyMain.this).state == 9) {
                        if (KonyMain.getCurrentContainer(KonyMain.this) != null
                                && KonyMain.getCurrentContainer(KonyMain.this).tryHandle(true)) {
                            return;
                        }
                    } else if (KonyMain.getCurrentContainer(KonyMain.this) != null
                            && KonyMain.getCurrentContainer(KonyMain.this).tryHandle(false)) {
                        return;
                    }

                    if (KonyMain.isMenuEnabled(KonyMain.this)) {
                        return;
                    }

                    String formId = KonyMain.getBackFormId(KonyMain.this);
                    if (formId == null) {
                        KonyMain.handleBackPress(KonyMain.this);
                        return;
                    }
                    if (ExternalLinkOpener.findHolder(formId).getTable(ExternalLinkOpener.PAGE_TABLE_KEY) != LuaNil.nil) {
                        KonyMain.setCurrentFormId(KonyMain.this, formId);
                        KonyMain.setFormVisible(KonyMain.this, true);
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
            ExternalLinkOpener holder = ExternalLinkOpener.findHolder(KonyMain.getPreviousFormId(KonyMain.this));
            if (!removePrevious && animationId == 14) {
                View view = KonyMain.getPreviousContainer(KonyMain.this).getView();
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

                    if (KonyMain.getPreviousFormId(KonyMain.this) != null) {
                        if (AnimationStateListener.getState(AnimationStateListener.this) == 1) {
                            KonyMain.setInAnimation(KonyMain.this, null);
                            if (!AnimationResolver.isValidAnimation(AnimationStateListener.this.animationId)
                                    && KonyMain.getPreviousFormView(KonyMain.this) != null) {
                                KonyMain.setOutAnimation(KonyMain.this, null);
                                ExternalLinkOpener.releaseWidget(KonyMain.getPreviousFormId(KonyMain.this));
                                KonyMain.getRootLayout(KonyMain.this)
                                        .removeView(KonyMain.getPreviousFormView(KonyMain.this));
                            }
                        } else if (AnimationStateListener.getState(AnimationStateListener.this) == 0) {
                            if (!AnimationResolver.isValidAnimation(AnimationStateListener.this.secondaryAnimationId)) {
                                KonyMain.setInAnimation(KonyMain.this, null);
                            }

                            KonyMain.setOutAnimation(KonyMain.this, null);
                            ExternalLinkOpener.releaseWidget(KonyMain.getPreviousFormId(KonyMain.this));
                            KonyMain.getRootLayout(KonyMain.this)
                                    .removeView(KonyMain.getPreviousFormView(KonyMain.this));
                        }
                    }

                    if (KonyMain.getInAnimation(KonyMain.this) == null
                            && KonyMain.getOutAnimation(KonyMain.this) == null) {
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
            if (state == 1 && AnimationResolver.isValidAnimation(animationId)
                    && KonyMain.getPreviousFormView(KonyMain.this) != null) {
                KonyMain.getPreviousFormView(KonyMain.this).setAnimation(KonyMain.getOutAnimation(KonyMain.this));
                if (KonyMain.isInitialized(KonyMain.this) && removePrevious) {
                    KonyMain.getRootLayout(KonyMain.this).removeView(KonyMain.getPreviousFormView(KonyMain.this));
                }
            }

            if (!(animation instanceof ScopedAnimation)) {
                return;
            }

            ExternalLinkOpener holder = ExternalLinkOpener.findHolder(KonyMain.activeHandlerKey);
            if (holder != null) {
                View view = KonyMain.getCurrentContainer(KonyMain.this).getView();
                LuaWidget widget = ExternalLinkOpener.findHolder(KonyMain.activeHandlerKey).getLuaWidget();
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
