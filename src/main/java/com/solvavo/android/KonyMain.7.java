package com.solvavo.android;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;
import app.tables.WidgetBridge;
import app.tables.DecoderPool;
import app.tables.RuntimeProbe;
import tables.NameDecoder;
import app.tables.SensorListener;
import app.tables.FunctionRegistry;
import tables.Logger;
import app.tables.LocalNotificationManager;
import tables.DrawerHelper;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,
		ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
	// guardModulus, guardIncrement, guardSeed and guardExpected feed the integrity checks spread through the class
	public static int guardModulus;
	private static Handler mainHandler;
	private static WidgetBridge bridge;
	public static int guardIncrement;
	private static String logTag;
	private static WeakReference<KonyMain> activityRef;
	public static Context appContext;
	public static int launchMode;
	public static Stack<String> history;
	private static Vector<Function> pendingFunctions;
	private static Vector<Function> pendingFunctions2;
	private static HashMap<String, Function> functionMap;
	private static Function onBackFunction;
	private static Function callback;
	public static int apiLevel;
	private static DrawerHelper drawerHelper;
	public static int guardSeed;
	public static int guardExpected;
	public static boolean flagEnabled;

	public static boolean handleSecureSetting() {
		int seed = guardSeed;
		if (seed * (guardIncrement + seed) % guardModulus != 0) {
			guardSeed = nextGuardSeed();
			guardExpected = nextGuardSeed();
		}
		String status =
				Settings.Secure.getString(appContext.getContentResolver(), DecoderPool.decode("", '&', '\u0005'));
		if (status != null) {
			Logger logger = KonyApplication.getKonyLogger();
			logger.log(1,
					logTag, DecoderPool.decodeShifted("", '&', '\f', '\u0003') + status);
			return true;
		}
		return false;
	}

	public static void postDelayed2(Runnable r, String s, long millis) {
		mainHandler.postDelayed(r, millis);
	}

	public static void setCallback(Function f) {
		if ((guardSeed + getGuardIncrement()) * guardSeed % guardModulus != guardExpected) {
			guardSeed = nextGuardSeed();
			guardExpected = 34;
		}
		callback = f;
		if ((nextGuardSeed() + guardIncrement) * nextGuardSeed() % guardModulus != guardExpected) {
			guardSeed = 20;
			guardExpected = 79;
		}
	}

	public static WidgetBridge getBridge() {
		if ((nextGuardSeed() + getGuardIncrement()) * nextGuardSeed() % guardModulus != guardExpected) {
			guardSeed = 5;
			guardExpected = 71;
		}
		return bridge;
	}

	public static void dispatchTrimMemory(int trimLevel) {
		int mode = launchMode;
		if ((guardSeed + guardIncrement) * guardSeed % getGuardModulus() != getGuardExpected()) {
			guardSeed = 16;
			guardExpected = 57;
		}
		if (mode != 1) {
			return;
		}
		if (onBackFunction == null && functionMap.size() <= 0) {
			return;
		}

		boolean shouldNotify = true;
		if (apiLevel >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (trimLevel == TRIM_MEMORY_COMPLETE) {
				trimLevel = KonyApplication.KONY_TRIM_MEMORY_COMPLETE;
			} else if (trimLevel == TRIM_MEMORY_MODERATE) {
				trimLevel = KonyApplication.KONY_TRIM_MEMORY_MODERATE;
			} else {
				shouldNotify = false;
				if (apiLevel >= Build.VERSION_CODES.JELLY_BEAN) {
					int seed = guardSeed;
					if (seed * (guardIncrement + seed) % guardModulus != 0) {
						guardSeed = 41;
						guardExpected = nextGuardSeed();
					}
					if (trimLevel == TRIM_MEMORY_RUNNING_CRITICAL) {
						trimLevel = KonyApplication.KONY_TRIM_MEMORY_RUNNING_CRITICAL;
						shouldNotify = true;
					} else if (trimLevel == TRIM_MEMORY_RUNNING_LOW) {
						trimLevel = KonyApplication.KONY_TRIM_MEMORY_RUNNING_LOW;
						shouldNotify = true;
					} else if (trimLevel == TRIM_MEMORY_RUNNING_MODERATE) {
						trimLevel = KonyApplication.KONY_TRIM_MEMORY_RUNNING_MODERATE;
						shouldNotify = true;
					}
				}
			}
		}
		if (shouldNotify) {
			notifyFunctions(trimLevel, onBackFunction);
			notifyFunctions(trimLevel, functionMap);
		}
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static boolean openUri2(String uriStr) {
		try {
			int seed = guardSeed;
			int product = seed * (guardIncrement + seed);
			if (product % getGuardModulus() != 0) {
				guardSeed = nextGuardSeed();
				guardExpected = 86;
			}
			Method m = RuntimeProbe.class.getMethod(NameDecoder.decodeName("", '\u009a', '\u0003'));
			try {
				m.invoke(null, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			int intentId = Intent.FLAG_ACTIVITY_NEW_TASK;

			try {
				Intent i = new Intent(DecoderPool.decode("", '4', '\0'));
				if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardExpected) {
					guardSeed = 5;
					guardExpected = 64;
				}

				Uri uri = Uri.parse(uriStr);
				if (uriStr.trim().startsWith(DecoderPool.decode("", '\u008d', '\u0001'))) {
					i.setData(uri);
				} else {
					i.setDataAndType(uri,
							DecoderPool.decode("", 'J', '\u0002'));
				}
				if (activityRef != null) {
					KonyMain activity = activityRef.get();
					activity.startActivity(i);
				} else {
					i.setFlags(intentId);
					appContext.startActivity(i);
				}
				return true;
			} catch (ActivityNotFoundException e) {
				KonyApplication.getKonyLogger().log(0,
						logTag, "" + e.getMessage());
				return false;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private void dispatchIntentExtras(Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			String s = DecoderPool.decode("", 'p', '\u0003');
			if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardExpected) {
				guardSeed = 24;
				guardExpected = 66;
			}
			String from = bundle.getString(s);
			String body = bundle.getString(DecoderPool.decode("", '\u00e9', '\u0001'));
			int seed = guardSeed;
			if (seed * (guardIncrement + seed) % guardModulus != 0) {
				guardSeed = nextGuardSeed();
				guardExpected = nextGuardSeed();
			}
			String title = bundle.getString(DecoderPool.decode("", '@', '\u0004'));
			LuaTable table = new LuaTable();
			table.setTable(DecoderPool.decodeShifted("", '\u00b2', '\u009d', '\u0002'), from);
			String bodyTxt = DecoderPool.decode("", '\u00e0', '\0');
			table.setTable(bodyTxt, body);
			table.setTable(DecoderPool.decodeShifted("", '\u00ea', '6', '\0'), title);

			if (launchMode == 1 && flagEnabled) {
				LocalNotificationManager.dispatchOnlineCallback(table);
			} else {
				LocalNotificationManager.queueOfflineNotification(table);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static boolean isInitialized() {
		FunctionRegistry.initialize();
		if (FunctionRegistry.entries.get(1) == null) {
			int remainder = (guardSeed + guardIncrement) * guardSeed % guardModulus;
			int expected = guardExpected;
			int seed = guardSeed;
			if (seed * (guardIncrement + seed) % guardModulus != 0) {
				guardSeed = 88;
				guardExpected = nextGuardSeed();
			}
			if (remainder != expected) {
				guardSeed = nextGuardSeed();
				guardExpected = nextGuardSeed();
			}
			return false;
		} else {
			return true;
		}
	}

	public static void resetState() {
		try {
			if (history != null) {
				history.clear();
			}
			pendingFunctions = null;
			pendingFunctions2 = null;
			onBackFunction = null;
			int product = (guardSeed + guardIncrement) * guardSeed;
			int modulus = getGuardModulus();
			if ((guardSeed + guardIncrement) * guardSeed % guardModulus != guardExpected) {
				guardSeed = nextGuardSeed();
				guardExpected = nextGuardSeed();
			}
			int remainder = product % modulus;
			int expected = guardExpected;
			if (remainder != expected) {
				guardSeed = 97;
				guardExpected = 40;
			}
			callback = null;
			drawerHelper.attach(null);
			drawerHelper = new DrawerHelper(getActivityHandler());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static void setBridge(WidgetBridge b) {
		bridge = b;
	}
}
