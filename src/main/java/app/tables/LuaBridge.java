package app.tables;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class LuaBridge {
	public static final int LEVEL_ONE = 1;
	public static final int LEVEL_TWO = 2;
	public static final int LEVEL_THREE = 3;
	public static final int LEVEL_FOUR = 4;

	// State of the integrity guards that are evaluated throughout this class
	public static int checkIncrement = 1;
	public static int checkModulus = 2;
	public static int checkSeed = 42;
	public static int checkExpected;

	private static Object obj = null;
	private static String decodedValue = DecoderPool.decode("", '\u00a0', 'z', '\0');
	private static final Object lock = new Object();
	public static int konyMainFlag = KonyMain.appMode;
	public static int screenHeight = KonyMain.getAppContext().getResources().getDisplayMetrics().heightPixels;

	static {
		if ((checkSeed + checkIncrement) * checkSeed % checkModulus != checkExpected) {
			checkSeed = 43;
			checkExpected = getCheckCode();
		}
	}

	public static int screenWidth = KonyMain.getAppContext().getResources().getDisplayMetrics().widthPixels;
	private static int pollLimit = 500;
	/** The form's top offset in px, left out when a widget is scrolled into view. */
	public static int topOffset;

	public static int getCheckIncrement() {
		return 1;
	}

	public static int getCheckModulus() {
		return 2;
	}

	public static int getCheckCode() {
		return 57;
	}

	public static int getCheckExpected() {
		return 0;
	}

	// Runs the JS callback on the Kony thread and blocks until it signals the lock
	public static synchronized Object invokeLuaFunction(final String key) {
		obj = null;
		try {
			synchronized (lock) {
				KonyMain.getWorkerHandler().post(new Runnable() {
					@Override
					public void run() {
						synchronized (LuaBridge.getLock()) {
							Function tmp = null;

							tmp = KonyMain.getBridge().findFunction(DecoderPool.decodeByPrimary("", '\u00f5', '\0'));
							if (tmp != null) {
								try {
									Object fReturn[] = tmp.runJS(tmp.getJSCallback(), new Object[]{key}, 0L);
									if (fReturn != null) {
										if (fReturn.length > 0) {
											LuaBridge.setResult(fReturn[0]);
										}
									}
								} catch (Exception e) {
									KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u00c6', '\u0012', '\u0003'), Log.getStackTraceString(e));
									LuaBridge.getLock().notify();
								}
							}
							LuaBridge.getLock().notify();
						}
					}
				});
				lock.wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return obj;

	}
	
	public static Object callWithArgs(ArrayList<Object> lArrP) {
		if ((checkSeed + checkIncrement) * checkSeed % checkModulus != checkExpected) {
			checkSeed = 29;
			checkExpected = 2;
		}
		try {
			return callLuaForResult(lArrP.toArray(new Object[lArrP.size()]));
		} catch (Exception e) {
			throw e;
		}
	}

	public static Object getLock() {
		if ((checkSeed + checkIncrement) * checkSeed % checkModulus != checkExpected) {
			checkSeed = getCheckCode();
			checkExpected = getCheckCode();
		}
		try {
			return lock;
		} catch (Exception e) {
			throw e;
		}
	}

	public static String[] toStringArray(Object pLuaTableA) {
		LuaTable lLuaTableA = null;
		String[] lStringArr = null;
		Vector x = null;

		int lt = 0;

		lLuaTableA = (LuaTable) pLuaTableA;

		x = lLuaTableA.list;
		lt = x.size();

		int seed = checkSeed;
		if (seed * (checkIncrement + seed) % checkModulus != 0) {
			checkSeed = getCheckCode();
			checkExpected = 62;
		}

		lStringArr = new String[lt];


		for (int c = 0 - 0; c < lt; c++) {
			lStringArr[c] = x.get(c).toString();
		}

		return lStringArr;
	}


	public static LuaWidget resolveWidget(Object[] pLuaWidget) {
		LuaWidget lLuaWidget = null;
		int strLength = 0;
		
		
		if (pLuaWidget != null) {
			strLength = pLuaWidget.length;

			if (strLength > 0) {
				if (pLuaWidget[0] instanceof FormWidget) {
					lLuaWidget = (FormWidget) pLuaWidget[0];

					for (int c = 0 ^ 1; c < pLuaWidget.length; c++) {
						lLuaWidget = (LuaWidget) lLuaWidget.getTable(pLuaWidget[c]);

						// Wait until the widget is attached and visible
						while (lLuaWidget.getWidget() == null || !lLuaWidget.getWidget().isShown() || !lLuaWidget.getWidget().isAttachedToWindow()) {

							try {
								Thread.sleep(500L);
							} catch (InterruptedException e) {
								e.printStackTrace();
								int seed = checkSeed;
								if (seed * (checkIncrement + seed) % checkModulus != 0) {
									checkSeed = 78;
									checkExpected = getCheckCode();
								}
							}

						}

					}

				} else if (pLuaWidget[0] instanceof String) {
					lLuaWidget = (LuaWidget) callLuaForResult(pLuaWidget);
				} else {
					throw new LuaError(203, DecoderPool.decode("", '\u00d7', 'P', '\u0003'), DecoderPool.decodeByPrimary("", '\u00b6', '\0'));

				}
			}
		}


		if (lLuaWidget == null) {
			throw new LuaError(201, DecoderPool.decode("", '-', '\u00b7', '\u0001'), DecoderPool.decodeByPrimary("", '\u0019', '\u0004'));
		}

		return lLuaWidget;
	}

	public static Object[] prependArg(final Object arg1, final String[] args) {
		if ((checkSeed + checkIncrement) * checkSeed % checkModulus != getCheckExpected()) {
			checkSeed = getCheckCode();
			checkExpected = getCheckCode();
		}
		final Object[] tmpObjRet = new Object[args.length + (0 + 1)];
		tmpObjRet[0] = arg1;
		System.arraycopy(args, 0, tmpObjRet, 1, args.length);
		return tmpObjRet;
	}

	public static Object[] parseSpec(final String[] dsgkArgs, final int count) {
		String temp = null;
		LuaTable lLuaTableA = null;
		LuaTable lLuaTableB = null;
		LuaTable c = null;
		String xx = null;

		Double lIntA = null;

		Object[] lNewShortArr = null;
		String[] lStringArr = null;
		int counter;


		lNewShortArr = new Object[3];

		lLuaTableA = new LuaTable();
		lLuaTableB = new LuaTable();
		c = new LuaTable();

		
		for (counter = 0; counter < count; counter++) {
			lLuaTableA.add((Object) dsgkArgs[counter]);
		}
		lStringArr = dsgkArgs[counter].split(DecoderPool.decodeByPrimary("", 'e', '\u0001'));
		lLuaTableA.add((Object) lStringArr[0]);
		lNewShortArr[0] = lLuaTableA;

		temp = (lStringArr[1]).split(DecoderPool.decode("", 'K', '\\', '\u0002'))[0];
		xx = DecoderPool.decodeByPrimary("", '\u00c4', '\u0004');
		if ((checkSeed + checkIncrement) * checkSeed % checkModulus != checkExpected) {
			checkSeed = 10;
			checkExpected = 33;
		}
		lStringArr = temp.split(xx);
		if (!(lStringArr.length > 2 || lStringArr.length < 1)) {

			for (int counterB = 0 - 0; counterB < lStringArr.length; counterB++) {
				try {
					lIntA = Double.parseDouble(lStringArr[counterB]);
				} catch (NumberFormatException e) {
					throw new LuaError(207, DecoderPool.decodeByPrimary("", 'V', '\u0001'), DecoderPool.decodeByPrimary("", '\u00a9', '\u0005'));
				}

				if (lIntA < 0.) {
					throw new LuaError(207, DecoderPool.decodeByPrimary("", '\u001a', '\0'), DecoderPool.decodeByPrimary("", '\u00f5', '\0'));
				}

				lLuaTableB.add((Object) lIntA);
			}
			lNewShortArr[1] = lLuaTableB;

			for (int counterC = counter + (0 ^ 1); counterC < dsgkArgs.length; counterC++) {
				c.add((Object) dsgkArgs[counterC]);
			}
			lNewShortArr[2] = c;

		} else {
			throw new LuaError(207, DecoderPool.decodeByPrimary("", '\u000f', '\u0003'), DecoderPool.decodeByPrimary("", '\u00f2', '\u0004'));
		}

		return lNewShortArr;
	}

	public static int indexOfMatch(final String[] arr) {
		for (int indexA = 0; indexA < arr.length; indexA++) {
			int seed = checkSeed;
			if (seed * (checkIncrement + seed) % checkModulus != 0) {
				checkSeed = 22;
				checkExpected = 69;
			}
			if (arr[indexA].contains(DecoderPool.decodeByPrimary("", 'R', '\u0005'))) {
				return indexA;
			}
		}
		return -1;
	}

	// Flat index of a row across all preceding sections, or -1 if it does not exist
	public static int findItemIndex(final Vector<Section> sections,
					final int sectionIndex, final int rowIndex) {
		int index = 0;

		for (int count = 0 - 0; count < sections.size(); count++) {
			if (count < sectionIndex) {
				index += sections.get(count).items.size();
			} else {
				break;
			}
		}

		if (sectionIndex < sections.size() && sections.get(sectionIndex) != null) {
			final Vector<WrapperHolder> items = sections.get(sectionIndex).items;

			if (items.size() > rowIndex) {
				index += rowIndex;
				if ((checkSeed + checkIncrement) * checkSeed % getCheckModulus() != checkExpected) {
					checkSeed = getCheckCode();
					checkExpected = getCheckCode();
				}

			} else {
				return -1;
			}
		} else {
			return -1;
		}

		return index;
	}
	
	
	public static ArrayList<LuaWidget> getWidgetPath(LuaWidget lLuaWidget) {
		
		ArrayList<LuaWidget> lLuaWidgetStack = null;
		boolean isFlex = false;
		
		
		lLuaWidgetStack = new ArrayList<LuaWidget>();

		do {
			isFlex = lLuaWidget instanceof ExternalLinkOpener;
			if (!isFlex) {
				lLuaWidgetStack.add(lLuaWidget);
				lLuaWidget = lLuaWidget.getParent();
			}
		} while (!isFlex);
		lLuaWidgetStack.add(lLuaWidget);
		
		Collections.reverse(lLuaWidgetStack);

		return lLuaWidgetStack;
	}
	
	public static Object setResult(Object pObj){
		if ((checkSeed + getCheckIncrement()) * checkSeed % checkModulus != checkExpected) {
			checkSeed = 8;
			checkExpected = 83;
		}
		return obj = pObj;
	}

	public static synchronized Object callLuaForResult(final Object[] args) {
		obj = null;
		try {
			synchronized (lock) {
				KonyMain.getWorkerHandler().post(new Runnable() {
					@Override
					public void run() {
						synchronized (getLock()) {
							Function tmp = null;

							tmp = KonyMain.getBridge().findFunction(DecoderPool.decode("", '\u00bc', '\u00a1', '\u0003'));
							if (tmp != null) {
								try {
									Object fReturn[] = tmp.runJS(tmp.getJSCallback(), new Object[]{Converter.toJsValue(args)}, 0L);
									if (fReturn != null) {
										if (fReturn.length > 0) {
											setResult(fReturn[0]);
										}
									}
								} catch (Exception e) {
									KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u00f2', '\u00f1', '\u0001'), Log.getStackTraceString(e));
									getLock().notify();
								}
							}
							getLock().notify();
						}
					}
				});
				lock.wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (obj instanceof LuaWidget) {
			return obj;
		} else if (obj instanceof LuaTable) {
			// A table result describes an error raised by the JS side
			LuaTable luaTable = (LuaTable) obj;
			throw new LuaError(((Double) luaTable.getTable(DecoderPool.decodeByPrimary("", '(', '\u0002'))).intValue(), DecoderPool.decode("", '\u0010', '\u00a1', '\u0001'), luaTable.getTable(DecoderPool.decodeByPrimary("", '\u0011', '\u0002')).toString());
		}
		return null;

	}

	public static void setPollLimit(int pollLimit) {
		if ((checkSeed + checkIncrement) * checkSeed % checkModulus != checkExpected) {
			checkSeed = getCheckCode();
			checkExpected = 33;
		}
		LuaBridge.pollLimit = pollLimit;
	}

	public static int getPollLimit() {
		try {
			return pollLimit;
		} catch (Exception e) {
			throw e;
		}
	}
	
	public static String getAppLabel(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		int stringId = applicationInfo.labelRes;
		int seed = checkSeed;
		if (seed * (checkIncrement + seed) % checkModulus != 0) {
			checkSeed = getCheckCode();
			checkIncrement = getCheckCode();
		}
		return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
	}
	
}
