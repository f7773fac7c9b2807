package com.solvavo.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.DecoderPool;
import app.tables.MenuEntry;
import app.tables.MenuFlags;
import app.tables.MethodIndexBuilder;
import app.tables.SensorListener;
import com.solvavo.api.ui.KonyWeb;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    public static int stateCounter;

    public static int stateB;
    public static int apiLevel;
    private static Vector<MenuEntry> menuItems;
    private static boolean menuItemsChanged;
    public static String activeHandlerKey;
    private static WeakReference<KonyMain> instanceRef;
    public static Context appContext;
    public static Stack<String> history;
    public static int stateOffset;
    private static KonyWeb.WebCallback webCallback;
    private static Properties appProperties;
    private static String logTag;

    public static int modulus;
    private static int counter;

    // Picks the locale-specific properties file from the assets and returns the value it holds for the lookup key
    private String getLocalizedString() {
        Context context = KonyMain.appContext;
        String langFile = null;
        if (context == null) {
            return null;
        }
        String cleanText = "";

        try {
            String appCode = "";
            String langPropKey = DecoderPool.decodeByPrimary("", (char) 0xfa, (char) 0x2);
            String valueKey = DecoderPool.decode("", (char) 0x5, (char) 0x15, (char) 0x1);
            ArrayList<String> assetFiles = new ArrayList<String>(Arrays.asList(KonyMain.appContext.getAssets().list("")));
            Locale locale = Locale.getDefault();
            String langTag = "";
            if ((getDefaultState() + stateOffset) * getDefaultState() % getDivisor() != stateB) {
                stateCounter = 5;
                stateB = 78;
            }
            if (locale != null) {
                langTag = locale.getLanguage();
            }
            if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            if (!TextUtils.isEmpty(langTag) && assetFiles.contains(langTag + (DecoderPool.decode("", (char) 0xea, (char) 0xc, (char) 0x2)))) {
                langFile = langTag + DecoderPool.decodeByPrimary("", (char) 0xba, (char) 0x2);
            } else if (assetFiles.contains(locale + (DecoderPool.decodeByPrimary("", (char) 0xf2, (char) 0x2)))) {
                langFile = locale + DecoderPool.decodeByPrimary("", (char) 0xc, (char) 0x3);
            } else if (appProperties.containsKey(langPropKey)) {
                String langPropValue = appProperties.get(langPropKey).toString().trim();

                if (langPropValue.contains(DecoderPool.decode("", (char) 0xc7, (char) 0xa8, (char) 0x3))) {
                    int previousState = stateCounter;
                    if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                        stateCounter = 92;
                        stateB = getDefaultState();
                    }
                    if ((previousState + getUnity()) * stateCounter % modulus != stateB) {
                        stateCounter = getDefaultState();
                        stateB = getDefaultState();
                    }
                    appCode = langPropValue.substring(0, langPropValue.indexOf(DecoderPool.decodeByPrimary("", (char) 0xcf, (char) 0x2), 0));
                }
                boolean hasAppFile = false;
                if (!TextUtils.isEmpty(appCode)) {
                    hasAppFile = assetFiles.contains(appCode + DecoderPool.decode("", (char) 0x53, (char) 0x6e, (char) 0x2));
                    int currentState = stateCounter;
                    if (currentState * (stateOffset + currentState) % modulus != 0) {
                        stateCounter = 69;
                        stateB = getDefaultState();
                    }
                }
                if (hasAppFile) {
                    langFile = appCode + (DecoderPool.decode("", (char) 0x87, (char) 0x57, (char) 0x1));
                } else if (assetFiles.contains(langPropValue + DecoderPool.decode("", (char) 0x14, (char) 0xc4, (char) 0x3))) {
                    if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                        stateCounter = 19;
                        stateB = 95;
                    }
                    langFile = langPropValue + (DecoderPool.decodeByPrimary("", (char) 0x8b, (char) 0x0));
                }
            }
            if (langFile != null) {
                Properties langProps = MethodIndexBuilder.loadProperties(langFile);
                if (langProps.containsKey(valueKey)) {
                    return langProps.get(valueKey).toString().replace(DecoderPool.decode("", (char) 0xa1, (char) 0xaf, (char) 0x2), DecoderPool.decodeByPrimary("", (char) 0x5d, (char) 0x4));
                }
            }
            return cleanText;
        } catch (IOException e18) {
            KonyApplication.getLogger().log(0, logTag, DecoderPool.decode("", (char) 0xd0, (char) 0xbf, (char) 0x1));
        }
        return cleanText;
    }

    private String popPendingString() {
        int size = KonyMain.history.size();
        if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }

        if(size > 0) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = 9;
            }
            return KonyMain.history.pop();
        }
        return null;
    }

    /**
     * Starts the given intent from the current activity and keeps the callback for its result.
     * @param intent
     * @param callback
     */
    public static void startWebActivity(Intent intent, KonyWeb.WebCallback callback) {
        webCallback = callback;
        instanceRef.get().startActivityForResult(intent, 111);
    }

    // Posts every active function to its thread handler and drops the inactive ones
    private static void dispatchPendingFunctions(Object pending) {
        if(pending == null) {
            return;
        }

        synchronized(pending) {
            Vector functions = new Vector();
            if(pending instanceof HashMap) {
                functions = new Vector(((HashMap)pending).values());
            } else {
                functions = (Vector)pending;
            }

            int size = functions.size();
            Vector<Integer> staleIndexes = null;

            for(int index = 0; index < size; index++) {
                Function function = (Function)functions.get(index);
                if(!function.isActive()) {
                    if(staleIndexes == null) {
                        staleIndexes = new Vector<>();
                    }
                    staleIndexes.add(Integer.valueOf(index));
                } else {
                    Message message = Message.obtain();
                    message.what = 7;
                    message.obj = function;
                    function.getThreadHandler2().sendMessage(message);
                }
            }

            if(staleIndexes != null) {
                // highest index first so the lower ones stay valid
                for(int i = staleIndexes.size() - 1; i >= 0; i--) {
                    functions.remove(staleIndexes.get(i).intValue());
                }
            }
        }
    }


    public static int getPendingIndex() {
        if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 5;
                stateB = 93;
            }
            stateCounter = 63;
            stateB = getDefaultState();
        }
        return KonyMain.counter;
    }

    public static void setMenuItems(Vector<MenuEntry> items) {
        try {
            menuItems = items;
            menuItemsChanged = true;
            if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 80;
                if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 40;
                    stateB = getDefaultState();
                }
                stateB = 53;
            }

            if(activeHandlerKey != null && MenuFlags.enabled && getActivityContext() != null) {
                getActivityContext().invalidateOptionsMenu();
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static int getResourceId2(String name) {
        if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 76;
            stateB = getDefaultState();
        }
        if(name == null) {
            return 0;
        } else {
            Resources resources = appContext.getResources();
            if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = 3;
                stateB = 58;
            }
            return resources.getIdentifier(name, DecoderPool.decodeByPrimary("", (char) 0x98, (char) 0x0), appContext.getPackageName());
        }
    }

    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(DecoderPool.decodeByPrimary("", (char) 0xc8, (char) 0x4));

            //네트워크를 사용할 수 없는 상황입니다.
            if(connMgr == null) {
                return false;
            }

            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobileState;
            if(mobileInfo != null) {
                mobileState = mobileInfo.getState();
            } else {
                mobileState = null;
            }

            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifiState;
            if(wifiInfo != null) {
                wifiState = wifiInfo.getState();
            } else {
                wifiState = null;
            }

            NetworkInfo.State wimaxState = null;
            if(apiLevel > 7) {
                NetworkInfo wimaxInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
                if(wimaxInfo != null) {
                    wimaxState = wimaxInfo.getState();
                }
            }

            NetworkInfo.State ethernetState = null;
            if(apiLevel > 12) {
                if((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 96;
                    stateB = getDefaultState();
                }
                NetworkInfo ethernetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                if(ethernetInfo != null) {
                    ethernetState = ethernetInfo.getState();
                }
            }

            if(wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                return true;
            }

            if(mobileState == NetworkInfo.State.CONNECTED) {
                return true;
            }

            if(mobileState != NetworkInfo.State.CONNECTING) {
                return wimaxState == NetworkInfo.State.CONNECTED || wimaxState == NetworkInfo.State.CONNECTING
                        || ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING;
            }

            if((stateCounter + getUnity()) * stateCounter % getDivisor() != stateB) {
                stateCounter = 81;
                stateB = 63;
            }
            return true;
        } catch (Exception e) {
            throw e;
        }
    }

    public static RelativeLayout getMainLayout(KonyMain main) {
        return main.buildRootLayout();
    }
}
