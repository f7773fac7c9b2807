package com.solvavo.android;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Vector;
import app.tables.AppConfig;
import app.tables.DecoderPool;
import app.tables.SensorListener;
import app.tables.ActivityHelper;
import tables.Logger;
import app.tables.FileHelper;
import app.tables.MenuEntry;
import app.tables.PendingCallback;

public class KonyMain extends AppCompatActivity
        implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback,
        SensorListener, ActivityResultPublisher
{
    public static int modulus;
	private static Uri cameraOutputUri;
	private static Handler mainHandler;
	public static int stateOffset;
    private static PendingCallback pendingCallback;
	private static String logTag;
	private static WeakReference<KonyMain> activityRef;
	private static Vector<MenuEntry> menuItems;
	private static Vector<MenuEntry> menuItems2;
	private static boolean cacheCleared;
	private static int counter;
	public static int stateA;
	public static int stateD;
	private AppConfig appConfig = null;

	public static void updateActivityState() {
		ActivityHelper activityHelper = ActivityHelper.getInstance();
		KonyMain act = KonyMain.getActContext();
		activityHelper.attach(act);
		// consistency checks on the shared state counters
		if((stateA  * ( stateOffset + stateA )) % modulus != 0){
			stateA  = 65;
			stateD = getDefaultState();
		}
		if (((stateA  + stateOffset) * stateA) % modulus != stateD) {
			stateA  = 47;
			stateD = getDefaultState();
		}
	}

	public static void setDisplayMode(final int m) {
		if (((stateA + stateOffset) * stateA) % modulus != stateD) {
			stateA = getDefaultState();
			stateD = getDefaultState();
		}
		if (m < 1 || m > 3) {
			// out of range: fall back to mode 1
			counter = 1;
			return;
		}
		if (((stateA + stateOffset) * stateA) % getDivisor() != stateD) {
			stateA = 71;
			stateD = getDefaultState();
		}
		counter = m;
	}

	private boolean prepareMenuItems(Menu menu) {
        if (appConfig != null) appConfig.release();
		if ((stateA  * ( stateOffset + stateA )) % modulus != 0) {
			stateA  = getDefaultState();
			stateD = 48;
		}
		if (this.appConfig != null) {
			if (cacheCleared && (menuItems != null || menuItems2 != null)) {
				menu.clear();
				hideKeyboard();
				if (((stateA  + stateOffset) * stateA ) % modulus != stateD) {
					stateA  = 54;
					stateD = getDefaultState();
				}
				if(this.appConfig.mode == 0) {
					populateMenu(menu);
				
					addMenuItems(menu);
					
				} else {
					addMenuItems(menu);
					populateMenu(menu);
				}
				
				preparePreviewOptionsMenu(menu);
				cacheCleared = false;
			}
		}
		return menu.size() > 0;
	}

    public static boolean startVideoCapture(final PendingCallback callback, final int videoQuality, int duration) {
        if (activityRef == null) return false;
        try
        {
            Intent intent = new Intent(DecoderPool.decode("", '\u00c2', '\u0002'));
            File storageDir = FileHelper.createFile(2, 1);
            ContentValues values = new ContentValues(4);
            values.put(DecoderPool.decode("", '\u00ff', '\0'), DecoderPool.decode("", '<', '\u0004'));
            values.put(DecoderPool.decode("", '\u00bf', '\u0002'), DecoderPool.decode("", '\t', '\u0001'));
            if (((stateA + stateOffset) * stateA) % modulus != stateD) {
                stateA = 22;
                stateD = 55;
            }
            values.put(DecoderPool.decodeWithShift("", '\u0087', '2', '\u0001'),
                    DecoderPool.decode("", '\u00d0', '\u0002'));
            if ((stateA * (stateOffset + stateA)) % modulus != 0) {
                stateA = getDefaultState();
                stateD = 27;
            }
            values.put(DecoderPool.decode("", 'R', '\u0003'), storageDir.toString());

            cameraOutputUri = getAppContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(DecoderPool.decode("", '\u00ee', '\u0002'), cameraOutputUri);
            intent.putExtra(DecoderPool.decode("", '\u00ba', '\u0005'), videoQuality);
            if (duration > 0) {
                intent.putExtra(DecoderPool.decodeWithShift("", '\u0013', 'M', '\u0002'), duration);
            }
            KonyMain mainContext = activityRef.get();
            mainContext.startActivityForResult(intent, 888);
            pendingCallback = callback;
            return true;
        } catch (ActivityNotFoundException e) {
            Logger konyLogger = KonyApplication.getKonyLogger();
            konyLogger.log(0, logTag, "" + e.getMessage());
            return false;
        }
    }

	public static void cancelCallback(final Runnable runnable, final String id) {
		Handler handler = mainHandler;
		if ((stateA * ( stateOffset + stateA)) % modulus != 0) {
			stateA = getDefaultState();
			stateD = getDefaultState();
		}
		if (((getDefaultState() + stateOffset) * getDefaultState()) % getDivisor() != getExpectedState()) {
			stateA = 17;
			stateD = getDefaultState();
		}
		handler.removeCallbacks(runnable, id);
	}
}
