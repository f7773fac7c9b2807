package com.solvavo.android;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.LuaTable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;
import app.tables.ActivityHelper2;
import app.tables.DecoderPool;
import tables.Logger;
import app.tables.PendingCallback;
import app.tables.RuntimeProbe;
import app.tables.SensorListener;
import tables.ValueDecoder;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    private static String logTag;

    public static Stack<String> history;

    private static Handler mainHandler;

    private static WeakReference<KonyMain> activityRef;

    private static Uri cameraImageUri;

    private static PendingCallback pendingCallback;

    private static int bitmapQuality;

    private static int bitmapOption;

    public static int modulus;

    public static int stateOffset;

    public static int apiLevel;

    public static int stateCounter;

    public static int stateB;


    private void checkLocale() {
        System.currentTimeMillis();
        Context appContext = KonyMain.getAppContext();
        ActivityHelper2 helper = ActivityHelper2.getInstance(this);
        String locale = helper.getSavedLocale();

        if (appContext != null && locale != null) {
            Locale currentLocale = appContext.getResources().getConfiguration().locale;
            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = 72;
                stateB = getDefaultState();
            }

            if (locale.equalsIgnoreCase(helper.localeToTag(currentLocale))) {
                return;
            }
            helper.updateLocale();
        }
    }

    public static void setHandler(Handler handler) {
        mainHandler = handler;

        // The second check uses the values read before the first one may change them
        int sum = stateCounter + stateOffset;
        int counter = stateCounter;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        if (sum * counter % modulus != stateB) {
            stateCounter = 28;
            stateB = 32;
        }
    }

    public static LuaTable getSystemInfo(Object[] args) {
        LuaTable resultTable = new LuaTable();

        if (args == null) {
            return resultTable;
        }
        int length = args.length;
        if (length < 1 || !(args[0] instanceof String)) {
            return resultTable;
        }
        String req = ((String) args[0]).intern();
        if (req == DecoderPool.decodeByPrimary("", '\u0017', '\u0004')) {
            Locale locale = Locale.getDefault();
            String displayLanguage = locale.getDisplayLanguage();
            String key = DecoderPool.decode("", 'l', '\u0088', '\u0001');
            if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                stateCounter = 32;
                stateB = 27;
            }
            resultTable.setTable(key, displayLanguage);
        } else if (req == DecoderPool.decodeByPrimary("", '\u00c4', '\u0004')) {
            TimeZone zone = TimeZone.getDefault();
            Object displayName = zone.getDisplayName();
            String key = DecoderPool.decode("", '\u0083', '^', '\u0000');
            resultTable.setTable(key, displayName);
        } else if (req == DecoderPool.decodeByPrimary("", 'F', '\u0004')) {
            LocationManager locationManager = (LocationManager) KonyMain.getAppContext().getSystemService(DecoderPool.decode("", '|', '\u00f5', '\u0000'));
            resultTable.setTable(DecoderPool.decodeByPrimary("", '\u00fb', '\u0002'), locationManager.isProviderEnabled(DecoderPool.decodeByPrimary("", '\u0080', '\u0002')));
            String key = DecoderPool.decode("", '\u00a4', '\u00b9', '\u0001');
            resultTable.setTable(key, locationManager.isProviderEnabled(DecoderPool.decode("", ';', '\u0086', '\u0000')));
        } else if (req == DecoderPool.decodeByPrimary("", '\u009c', '\u0004')) {
            WifiManager wifiManager = (WifiManager) ((Application) KonyMain.getAppContext()).getSystemService(DecoderPool.decodeByPrimary("", '\u008f', '\u0005'));

            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = 7;
                stateB = getDefaultState();
            }
            String key = DecoderPool.decodeByPrimary("", '\u0094', '\u0005');
            Object wifiState = normalizeIndex(wifiManager.getWifiState());
            resultTable.setTable(key, wifiState);
        }

        return resultTable;
    }

    private void updatePageStack(String currentPage, String targetPage, boolean isTabSwitch) {
        int index = history.search(targetPage);
        if (index != -1) {
            for (int i = 0; i < index; i++) {
                history.pop();

                if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }

                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
            }
        } else {
            if (currentPage.equals(targetPage)) {
                return;
            }
            if ((history.size() <= 0 || !history.peek().equals(targetPage))) {
                history.push(currentPage);
            } else {
                history.pop();
            }
        }
    }

    public static void exitApp() {
        KonyMain context = KonyMain.getActContext();
        if (context != null) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            context.releaseResources2();
            context.initRuntime();
            context.releaseResources3();
            int defaultState = getDefaultState();
            if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                stateCounter = 66;
                stateB = getDefaultState();
            }
            context.finish();
        }

        System.exit(0);
    }

    public static boolean launchCamera(PendingCallback callback, Uri outputUri, boolean isIntermediate, int format, int quality2, int quality3) {
        try {
            // Invokes a no-argument static method of RuntimeProbe that is looked up by name
            Method probeMethod = RuntimeProbe.class.getMethod(ValueDecoder.decode("", '\u00c7', '\u00c0', '\u0003'));
            try {
                probeMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (activityRef == null) {
                return false;
            }

            try {
                Intent intent = new Intent(DecoderPool.decodeByPrimary("", '\u000f', '\u0000'));

                if (isIntermediate) {
                    intent.putExtra(DecoderPool.decodeByPrimary("", '\t', '\u0004'), DecoderPool.decode("", '\u0016', '1', '\u0000'));
                }
                if (apiLevel <= 3) {
                    cameraImageUri = null;
                } else if (outputUri != null) {
                    cameraImageUri = outputUri;
                    intent.putExtra(DecoderPool.decode("", '#', '\u00f7', '\u0003'), cameraImageUri);
                } else if (format == 1) {
                    ContentValues values = new ContentValues(4);
                    values.put(DecoderPool.decodeByPrimary("", '\u00f6', '\u0004'), DecoderPool.decode("", 'o', '\u00b6', '\u0001'));
                    String key = DecoderPool.decodeByPrimary("", '|', '\u0005');
                    if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                        stateCounter = 46;
                        stateB = 64;
                    }
                    values.put(key, DecoderPool.decode("", '\u00ba', 'M', '\u0002'));
                    values.put(DecoderPool.decode("", 'B', 'v', '\u0000'), DecoderPool.decodeByPrimary("", 'U', '\u0004'));
                    cameraImageUri = activityRef.get().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(DecoderPool.decodeByPrimary("", 't', '\u0002'), cameraImageUri);
                } else {
                    cameraImageUri = null;
                    bitmapQuality = quality2;
                    bitmapOption = quality3;
                }

                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = 63;
                }
                activityRef.get().startActivityForResult(intent, 555);
                pendingCallback = callback;
                return true;
            } catch (ActivityNotFoundException e2) {
                Logger logger = KonyApplication.getKonyLogger();
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                        stateCounter = getDefaultState();
                        stateB = 45;
                    }
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                logger.log(0, logTag, "" + e2.getMessage());
            }

        } catch (Throwable th) {
            if (!(th instanceof RuntimeException)) {
                throw rethrowUnchecked(th);
            }
            throw ((RuntimeException) th);
        }

        return false;
    }
}
