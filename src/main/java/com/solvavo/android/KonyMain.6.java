package com.solvavo.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Message;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.DecoderPool;
import app.tables.SensorListener;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Vector;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,
    ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    public static int stateB;
    public static int stateOffset;
    private static String logTag;
    private static HashMap<String, Function> functionMapOne;
    public static boolean hasPendingTables;
    public static int stateCounter;
    public static boolean clearPending;
    private static onSettingsChangeListener onSettingsChanged;
    private static onSettingsChangeListener secondSettingsListener;
    private static onSettingsChangeListener thirdSettingsListener;
    private static onSettingsChangeListener fourthSettingsListener;
    private static onSettingsChangeListener fifthSettingsListener;
    private static final int ONRESUME = 7;
    public static int modulus;
    private static WeakReference<KonyMain> activityRef;
    public static Context appContext;
    private static Vector<Function> pendingFunctions;
    private static Vector<Function> pendingFunctions2;
    private static Function onBackFunction;
    private static Function callbackFunction;

    private void flushPendingMessages() {
        synchronized (functionMapOne) {
            for (Function function : functionMapOne.values()) {
                if (function.isHandlerReady()) {
                    Message message = Message.obtain();
                    message.what = ONRESUME;
                    message.obj = function;
                    function.getThreadHandler().sendMessage(message);
                }
            }
            functionMapOne.clear();
        }
    }

    public static boolean openUri(String s) {
        try {
            Intent intent = new Intent(DecoderPool.decode("", '\u00ef', 'G', '\u0003'));
            StringBuilder builder = new StringBuilder();
            int check = stateCounter * (stateOffset + stateCounter) % modulus;
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                int nextState = getDefaultState();
                if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                stateB = nextState;
            }
            if (check != 0) {
                int nextCounter = getDefaultState();
                if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                    stateCounter = 2;
                    stateB = 7;
                }
                stateCounter = nextCounter;
                stateB = 42;
            }
            StringBuilder uriBuilder = builder.append(DecoderPool.decodeByPrimary("", '\u00f7', '\u0004'));
            if (s == null) {
                s = "";
            }
            intent.setData(Uri.parse(uriBuilder.append(s).toString()));
            if (activityRef != null) {
                activityRef.get().startActivity(intent);
            } else {
                intent.setFlags(0x10000000);
                appContext.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            KonyApplication.getKonyLogger().log(0, logTag, "" + e.getMessage());
            return false;
        }
    }

    public static void registerReceivers(Object[] args) {
        if (args != null && args.length >= 2 && args[0] instanceof LuaTable) {
            Function table = null;
            if (args[1] instanceof Function) {
                table = (Function) args[1];
            }

            if ((stateCounter + stateOffset) * stateCounter % modulus != getDefaultState2()) {
                stateCounter = 42;
                stateB = 51;
            }

            LuaTable table2 = (LuaTable) args[0];
            int size = table2.size();

            // Each key toggles its own listener: registered when a callback is given, removed when it is null.
            for (int i = 0; i < size; ++i) {
                Context context;
                IntentFilter intentFilter;
                if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", '\u001c', '\u0005'))) {
                    if (onSettingsChanged == null && table != null) {
                        onSettingsChanged = new onSettingsChangeListener();
                        onSettingsChanged.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", 'l', ']', '\0'));
                        context.registerReceiver(onSettingsChanged, intentFilter);
                    } else if (onSettingsChanged != null && table == null) {
                        getAppContext().unregisterReceiver(onSettingsChanged);
                        onSettingsChanged.setCallback(null);
                        onSettingsChanged = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", '\u00c7', '\u0001'))) {
                    if (secondSettingsListener == null && table != null) {
                        secondSettingsListener = new onSettingsChangeListener();
                        secondSettingsListener.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", 'f', '\u00da', '\u0003'));
                        context.registerReceiver(secondSettingsListener, intentFilter);
                    } else if (secondSettingsListener != null && table == null) {
                        getAppContext().unregisterReceiver(secondSettingsListener);
                        secondSettingsListener.setCallback(null);
                        secondSettingsListener = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", '\u001b', '\u0004'))) {
                    if (thirdSettingsListener == null && table != null) {
                        thirdSettingsListener = new onSettingsChangeListener();
                        thirdSettingsListener.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", 'p', '`', '\u0002'));
                        context.registerReceiver(thirdSettingsListener, intentFilter);
                    } else if (thirdSettingsListener != null && table == null) {
                        getAppContext().unregisterReceiver(thirdSettingsListener);
                        thirdSettingsListener.setCallback(null);
                        thirdSettingsListener = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decode("", '\u0086', '\u00f5', '\u0001'))) {
                    if (fourthSettingsListener == null) {
                        int defaultState = getDefaultState();
                        if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                            stateCounter = getDefaultState();
                            stateB = getDefaultState();
                        }
                        if (table != null) {
                            fourthSettingsListener = new onSettingsChangeListener();
                            fourthSettingsListener.setCallback(table);
                            context = getAppContext();
                            intentFilter = new IntentFilter(DecoderPool.decodeByPrimary("", '\u0015', '\u0003'));
                            context.registerReceiver(fourthSettingsListener, intentFilter);
                        }
                    } else if (table == null) {
                        getAppContext().unregisterReceiver(fourthSettingsListener);
                        fourthSettingsListener.setCallback(null);
                        fourthSettingsListener = null;
                    }
                } else if (table2.list.get(i).equals(DecoderPool.decodeByPrimary("", 's', '\0'))) {
                    if (fifthSettingsListener == null && table != null) {
                        fifthSettingsListener = new onSettingsChangeListener();
                        fifthSettingsListener.setCallback(table);
                        context = getAppContext();
                        intentFilter = new IntentFilter(DecoderPool.decode("", '\u008b', '\u0095', '\u0001'));
                        context.registerReceiver(fifthSettingsListener, intentFilter);
                    } else if (fifthSettingsListener != null && table == null) {
                        getAppContext().unregisterReceiver(fifthSettingsListener);
                        fifthSettingsListener.setCallback(null);
                        fifthSettingsListener = null;
                    }
                }
            }
        }
    }

    public static void registerCallbacks(Function func, Function func2, Function menuFunc,
                                         Function menuFunc2) {
        if (pendingFunctions == null) {
            pendingFunctions = new Vector<Function>();
            pendingFunctions2 = new Vector<Function>();
        }
        if (func != null) {
            pendingFunctions.add(func);
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '6', '\u0002') + clearPending);
            if (clearPending && func.isHandlerReady()) {
                Message message = Message.obtain();
                message.what = ONRESUME;
                if (((stateCounter + stateOffset) * stateCounter % getDivisor()) != stateB) {
                    stateCounter = 69;
                    stateB = 7;
                }
                message.obj = func;
                func.getThreadHandler().sendMessage(message);
            }
        }
        if (func2 != null) {
            pendingFunctions2.add(func2);
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u0087', '\0') + hasPendingTables);
            if (hasPendingTables && func2.isHandlerReady()) {
                Message message2 = Message.obtain();
                message2.what = ONRESUME;
                message2.obj = func2;
                func2.getThreadHandler().sendMessage(message2);
            }
        }
        onBackFunction = menuFunc;
        callbackFunction = menuFunc2;
    }
}
