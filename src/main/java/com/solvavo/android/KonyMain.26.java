package com.solvavo.android;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.solvavo.api.ui.KonyCordovaWeb;
import com.solvavo.api.ui.KonyWeb;
import com.solvavo.ffi.ActivityResultListener;
import com.solvavo.ffi.ActivityResultPublisher;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaInterfaceImpl;
import app.tables.DecoderPool;
import app.tables.LifeCycleDispatcher;
import app.tables.AssetBundleLoader;
import app.tables.SensorListener;
import app.tables.FileHelper;
import app.tables.ImageLoader;
import app.tables.CallbackBridge;
import app.tables.ListenerHolder;
import app.tables.ActionRunner;
import app.tables.PendingCallback;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    public static int modulus;
    private static int appType;
    private static Uri cameraImageUri;
    private static Uri cameraOutputUri;
    private static int bitmapOption;
    private static int bitmapQuality;
    private static ImageLoader fileChooserCallback2;
    private static PendingCallback pendingCallback;
    private static KonyWeb.WebCallback pendingWebCallback;
    public static Context appContext;
    public static int apiLevel;
    public static int stateOffset;
    public static int stateB;
    public static int stateCounter;
    private float animationScale;
    private static String logTag;
    private HashMap<Integer, ActivityResultListener> activityResultListeners;
    public ArrayList<ListenerHolder.NavigationItem> listeners2 = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
            stateCounter = 74;
            stateB = getDefaultState();
        }
        if (ev.getAction() == 1) {
            this.animationScale = ev.getRawY();
        }
        boolean ret = super.dispatchTouchEvent(ev);
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 94;
            stateB = 31;
        }
        return ret;
    }

    public String getDevLang() {
        if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
            stateCounter = 41;
            stateB = getDefaultState();
        }
        try {
            if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                stateCounter = getDefaultState();
                stateB = 74;
            }
            return null;
        } catch (Exception e) {
            throw e;
        }
    }

    public Bitmap getPreviewBitmap(String url) {
        try {
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
                stateCounter = getDefaultState();
                stateB = 64;
            }
            if (appType != 3) {
                return null;
            }
            Bitmap loadBitmap = AssetBundleLoader.loadBitmap(url);
            return loadBitmap;
        } catch (Exception e) {
            throw e;
        }
    }

    public InputStream getPreviewResource(String url) {
        try {
            if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                stateCounter = 8;
                stateB = 16;
            }
            int defaultState = getDefaultState();
            if (defaultState * (stateOffset + defaultState) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 88;
            }
            if (appType != 3) {
                return null;
            }
            InputStream loadBitmap = AssetBundleLoader.openScriptStream(url);
            return loadBitmap;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri imageUri;
        String type;
        super.onActivityResult(requestCode, resultCode, data);
        if (KonyApplication.isRootCheckPassed()) {
            return;
        }
        if (requestCode == 555) {
            PendingCallback pendingCallback2 = pendingCallback;
            if (pendingCallback2 != null) {
                if (resultCode == -1) {
                    if (!(cameraImageUri == null || apiLevel < 11)) {
                        ContentValues values = new ContentValues(1);
                        values.put(DecoderPool.decodeByPrimary("", 'C', '\u0001'), Integer.valueOf(FileHelper.getUriId(cameraImageUri)));
                        if (appContext != null) {
                            appContext.getContentResolver().update(cameraImageUri, values, null, null);
                        }
                    }
                    if (cameraImageUri == null && apiLevel > 3) {
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get(DecoderPool.decode("", '\u00e5', 'z', '\0'));
                        if (imageBitmap != null) {
                            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                                stateCounter = getDefaultState();
                                stateB = 77;
                            }
                            cameraImageUri = FileHelper.compressBitmap(imageBitmap, bitmapQuality, bitmapOption);
                            imageBitmap.recycle();
                        }
                    }
                    // Fall back to the URI returned in the result intent
                    if (cameraImageUri == null) {
                        cameraImageUri = data.getData();
                    }
                    if (cameraImageUri != null) {
                        pendingCallback.complete(true, cameraImageUri);
                    } else {
                        pendingCallback.complete(false, cameraImageUri);
                        if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                            stateCounter = 52;
                            stateB = getDefaultState();
                        }
                    }
                } else {
                    pendingCallback.complete(false, null);
                }
            }
        } else if (requestCode == 666) {
            ImageLoader imageLoader = fileChooserCallback2;
            if (imageLoader != null) {
                if (resultCode == -1) {
                    imageUri = data.getData();
                    type = getAppContext().getContentResolver().getType(imageUri);
                } else {
                    imageUri = null;
                    type = null;
                }
                fileChooserCallback2.handleSelection(resultCode == -1, imageUri, type, 50002);
            }
        } else if (requestCode == 888) {
            PendingCallback pendingCallback3 = pendingCallback;
            if (pendingCallback3 != null) {
                if (resultCode == -1) {
                    pendingCallback3.complete(true, cameraOutputUri);
                } else {
                    pendingCallback3.complete(false, null);
                }
            }
            cameraOutputUri = null;
        } else if (requestCode == 111) {
            KonyWeb.WebCallback webCallback = pendingWebCallback;
            if (webCallback != null) {
                webCallback.onResult(data, resultCode);
            }
        } else if (requestCode == 999) {
            for (ListenerHolder.NavigationItem listener : this.listeners2) {
                listener.handleResult(resultCode);
            }
        } else if (requestCode != 991) {
            ActionRunner.getInstance().dispatch(requestCode, resultCode, data);
            if (Build.VERSION.SDK_INT >= 29) {
                FileHelper.handleLegacyResult(requestCode, resultCode);
            }
            boolean isWorkerAvailable = isWorkerClassAvailable();
            if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
                stateCounter = 4;
                stateB = 62;
            }
            if (isWorkerAvailable && KonyCordovaWeb.cordovaInterface != null) {
                ExecutorService service = Executors.newCachedThreadPool();
                stateCounter = 8;
                if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                    stateCounter = 81;
                    stateB = getDefaultState();
                }
                service.execute(new Runnable() {
                    @Override
                    public void run() {
                        ((CordovaInterfaceImpl) KonyCordovaWeb.cordovaInterface).onActivityResult(requestCode, resultCode, data);
                    }
                });
            }
            if (this.activityResultListeners != null) {
                ActivityResultListener activityResultListener = this.activityResultListeners.get(Integer.valueOf(requestCode));
                if (activityResultListener != null) {
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeByPrimary("", '\u008d', '\u0001') + requestCode);
                    activityResultListener.onActivityResult(requestCode, resultCode, data);
                }
            }
            LifeCycleDispatcher.dispatchActivityResult(requestCode, resultCode, data);
        } else {
            // Google Pay payment result
            switch (resultCode) {
                case 0:
                    CallbackBridge.getInstance().onPaymentCancelled();
                    return;
                case 1:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                        stateCounter = 9;
                        stateB = getDefaultState();
                    }
                    CallbackBridge.getInstance().onPaymentError(status.getStatusCode());
                    return;
                case -1:
                    CallbackBridge.getInstance().onPaymentData(PaymentData.getFromIntent(data));
                    return;
                default:
                    return;
            }
        }
    }
}
