package com.solvavo.android;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.api.worker.WorkerThread;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import app.tables.Bootstrap;
import app.tables.AutomationVM;
import app.tables.DebugLog;
import app.tables.DecoderPool;
import app.tables.ImageLoader;
import app.tables.SensorListener;
import app.tables.WorkerHandler;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    public static int stateCounter;
    public static int stateB;
    public static int stateOffset;
    public static int modulus;
    
    public static int launchMode;

    /**
     * Cached result of isClassAvailable()
     */
    private static Boolean cachedFlag;

    public static boolean flagEnabled;

    private static String logTag;

    private static ImageLoader fileChooserCallback2;

    private static WorkerHandler drawerHelper;
    private static Handler mainHandler;

    private static WeakReference<KonyMain> activityRef;

    private static Runnable delayedRunnable;
    private static long delayMillis;

    private static Runnable pendingRunnable;

    public static void resetState2() {
        delayMillis = 0;
        pendingRunnable = null;

        if ((stateCounter * (stateCounter + stateOffset)) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }

        mainHandler.removeCallbacks(delayedRunnable);
    }

    public static boolean openFilePicker(ImageLoader callback, String mimeType) {
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", 'L', '\u0001') + Build.VERSION.SDK_INT);

        if (activityRef == null)
            return false;

        try {
            Intent intent = new Intent(DecoderPool.decode("", '\u0018', '=', '\0'));

            if (mimeType == null) {
                mimeType = DecoderPool.decodeByPrimary("", 'y', '\u0001');
            }
            intent.setType(mimeType);

            fileChooserCallback2 = callback;

            int reqCode;

            try {
                reqCode = DebugLog.checkPermission(512, DecoderPool.decode("", '\u00d3', '\u0091', '\u0003'));
            } catch (LuaError e) {
                fileChooserCallback2.onResult(false, null, null, 50001);
                return true;
            }

            if (reqCode == 50002) {
                activityRef.get().startActivityForResult(intent, 666);
            }
        } catch (ActivityNotFoundException e) {
            int totalB = (stateCounter + stateOffset) * stateCounter;
            int stateMod = totalB % modulus;
            if (stateMod != stateB) {
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }

            KonyApplication.getKonyLogger().log(0, logTag, ""+e.getMessage());
            return false;
        }

        return true;
    }

    public static void unregisterCallbacks(LuaTable table) {
        Object[] keys = table.getKeys();
        if (keys == null)
            return;

        for (Object key : keys) {
            HashMap<String, Function> getEndian = toFunctionMap(key);
            if (getEndian == null)
                continue;

            Object valueTable = table.getTable(key);

            if (valueTable == null || !(valueTable instanceof LuaTable)) {
                throw new LuaError(DecoderPool.decodeByPrimary("", '\u00f6', '\u0003'), 302);
            }

            synchronized (getEndian) {
                LuaTable arrayTable = (LuaTable) valueTable;
                for (Object functionKey : arrayTable.list)
                    getEndian.remove(functionKey);
            }
        }
    }

    public static WorkerHandler getWorkerHandler() {
        Thread currentThread = Thread.currentThread();
        if (currentThread instanceof WorkerThread) {
            WorkerThread getEndian = (WorkerThread) currentThread;
            WorkerHandler handler = getEndian.getThreadHandler();
            if ((stateCounter + stateOffset) * stateCounter % modulus == stateB) {
                return handler;
            }
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 92;
                stateB = 27;
            }
            stateCounter = getDefaultState();
            stateB = 6;
            return handler;
        } else {
            int totalB = stateCounter * (stateCounter + stateOffset);
            int stateMod = totalB % modulus;
            if (stateMod != 0) {
                stateCounter = getDefaultState();
                stateB = 2;
            }
            if (currentThread instanceof AutomationVM.WorkerThreadHolder) {
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    stateCounter = getDefaultState();
                    stateB = 99;
                }
                AutomationVM.WorkerThreadHolder holder = (AutomationVM.WorkerThreadHolder) currentThread;
                return holder.threadHandler;
            } else {
                return drawerHelper;
            }

        }
    }

    private void handleIntentExtras(Intent intent) {

        if (intent.hasExtra(DecoderPool.decode("", '\u0093', '\u009f', '\u0002'))) {
            stateCounter = getDefaultState();

            ArrayList extraArrays = Bootstrap.extractStringArrays(intent);
            String[] pushIDs = (String[]) extraArrays.get(0);
            String[] tags = (String[]) extraArrays.get(1);

            Bundle notfiData = new Bundle();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 97;
                stateB = 36;
            }

            notfiData.putStringArray(DecoderPool.decodeByPrimary("", '\u008a', '\u0003'), pushIDs);
            notfiData.putStringArray(DecoderPool.decodeByPrimary("", 'D', '\u0004'), tags);

            intent.putExtra(DecoderPool.decode("", '\u00c8', 'i', '\0'), notfiData);
        }

        Bundle extras = intent.getExtras();

        if (extras == null) {
            return;
        }

        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 78;
            stateB = 22;
        }
        Bundle appContextData = extras.getBundle(DecoderPool.decodeByPrimary("", '*', '\u0004'));
        Bundle extraWrapper = extras.getBundle(DecoderPool.decode("", '(', '\u0017', '\0'));

        if (appContextData == null && extraWrapper == null) {
            return;
        }

        int totalB = launchMode;
        int stateMod = totalB;
        if (stateMod != 1 || flagEnabled == false) {
            Bootstrap.processIntent(intent, 2);
        } else {

            Bootstrap.processIntent(intent, 1);
            return;
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 85;
            stateB = getDefaultState();
        }
        return;
    }

    /**
     * Checks once whether a class can be loaded and caches the result.
     */
    private static boolean isClassAvailable() {
        if(cachedFlag == null) {
            try {
                if(Class.forName(DecoderPool.decode("", '\u00d8', '\u00e5', '\u0003')) != null) {
                    int totalB = stateCounter * (stateCounter + stateOffset);
                    int stateMod = totalB % modulus;
                    if (stateMod != 0) {
                        stateCounter = 90;
                        stateB = 17;
                        if ((stateCounter + stateOffset) * stateCounter % modulus != 0) {
                            stateCounter = 58;
                            stateB = getDefaultState();
                        }
                    }
                    cachedFlag = true;
                }
            } catch (ClassNotFoundException e) {
                cachedFlag = false;
                KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\n', '\u0001'));
            }
        }

        return cachedFlag;
    }

}
