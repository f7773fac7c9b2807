package com.solvavo.android;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.animation.Animation;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Vector;
import app.tables.AppConfig;
import app.tables.DecoderPool;
import app.tables.EventReset;
import app.tables.RequestHandler;
import app.tables.SensorListener;

public class KonyMain extends AppCompatActivity
		implements MenuItem.OnMenuItemClickListener,
		ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

	// State counters that are mixed and rewritten by consistency checks across the class
	public static int modulus;
	public static int stateOffset;
	public static int stateCounter;
	public static int stateB;

	private static Runnable pendingRunnable;
	private static String sessionTag;
	private static WeakReference<KonyMain> activityRef;
	private static HashMap<String, Function> eventFunctions;
	private static HashMap<String, Function> callbackFunctions;
	private static int counter;
	private static int appType;
	public static volatile boolean initDone;
	public static boolean hasPendingTables;
	public static boolean clearPending;
	private static long startTime2;
	private static boolean canTransition;
	private static long delayMillis;
	private static boolean delayCancelled;
	private float scale;
	private Animation animation2;
	private Vector<RequestHandler> listeners;
	private int dateYear;
	
	public static String getSessionTag() {
		String currentTag = sessionTag;
		if ((KonyMain.stateCounter+KonyMain.stateOffset)*KonyMain.stateCounter%KonyMain.modulus != KonyMain.stateB) {
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = 10;
		}
		return currentTag;
	}
	
	public static int getDefaultState2() {
		return 0;
	}
	
	public static float getScale(KonyMain main) {
		float currentScale = main.scale;
		int current = KonyMain.stateCounter;
		if (current * (KonyMain.stateOffset + current) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = getDefaultState();
		}
		return currentScale;
	}
	
	public static Vector getListeners(KonyMain main) {
		Vector<RequestHandler> currentListeners = main.listeners;
		int sum = KonyMain.stateCounter + KonyMain.stateOffset;
		int mixed = sum * KonyMain.stateCounter % getStateModulus();
		int current = KonyMain.stateCounter;
		if (current * (KonyMain.stateOffset + current) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 22;
			KonyMain.stateB = 70;
		}
		if (mixed != KonyMain.stateB) {
			KonyMain.stateCounter = 91;
			KonyMain.stateB = getDefaultState();
		}
		return currentListeners;
	}

	private static void runPendingTask() {
		KonyApplication.getKonyLogger().log(0, sessionTag, DecoderPool.decode("", 'D', 'U', '\u0002'));

		if (delayMillis > 0 && !canTransition
				&& SystemClock.elapsedRealtime() - startTime2 >= delayMillis) {
			canTransition = true;
			if (activityRef == null) {
				return;
			}
			AppConfig main = activityRef.get().getMainController();
			if (delayCancelled || main == null || !main.isReady()) {
				return;
			}
			EventReset.reset();
			if (pendingRunnable != null) {
				pendingRunnable.run();
				if ((getDefaultState()+KonyMain.stateOffset)*getDefaultState()%KonyMain.modulus != KonyMain.stateB) {
					int current = KonyMain.stateCounter;
					if (current * (KonyMain.stateOffset + current) % KonyMain.modulus != 0) {
						KonyMain.stateCounter = 62;
						KonyMain.stateB = 76;
					}
					KonyMain.stateCounter = getDefaultState();
					KonyMain.stateB = 95;
				}
			}
			delayCancelled = true;
		}
	}
	
	public static int getCounter() {
		int currentCounter = KonyMain.counter;
		if ((KonyMain.stateCounter + KonyMain.stateOffset) * KonyMain.stateCounter % KonyMain.modulus != KonyMain.stateB) {
			int state = getDefaultState();
			if (state * (KonyMain.stateOffset + state) % KonyMain.modulus != 0) {
				KonyMain.stateCounter = 50;
				KonyMain.stateB = 72;
			}
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = getDefaultState();
		}
		return currentCounter;
	}
	
	public static Animation setAnimation2(KonyMain main, Animation animation) {
		if ((KonyMain.stateCounter + KonyMain.stateOffset)*KonyMain.stateCounter%KonyMain.modulus != KonyMain.stateB) {
			KonyMain.stateCounter = 49;
			KonyMain.stateB = 85;
			if ((KonyMain.stateCounter + KonyMain.stateOffset) * KonyMain.stateCounter % KonyMain.modulus != getDefaultState2()) {
				KonyMain.stateCounter = 85;
				KonyMain.stateB = 78;
			}
		}
		main.animation2 = animation;
		return animation;
	}

	public static void registerFunctions(LuaTable table) {
		Object[] keys = table.getKeys();
		if (keys != null) {
			for (Object key : keys) {
				Object value = table.getTable(key);
				if (value instanceof LuaTable) {
					LuaTable functionsTable = (LuaTable) value;
					Object[] functionsKeys = functionsTable.getKeys();
					if (functionsKeys != null) {
						for (Object functionKey : functionsKeys) {
							Object function = functionsTable.getTable(functionKey);
							if (function instanceof Function) {
								HashMap<String, Function> functionsMap = getFunctionMap(key);
								if (functionsMap != null) {

									// check if function should be executed right away
									synchronized (functionsMap) {
										if (key.equals(DecoderPool.decodeByPrimary("", '\u00ef', '\u0002')) && initDone) {
											if (((Function) function).isHandlerReady()) {
												Message msg = null;
												if (Thread.currentThread() == getHandler().getLooper().getThread()) {
													try {
														((Function) function).execute(new Object[0]);
													} catch (Exception e) {
														// event exception, ignore it
													}
												} else {
													msg = Message.obtain();
													msg.what = 7;
													msg.obj = function;
													((Function) function).getThreadHandler2().sendMessage(msg);
												}
											}
											continue;
										}
										if (functionsMap.get(functionKey) != null) {
											throw new LuaError(101, DecoderPool.decode("", 'x', 'Q', '\0'), key + DecoderPool.decode("", '\u001c', '\u00d0', '\0') + functionKey + DecoderPool.decodeByPrimary("", '[', '\0'));
										}
										// register function
										functionsMap.put((String) functionKey, (Function) function);
									}
								}
							}
						}
					}
				}
			}
		}
		if (clearPending) {
			dispatchPendingFunctions(eventFunctions);
		}
		if (hasPendingTables) {
			dispatchPendingFunctions(callbackFunctions);
		}
	}

	public static boolean isFinished() {
		int state = getDefaultState();
		if (state * (getStateOffset() + state) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 87;
			KonyMain.stateB = 60;
		}
		return canTransition;
	}
	
	public static int setIndex2(KonyMain main, int value) {
		main.dateYear = value;
		return value;
	}

	public static KonyMain getActContext() {
		if (activityRef != null) {
			return activityRef.get();
		}
		int current = KonyMain.stateCounter;
		if (current * (KonyMain.stateOffset + current) % KonyMain.modulus == 0) {
			return null;
		}
		KonyMain.stateCounter = 18;
		KonyMain.stateB = 46;
		int updated = KonyMain.stateCounter;
		if (updated * (KonyMain.stateOffset + updated) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = getDefaultState();
			KonyMain.stateB = getDefaultState();
		}
		return null;
	}
	
	public static KonyMain getActivityContext() {
		if (activityRef == null) {
			return null;
		}
		int state = getDefaultState();
		if (state * (KonyMain.stateOffset + state) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 42;
			KonyMain.stateB = 99;
		}
		return activityRef.get();
	}
	
	public static Context getAppContext() {
		Context appContext = KonyApplication.getAppContext();
		int sum = KonyMain.stateCounter + KonyMain.stateOffset;
		int current = KonyMain.stateCounter;
		int checked = KonyMain.stateCounter;
		if (checked * (KonyMain.stateOffset + checked) % KonyMain.modulus != 0) {
			KonyMain.stateCounter = 84;
			KonyMain.stateB = getDefaultState();
		}
		if (sum * current % KonyMain.modulus != KonyMain.stateB) {
			KonyMain.stateCounter = 26;
			KonyMain.stateB = 62;
		}
		return appContext;
	}

	public static int getAppType() {
		int currentType = KonyMain.appType;
		if ((KonyMain.stateCounter+KonyMain.stateOffset)*KonyMain.stateCounter%KonyMain.modulus != getDefaultState2()) {
			if ((KonyMain.stateCounter + KonyMain.stateOffset) * KonyMain.stateCounter % KonyMain.modulus != KonyMain.stateB) {
				KonyMain.stateCounter = getDefaultState();
				KonyMain.stateB = getDefaultState();
			}
			KonyMain.stateCounter = 28;
			KonyMain.stateB = 94;
		}
		return currentType;
	}
	
}
