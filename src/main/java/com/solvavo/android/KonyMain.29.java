package com.solvavo.android;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.heapanalytics.android.internal.HeapInternal;
import com.solvavo.api.service.KonyLocalService;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Vector;
import app.tables.AppConfig;
import app.tables.DecoderPool;
import app.tables.LifeCycleDispatcher;
import app.tables.ReflectiveStartup;
import app.tables.NameCodec;
import app.tables.SensorListener;
import app.tables.ActiveSession;
import app.tables.ActionBarController;
import app.tables.Logger;
import app.tables.MenuEntry;
import app.tables.Analytics;
import app.tables.AnalyticsHolder;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    public static Context appContext;

    public static int stateOffset;

    public static int stateB;

    public static int stateCounter;

    public static int exitCode;

    private int contentWidth;

    private static ActiveSession activeSession;

    private static HashMap<String, Function> actionFunctions;

    private static Function callbackFunction;

    private static Vector<MenuEntry> menuEntries;

    private static String logTag;

    public static boolean isSplashVisible;

    private AppConfig appConfig = null;

    public static int modulus;

    private int dateMonth;

    @Override
    public Dialog onCreateDialog(int i) {
        switch (i) {
            case 999:
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle(DecoderPool.decodeByPrimary("", '\u0088', '\0'));
                progressDialog.setMessage(DecoderPool.decode("", '\u00d1', 'I', '\0'));
                if ((stateCounter + stateOffset) * stateCounter % modulus != getExpectedState()) {
                    stateCounter = 37;
                    stateB = getDefaultState();
                }
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    stateCounter = 34;
                    stateB = getDefaultState();
                }
                progressDialog.setIndeterminate(true);
                return progressDialog;
            default:
                return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        preparePreviewOptionsMenu(menu);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 38;
            stateB = 48;
        }
        if (!ActionBarController.enabled) {
            return onCreateOptionsMenu;
        }
        if (this.appConfig == null) {
            return true;
        }
        return prepareMenuItems(menu);
    }

    @Override
    public void onDestroy() {
        int i = 5;
        releaseOnDestroy();
        if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 79;
        }
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u00b0', '\0'));
        super.onDestroy();
        if (!KonyApplication.isRootCheckPassed()) {
            if (isSplashVisible) {
                while (true) {
                    try {
                        // Always throws, so the loop ends on its first pass.
                        i /= 0;
                    } catch (Exception e) {
                        stateCounter = getDefaultState();
                        stopService(new Intent(this, KonyLocalService.class));
                        isSplashVisible = false;
                        break;
                    }
                    if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                        if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                            stateCounter = getDefaultState();
                            stateB = getDefaultState();
                        }
                        stateCounter = getDefaultState();
                        stateB = 85;
                    }
                }
            }
            LifeCycleDispatcher.dispatchDestroy();
            exitCode = 0;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!(activeSession == null || menuEntries == null)) {
            int i = 0;
            while (i < menuEntries.size()) {
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    stateCounter = 87;
                    stateB = getDefaultState();
                }
                MenuEntry menuEntry = menuEntries.elementAt(i);
                if (menuItem.getItemId() == menuEntry.getEntryId().hashCode()) {
                    activeSession.selectEntry(menuEntry);
                    return true;
                }
                i++;
                if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                    stateCounter = 62;
                    stateB = getDefaultState();
                }
            }
        }
        return false;
    }

    @Override
    public void onMultiWindowModeChanged(boolean z) {
        super.onMultiWindowModeChanged(z);
        notifyConfigChanged(z, null, callbackFunction);
        HashMap<String, Function> hashMap = actionFunctions;
        if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
            stateCounter = 29;
            stateB = 0;
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = 48;
            }
        }
        notifyConfigChanged(z, null, hashMap);
    }

    @Override
    public void onMultiWindowModeChanged(boolean z, Configuration configuration) {
        notifyConfigChanged(z, configuration, callbackFunction);
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 3;
            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 64;
            }
        }
        HashMap<String, Function> hashMap = actionFunctions;
        notifyConfigChanged(z, configuration, hashMap);
    }

    @Override
    public void onNewIntent(Intent intent) {
        try {
            try {
                ReflectiveStartup.class.getMethod(NameCodec.decodeName("", '\u0093', '\u0005'), new Class[0]).invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (!KonyApplication.isRootCheckPassed()) {
                handleIntent(intent, false);
                LifeCycleDispatcher.dispatchNewIntent(intent);
                if ((stateCounter + stateOffset) * stateCounter % modulus == stateB) {
                    return;
                }
                if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                    stateCounter = 59;
                    stateB = 47;
                }
                stateCounter = 37;
                stateB = getDefaultState();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, menuItem);
        if (menuItem == null) {
            return false;
        }
        if (!this.appConfig.isNavigationEnabled() || !getDrawerToggle().isDrawerIndicatorEnabled()) {
            if (menuItem.getItemId() != android.R.id.home) {
                return false;
            }
            this.appConfig.navigateUp();
            return true;
        } else if (this.appConfig.isTopLevel()) {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            this.appConfig.toggleDrawer();
            int defaultState = getDefaultState();
            if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 43;
            }
            return true;
        } else {
            this.appConfig.goBack();
            return true;
        }
    }

    @Override
    public void onPause() {
        try {
            try {
                ReflectiveStartup.class.getMethod(NameCodec.decodeName("", '\u00d6', '\u0005'), new Class[0]).invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (appContext != null && !KonyApplication.isRootCheckPassed()) {
                Logger logger = KonyApplication.getKonyLogger();
                if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                    stateCounter = 71;
                    stateB = 26;
                }
                logger.log(0, logTag, DecoderPool.decodeByPrimary("", '\u00e0', '\u0004'));
                Analytics analytics = AnalyticsHolder.analytics;
                if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                    if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                        stateCounter = getDefaultState();
                        stateB = getDefaultState();
                    }
                    stateCounter = getDefaultState();
                    stateB = 90;
                }
                if (analytics != null) {
                    AnalyticsHolder.analytics.flush();
                }
                releaseAll();
                super.onPause();
                LifeCycleDispatcher.dispatchPause();
                return;
            }
            super.onPause();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPrepareDialog(int i, Dialog dialog) {
        if (i == 777) {
            ((TimePickerDialog) dialog).updateTime(this.dateMonth, this.contentWidth);
            if ((stateCounter + stateOffset) * stateCounter % getDivisor() == stateB) {
                return;
            }
            if ((stateCounter * (stateOffset + stateCounter)) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 75;
            }
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
    }

}
