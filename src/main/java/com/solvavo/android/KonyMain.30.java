package com.solvavo.android;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.api.ui.KonyCordovaWeb;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.search.SearchDataAdapter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.tables.ActionBarController;
import app.tables.ActionRunner;
import app.tables.DebugGuard;
import app.tables.DebugLog;
import app.tables.DecoderPool;
import app.tables.ExternalLinkOpener;
import app.tables.FeatureFlags;
import app.tables.LifeCycleDispatcher;
import tables.MethodNames;
import app.tables.ReflectiveStartup;
import app.tables.SensorListener;
import org.apache.cordova.CordovaInterfaceImpl;
import org.json.JSONException;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
	private static String logTag;
	public static boolean isOffline;
    private VideoView videoView;
    private int videoPosition = -1;
    public static String activeHandlerKey;
	public static int stateOffset;
	public static int modulus;
	public static int stateCounter;

	public static int stateB;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean hasState = super.onPrepareOptionsMenu(menu);
		if (!ActionBarController.enabled) {
			hasState = prepareMenuItems(menu);
		}

		int stateTemp = (stateCounter + stateOffset) * stateCounter;
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = getDefaultState();
			stateB = getDefaultState();
		}
		if (stateTemp % modulus != stateB) {
			stateCounter = getDefaultState();
			stateB = 47;
		}

		return hasState;
	}

	// Invoked incase of user permissions success or failure
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DebugLog.handlePermissionResult(requestCode, permissions, grantResults);
        if (!isWorkerClassAvailable()) return;
        if (KonyCordovaWeb.cordovaInterface != null) {
            try {
                ((CordovaInterfaceImpl) KonyCordovaWeb.cordovaInterface)
                        .onRequestPermissionResult(requestCode, permissions, grantResults);
                return;
            } catch (JSONException e) {
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = 63;
					stateB = getDefaultState();
				}
				KonyApplication.getKonyLogger()
						.log(0, logTag, DecoderPool.decode("", 'T', '\u0001'));
                KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = getDefaultState();
					stateB = getDefaultState();
				}
            }
        }
    }

	/**
	 * called when the stopped activity is started again
	 */
	@Override
	public void onRestart() {
		if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
			stateCounter = getDefaultState();
			int localState = getDefaultState();
			if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = getDefaultState();
					stateB = 9;
				}
				stateCounter = 89;
				stateB = 7;
				if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
					stateCounter = getDefaultState();
					stateB = getDefaultState();
				}
			}
			stateB = localState;
		}
		super.onRestart();
		checkLocale();

		// Initialize feature flags
        try {
            FeatureFlags.initialize();
        } catch (NoClassDefFoundError e) {
            // Ignore - class not available
        }

		LifeCycleDispatcher.dispatchRestart();
	}

	@Override
	public void onResume() {
		try {
			if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
			// The guard is looked up and called reflectively; its own exceptions are rethrown unwrapped
			Method guard = DebugGuard.class
					.getMethod(MethodNames.decodeWithKey("", '\u00e4', ' ', '\u0001'));
			try {
				guard.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			super.onResume();
			if (!KonyApplication.isRootDetectionPending) {
				resumeApp();

				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = 48;
					stateB = 0;
				}
			}

			if (videoView != null && videoPosition != -1) {
				videoView.seekTo(videoPosition);
				videoView.start();
				if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
					stateCounter = 58;
					stateB = 15;
				}

				videoPosition = 0;
			}

			ActionRunner.getInstance().runPendingActions();

			if ((stateCounter + getUnity()) * stateCounter % modulus != getDefaultState2()) {
				stateCounter = getDefaultState();
				stateB = 48;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * save any states to bundle that you want to restore
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
			stateCounter = getDefaultState();
			int localState = getDefaultState();

			stateB = localState;
			if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
				stateCounter = getDefaultState();
				stateB = getDefaultState();
			}
		}
		KonyApplication.getKonyLogger()
				.log(0, logTag, DecoderPool.decodeWithKey("", 'q', 'f', '\u0002'));
		super.onSaveInstanceState(outState);

	}

	// On search request
	@Override
	public boolean onSearchRequested() {
		if (activeHandlerKey != null &&
				ExternalLinkOpener.forKey(activeHandlerKey)
						.isAvailable()) {
			SearchDataAdapter.getInstance().raiseOnSelectCallback();

			if ((stateCounter + stateOffset) * stateCounter % getDivisor() != stateB) {
				stateCounter = 80;
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = getDefaultState();
					stateB = 90;
				}
				stateB = 4;
			}
			return super.onSearchRequested();
		}
		return false;
	}

	@Override
	public void onStart() {
		try {
			// The startup hook is looked up and called reflectively; its own exceptions are rethrown unwrapped
			Method startup = ReflectiveStartup.class
					.getMethod(MethodNames.decode("", 'q', '\u0004'));
			try {
				startup.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}

			int stateTemp = (stateCounter + stateOffset) * stateCounter % modulus;
			int previousStateB = stateB;
			int localState = getDefaultState();
			if (localState * (stateOffset + localState) % modulus != 0) {
				stateCounter = getDefaultState();
				stateB = 74;
			}
			if (stateTemp != previousStateB) {
				if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
					stateCounter = 54;
					stateB = 4;
				}
				stateCounter = 36;
				stateB = getDefaultState();
			}

			isOffline = true;
			super.onStart();

			if (!KonyApplication.isRootDetectionPending) {
				startApp();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

}
