package com.solvavo.android;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.AppEventListener;
import app.tables.BlockingRunner;
import app.tables.BumpSession;
import app.tables.ExternalLinkOpener;
import app.tables.LifeCycleDispatcher;
import tables.Logger;
import app.tables.ReflectiveStartup;
import app.tables.SensorListener;
import tables.StringDecoder;
import tables.TextDecoder;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.ffi.ActivityResultListener;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.thirdparty.bumpapi.BumpInterface;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;
import org.json.JSONException;
import org.json.JSONObject;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    // Values mixed by the state checks in the methods below
    public static int stateCounter;
    public static int stateB;
    public static int stateOffset;
    public static int modulus;
    private static Handler mainHandler;
    private AnimationDrawable animation;
    private Function backPressCallback = null;


    public static int exitCode;


    private Long lastTimestamp = 0L;


    public static boolean isLoading;

    public static boolean isOffline;

    private static long startTime2;


    public static int launchMode;

    private BumpSession bumpSession = null;

    private static String logTag;
    public static boolean exiting;
    public static boolean clearPending;
    private static Vector<Function> pendingFunctions;
    private static HashMap<String, Function> eventFunctions;
    public static String activeHandlerKey;
    private HashMap<Integer, ActivityResultListener> activityResultListeners;
    public static Context appContext;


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
            ExternalLinkOpener externalLinkOpener = ExternalLinkOpener.getInstance();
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
            if (ExternalLinkOpener.getInstance() != null) {
                ExternalLinkOpener.getInstance().stopSession();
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

    // Holds a resource that can be stopped once and then released
    public static class TransitionHelper {
        public BlockingRunner resource;

        public synchronized void setResource(BlockingRunner resource) {
            this.resource = resource;
        }

        public synchronized void cancelTask() {
            if (resource != null) {
                resource.stop();
                resource = null;
            }
        }
    }


}
