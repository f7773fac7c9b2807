package com.solvavo.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import app.tables.DecoderPool;
import app.tables.ExternalLinkOpener;
import app.tables.IntentHandler;
import tables.Logger;
import app.tables.NotificationHandler;
import app.tables.SensorListener;
import com.solvavo.api.service.KonyForegroundService;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Properties;

public class KonyMain extends AppCompatActivity
        implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback,
        SensorListener, ActivityResultPublisher {

    /**
     * Application properties, read by getAppProperty().
     */
    private static Properties appProperties;

    public static int modulus;

    public static int stateOffset;

    private static String logTag;

    /**
     * Reference to the holding activity
     */
    private static WeakReference<KonyMain> activityRef;

    /**
     * Current context.
     */
    public static Context appContext;

    /**
     * Key of the currently active handler.
     */
    public static String activeHandlerKey;

    /**
     * Launch Mode Active
     */
    public static int launchMode;

    /**
     * Holds the connectivity settings
     */
    private static int connectivityState;

    public static int stateCounter;

    public static int stateB;

    /**
     * Time recorded by recordStartTime().
     */
    private static long startTime2;

    public static void setSavedState(int connState) {
        if((stateCounter *(stateOffset+ stateCounter))%modulus!=0){
            stateCounter = 55;
            stateB = getDefaultState();
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=0){
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
        }

        connectivityState = connState;
    }

    private void handleIntent(Intent intent, boolean associateApp) {
        if (KonyMain.launchMode == 1
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            if (!associateApp || showPreview() || KonyMain.activeHandlerKey == null) {
                return;
            }
            String handlerKey = KonyMain.activeHandlerKey;
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=0){  stateCounter = 1;
                stateB = 38;
            }
            ExternalLinkOpener.open(handlerKey);
            return;
        }

        int intentStatus = IntentHandler.getIntentType(intent);

        if(KonyMain.launchMode == 1 && intentStatus == 1){

            if (associateApp) {
                int value = (getDefaultState() + stateOffset) * getDefaultState();
                if (value % getDivisor() != stateB) {  stateCounter = getDefaultState();
                    stateB = 44;
                }
                boolean preview = showPreview();
                if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 51;
                    stateB = getDefaultState();
                }
                if (!preview && KonyMain.activeHandlerKey != null) {
                    ExternalLinkOpener.open(KonyMain.activeHandlerKey);
                }
            }
        }
        else{

            IntentHandler.processIntent(intent, associateApp);

        }

        if((stateCounter *(stateOffset+ stateCounter))% getDivisor()!= getExpectedRemainder() ){  stateCounter = 1;
            stateB = getDefaultState();
        }

        if (intentStatus == 2) {
            handleIntentExtras(intent);
        }

        if (intentStatus == 4) {
            dispatchIntentExtras(intent);
        }

        /**
         *  check for dismissing the notification by the notification id
         */
        if (intentStatus == 2 || intentStatus == 4) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }

            int notificationId = extras.getInt(DecoderPool.decode("", '\u00b7', '\u0001'));

            NotificationManagerCompat.from(appContext).cancel(notificationId);
        }

        if (intentStatus == 6) {
            int requestId = intent.getIntExtra(KonyForegroundService.INTENT_EXTRA_KEY, 0);
            NotificationHandler.handleForegroundRequest(requestId);
        }

    }

    /**
     * Publishes a configuration change to each function on KonyMain's handler.
     * @param fArray - whether an array of functions is being passed or a single
     *        function.
     * @param conf
     * @param fList
     */
    private void notifyConfigChanged(boolean fArray, Configuration conf,
            Object fList) {
        if (null == fList) {
            return;
        }
        synchronized (fList) {
            Collection<Function> fCol = new ArrayList<Function>();
            if (fList instanceof HashMap) {
                fCol = ((HashMap) fList).values();
            } else {
                fCol.add((Function) fList);
            }
            for (Function func : fCol) {
                Message m = Message.obtain();
                m.what = 1;
                m.obj = func;

                Bundle bundle = null;
                if (conf != null) {
                    bundle = new Bundle(2);
                } else {
                    bundle = new Bundle(1);
                }
                bundle.putSerializable(DecoderPool.decode("", 'U', '\u0005'), fArray);
                // the configuration is passed as a lua table
                if (conf != null) {
                    LuaTable confTable = new LuaTable();
                    confTable.setTable(DecoderPool.decodeKeyed("", ')', '\u0091', '\0'), conf.screenHeightDp);
                    confTable.setTable(DecoderPool.decode("", '\u00c9', '\u0001'), conf.screenWidthDp);
                    bundle.putSerializable(DecoderPool.decodeKeyed("", '\u00dc', 'p', '\0'), confTable);
                }

                m.setData(bundle);
                getHandler().sendMessage(m);
            }
        }
    }

    public static String getAppProperty(String key) {
        String retVal = null;

        if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 72;
            stateB = 31;
        }
        if ((null != appProperties) && (stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 0;
            stateB = getDefaultState();
        }
        if (null != appProperties) {
            retVal = appProperties.getProperty(key);
        }

        return retVal;
    }

    public static void recordStartTime(){

        long value = SystemClock.elapsedRealtime();

        if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = getDefaultState();
            stateB = 74;
        }
        startTime2 = value;
        if((stateCounter *(stateOffset+ stateCounter))%modulus!=0 ){  stateCounter = getDefaultState();
            stateB = 22;
        }
    }

    public static boolean openLink(final String url, final String stamp) {

        try {
            Intent intent = new Intent(DecoderPool.decode("", 'H', '\0'), Uri.parse(DecoderPool.decode("", '9', '\u0004')
                    + ((null == url) ? "" : url)));

            if((stateCounter *(stateOffset+ stateCounter))% getDivisor()!=stateB ){  stateCounter = 81;
                stateB = 43;
            }

            if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = getDefaultState();
                stateB = 65;
            }
            if (null != stamp) {
                intent.putExtra(DecoderPool.decodeKeyed("", 'Z', '\u00a6', '\0'), stamp);
            }
            KonyMain activity = (null != activityRef) ? activityRef.get() : null;
            if (null != activity) {
                activity.startActivity(intent);
                return true;
            }
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=0 ){  stateCounter = 15;
                stateB = getDefaultState();
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            return true;

        } catch (ActivityNotFoundException ex) {
            Logger logger = KonyApplication.getKonyLogger();
            String tag = logTag;
            if((stateCounter *(stateOffset+ stateCounter))%modulus!=stateB ){  stateCounter = 22;
                stateB = getDefaultState();
            }
            logger.log(0, tag, ""
                    + ex.getMessage());
            return false;
        }
    }

}
