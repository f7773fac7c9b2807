package app.tables;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import runtime.ThreadHandler;

public class NetworkLibrary implements Library, RequestHandler {

	public static final int MODE_ONE = 1;

	public static final int MODE_THREE = 3;

	public static final int MODE_ZERO = 0;

	public static final int MODE_TWO = 2;

	public static String textA;

	public static String textB;

	public static String textC;

	public static String textD;

	public static String textE;

	public static String textF;

	public static String textG;

	public static String textH;

	public static String textI;

	public static String textJ;

	public static String textK;

	public static String textL;

	public static String textM;

	public static String textN;

	public static String textO;

	public static String textP;

	public static String textQ;

	public static String textR;

	public static String textS;

	/**
	 * The METHOD_NAMES array specifies the list of methods available for this
	 * class.
	 */
	public static final String[] METHOD_NAMES;

	private Function eventCallback;

	/**
	 * The WorkerHandler instance to post messages/callbacks to lua main thread from background/worker thread
	 */
	public ThreadHandler workerHandler = null;

	private Context context;

	static {
		textN = "";
		textF = "";
		textJ = "";
		textR = "";
		textB = "";
		textL = "";
		textD = "";
		textH = "";
		textP = "";
		textM = "";
		textE = "";
		textI = "";
		textQ = "";
		textG = "";
		textK = "";
		textS = "";
		textC = "";
		textO = "";
		textA = "";
		textA = StringDecoder.decode(textA, '\u0015', '\u0002', '\u0002');
		textB = StringDecoder.decodeByPrimary(textB, 'A', '\u0004');
		textC = StringDecoder.decode(textC, '\u00dd', '[', '\u0001');
		textD = StringDecoder
				.decodeByPrimary(textD, '\u008a', '\u0001');
		textE = StringDecoder
				.decodeByPrimary(textE, ':', '\u0002');
		textF = StringDecoder
				.decodeByPrimary(textF, 'U', '\u0001');
		textG = StringDecoder
				.decodeByPrimary(textG, '\u00ff', '\0');
		textH = StringDecoder.decode(textH, '\u00d9', '\u00a5',
				'\u0001');
		textI = StringDecoder.decode(textI, '\u00e4', '\u00cc',
				'\u0002');
		textJ = StringDecoder.decode(textJ, '\u00bc', 'j',
				'\0');
		textK = StringDecoder.decode(textK, '\u0085', '\u001a',
				'\0');
		textL = StringDecoder.decode(textL, '7', 'w',
				'\u0001');
		textM = StringDecoder
				.decodeByPrimary(textM, '\u0099', '\u0002');
		textN = StringDecoder.decode(textN, '\u00f2', '+',
				'\u0002');
		textO = StringDecoder.decode(textO, '\u00f4', '/',
				'\0');
		textP = StringDecoder
				.decodeByPrimary(textP, '\u0019', '\u0003');
		textQ = StringDecoder
				.decodeByPrimary(textQ, 'J', '\u0002');
		textR = StringDecoder
				.decodeByPrimary(textR, '\u0088', '\u0001');
		textS = StringDecoder
				.decodeByPrimary(textS, '\u00a3', '\u0002');
		METHOD_NAMES = new String[] {
				StringDecoder.decodeByPrimary("", '\u0018', '\u0005'),
				StringDecoder.decodeByPrimary("", '<', '\u0003'),
				StringDecoder.decodeByPrimary("", '\u00c4', '\0'),
				StringDecoder.decodeByPrimary("", '\u0081', '\u0004'),
				StringDecoder.decodeByPrimary("", '\u00d5', '\0'),
				StringDecoder.decodeByPrimary("", '\u00c4', '\u0002'),
				StringDecoder.decode("", '\u0002', '\u00f6', '\u0002'),
				StringDecoder.decodeByPrimary("", '\u001a', '\0'),
				StringDecoder.decode("", 'l', '\u00ce', '\0'),
				StringDecoder.decode("", '\u0007', '\u00d1', '\0'),
				StringDecoder.decode("", ')', '\u008d', '\u0002'),
				StringDecoder.decode("", 'G', '\u0090', '\u0001'),
				StringDecoder.decode("", '\u00d4', '\u00b5', '\u0003'),
				StringDecoder.decode("", '\u00c7', '\u00a7', '\0'),
				StringDecoder.decode("", '\u0098', '5', '\u0002'),
				StringDecoder.decodeByPrimary("", '\'', '\u0004'),
				StringDecoder.decode("", '\u00ef', '7', '\u0003')
		};
	}

	/**
	 * @param context
	 */
	public NetworkLibrary(Context context) {
		this.context = context;
		
        this.workerHandler = KonyMain.getWorkerHandler();
	}

	public static int getBaseValue() {
		return 86;
	}

	public static int getZero() {
		return 0;
	}

	public static int getTwo() {
		return 2;
	}

	public static int getOne() {
		return 1;
	}

	/*
	 * @see com.solvavo.libintf.Library#execute(int, java.lang.Object[])
	 */
	@Override
	public final Object[] execute(int methodId, Object[] params) {
		KonyApplication.getKonyLogger().log(1,
				StringDecoder.decode("", '\u009c', 'k', '\u0001'),
				StringDecoder.decode("", '\u00df', '\u00d1', '\0') + getMethods()[methodId]);
		switch (methodId) {

		case 0: {
			if (params.length == 3) {
				((Boolean) params[2]).booleanValue();
			}
			try {
				KonyApplication.getKonyLogger().log(0,
						StringDecoder.decodeByPrimary("", '\u0096', '\u0005'),
						StringDecoder.decode("", '(', '\u009c', '\u0002') + params[0]);
				LuaTable requestTable = (LuaTable) params[1];
				Hashtable arguments = requestTable.map;
				Iterator headersIter = null;
				Object object = arguments.get(StringDecoder.decode("", '\u00bd', '$', '\u0003'));
				if (object != null) {
					headersIter = ((LuaTable) object).map.entrySet().iterator();
				}
				object = requestTable.map.get(StringDecoder.decodeByPrimary("", '\u00f4', '\u0002'));
				Hashtable entityParams = object != null ? ((LuaTable) object).map : null;
				String urlString = params[0].toString();
				WorkerManager workerManager = WorkerManager.getInstance();
				long timeTaken = System.currentTimeMillis();
				String corrId;
				if (requestTable != null
						&& urlString.contains(StringDecoder.decodeByPrimary("", '\u00b4', '\u0001'))
						&& requestTable.map.containsKey(StringDecoder.decodeByPrimary("", '\u008a', '\u0004'))) {
					corrId = requestTable.map.get(StringDecoder.decode("", '\u00fd', '\t', '\u0002')).toString();
				} else {
					corrId = urlString;
				}
				Object result;
				try {
					Object[] dataAndHeaders = workerManager.executeScript(urlString,
							requestTable.map.entrySet().iterator(), headersIter, entityParams);
					timeTaken = System.currentTimeMillis() - timeTaken;
					result = doRequest((String) dataAndHeaders[0], (HashMap<String, Object>) dataAndHeaders[1],
							null, timeTaken, corrId);
				} catch (WorkerException e) {
					KonyApplication.getKonyLogger().log(0,
							StringDecoder.decodeByPrimary("", '\u0005', '\u0003'), "" + e.getMessage());
					long elapsed = System.currentTimeMillis() - timeTaken;
					HashMap<String, Object> data = e.getData();
					result = doRequest(null, data, e, elapsed, corrId);
				}
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decodeByPrimary("", '\u009d', '\u0002'),
						StringDecoder.decodeByPrimary("", '\u001c', '\u0005') + getMethods()[methodId]);
				return new Object[] { result };
			} catch (LuaError e) {
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decodeByPrimary("", '&', '\u0005'),
						StringDecoder.decode("", '\u00a7', '\u001a', '\u0003') + getMethods()[methodId]
								+ StringDecoder.decode("", 'O', 'Q', '\u0001')
								+ e.getLocalizedMessage());
				throw e;
			}
		}

		case 1: {
			KonyApplication.getKonyLogger().log(0,
					StringDecoder.decode("", '\u00cc', '\u00b9', '\0'),
					StringDecoder.decode("", '\u008f', '\u001a', '\u0001'));
			LuaTable requestTable = (LuaTable) params[1];
			Iterator headersIter = null;
			Object object = requestTable.map.get(StringDecoder.decodeByPrimary("", '\u00fe', '\u0003'));
			if (object != null) {
				headersIter = ((LuaTable) object).map.entrySet().iterator();
			}
			Hashtable entityParams = null;
			object = requestTable.map.get(StringDecoder.decode("", 'E', ':', '\u0002'));
			if (object != null) {
				entityParams = ((LuaTable) object).map;
			}
			Function callback = params.length > 2 && params[2] != LuaNil.nil ? (Function) params[2] : null;
			LuaTable userInfo = params.length > 3 && params[3] != LuaNil.nil ? (LuaTable) params[3] : null;
			String urlString = params[0].toString();
			WorkerManager workerManager = WorkerManager.getInstance();
			RequestCallback task = new RequestCallback(callback, userInfo);
			if (requestTable != null
					&& urlString.contains(StringDecoder.decodeByPrimary("", '$', '\0'))
					&& requestTable.map.containsKey(StringDecoder.decodeByPrimary("", '\u00ff', '\u0003'))) {
				task.setTag(requestTable.map.get(StringDecoder.decodeByPrimary("", 'C', '\u0004')).toString());
			}
			ResponseCallback response = workerManager.startScript(urlString,
					requestTable.map.entrySet().iterator(), headersIter, entityParams,
					KonyMain.getWorkerHandler(), task);
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decode("", '\u0080', '\u0090', '\u0002'),
					StringDecoder.decodeByPrimary("", '"', '\u0005') + getMethods()[methodId]
							+ StringDecoder.decodeByPrimary("", '\u009e', '\u0004'));
			return new Object[] { response };
		}

		case 2: {
			if (params[0] != LuaNil.nil && params[0] instanceof ResponseCallback) {
				ResponseCallback callback = (ResponseCallback) params[0];
				callback.onStart();
			}
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decodeByPrimary("", 'E', '\u0005'),
					StringDecoder.decodeByPrimary("", '\u008a', '\u0005') + getMethods()[methodId]);
			return null;
		}

		case 3:
			if (StorageLibrary.altMode)

				CookieBridge.clearAllCookies();
				
			else

				CookieHandlerImpl.clearAllCookies();
				
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decode("", '\f', '\u00f7', '\u0002'),
					StringDecoder.decodeByPrimary("", '5', '\u0001') + getMethods()[methodId]);
			return null;

		case 4:
			if (params != null && params.length > 0 && params[0] != LuaNil.nil) {
				int network = ((Double) params[0]).intValue();
				return new Object[] { isNetworkAvailable(network) };
			}
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decode("", 't', '\u00ed', '\u0003'),
					StringDecoder.decode("", '\u00ed', '4', '\u0001') + getMethods()[methodId]);
			return null;

		case 5:
			if (params != null && params.length > 0 && params[0] != LuaNil.nil) {
				if (!(params[0] instanceof LuaTable)) {
					throw new LuaError(StringDecoder.decodeByPrimary("", 'H', '\u0005'), 0);
				}
				Object funcRefTable = ((LuaTable) params[0]).getTable(StringDecoder.decodeByPrimary("", '\u0099', '\0'));
				if (!(funcRefTable instanceof Function)) {
					throw new LuaError(StringDecoder.decodeByPrimary("", 'p', '\u0001'), 0);
				}
				eventCallback = (Function) funcRefTable;
				KonyMain actContext = KonyMain.getActContext();
				if (actContext != null) {
					if (eventCallback != null) {
						if (!actContext.containsListener(this))
							actContext.addListener(this);
					} else {
						actContext.removeActivityResultListener(this);
					}
				}
			}
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decodeByPrimary("", '\t', '\u0001'),
					StringDecoder.decodeByPrimary("", '\u009b', '\0') + getMethods()[methodId]);
			return null;

		case 6: {
			int networkStatus = getNetworkStatus();
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decode("", '}', '\u0019', '\0'),
					StringDecoder.decode("", '\u00ac', '\u00a4', '\u0003') + getMethods()[methodId]);
			if (networkStatus == -1)
				return null;
			return new Object[] { networkStatus };
		}

		case 7: {
			if (params != null && params.length > 0 && params[0] != LuaNil.nil) {
				Object domain = MethodIndexBuilder.convertValue(params[0], 2);
				Object[] ret = null;
				if (domain != null) {
					ret = StorageLibrary.altMode ? new Object[] { CookieBridge.getCookieHeaders((String) domain) }
							: new Object[] { CookieHandlerImpl.getCookieHeaders((String) domain) };
				}
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decode("", 'i', '\u00cd', '\u0003'),
						StringDecoder.decodeByPrimary("", '\u00b8', '\u0003') + getMethods()[methodId]);
				return ret;
			}
			return null;
		}

		case 8:
			if (!KonyApplication.isWearDevice) {
				if (StorageLibrary.altMode)
					CookieBridge.removeSessionCookies();
				else
					CookieHandlerImpl.removeSessionCookies();
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decodeByPrimary("", '\u0004', '\u0001'),
						StringDecoder.decode("", '\u0001', '\u00aa', '\u0002') + getMethods()[methodId]);
			}
			return null;

		case 9: {
			String cookieString;
			LuaTable cookieTable;
			if (params != null && params.length > 0 && params[0] != LuaNil.nil) {
				Object converted = MethodIndexBuilder.convertValue(params[0], 2);
				if (converted == null) {
					throw new LuaError(StringDecoder.decodeByPrimary("", '\u00fc', '\u0004'), 1005);
				}
				cookieString = (String) converted;
				if (params.length > 1 && params[1] != LuaNil.nil && params[1] instanceof LuaTable) {
					cookieTable = (LuaTable) params[1];
				} else {
					cookieTable = null;
				}
			} else {
				cookieTable = null;
				cookieString = null;
			}
			if (StorageLibrary.altMode) {
				CookieBridge.removeCookies(cookieString, cookieTable == null ? null : cookieTable.list);
			} else {
				CookieHandlerImpl.removeCookies(cookieString, cookieTable == null ? null : cookieTable.list);
			}
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decode("", '\u001d', ']', '\0'),
					StringDecoder.decode("", '!', 'y', '\0') + getMethods()[methodId]);
			return null;
		}

		case 10: {
			if (params.length <= 0) {
				KonyApplication.getKonyLogger().log(0,
						StringDecoder.decode("", '\u0084', '\u00b1', '\0'),
						StringDecoder.decodeByPrimary("", 'n', '\u0003'));
				throw new LuaError(101, StringDecoder.decodeByPrimary("", 'q', '\u0003'),
						StringDecoder.decodeByPrimary("", '\u00e9', '\u0005'));
			}
			Object config = params[0];
			if (config instanceof LuaTable) {
				boolean configured;
				if (StorageLibrary.altMode) {
					configured = TrustingSocketFactory.loadClientKeyStore(params[0]);
				} else {
					configured = TrustingSocketFactory.loadClientKeyStore(params[0]);
				}
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decodeByPrimary("", 'n', '\u0005'),
						StringDecoder.decodeByPrimary("", '\u00d9', '\u0001') + getMethods()[methodId]);
				return new Object[] { configured };
			}
			KonyApplication.getKonyLogger().log(0,
					StringDecoder.decodeByPrimary("", 'A', '\u0001'),
					StringDecoder.decode("", '\u0080', 'k', '\u0002'));
			throw new LuaError(100, StringDecoder.decode("", '\u001e', '\u00e5', '\u0001'),
					StringDecoder.decodeByPrimary("", '\u00a5', '\u0001'));
		}

		case 11:
			if (StorageLibrary.altMode)
				TrustingSocketFactory.resetKeyManagers();
			else
				TrustingSocketFactory.resetKeyManagers();
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decodeByPrimary("", '\n', '\u0003'),
					StringDecoder.decodeByPrimary("", '\u00e7', '\u0003') + getMethods()[methodId]);
			return null;

		case 12:
			HostFilter.addFilters(params);
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decodeByPrimary("", '\u00ee', '\0'),
					StringDecoder.decode("", '\u0014', ':', '\u0002') + getMethods()[methodId]);
			return null;

		case 13:
			HostFilter.clearFilters();
			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decode("", '\u0091', '\u00b1', '\0'),
					StringDecoder.decodeByPrimary("", '\u000f', '\0') + getMethods()[methodId]);
			return null;

		case 14:
			if (StorageLibrary.altMode)

				TrustingSocketFactory.setHostnameVerifyEnabled(params);

			else

				TrustingSocketFactory.setHostnameVerifyEnabled(params);

			KonyApplication.getKonyLogger().log(1,
					StringDecoder.decodeByPrimary("", '\u00df', '\0'),
					StringDecoder.decode("", '\f', '\u00a0', '\u0003') + getMethods()[methodId]);
			return null;

		case 15: {
			if (params == null || params.length < 1 || !(params[0] instanceof String)) {
				return null;
			}
			Object[] ret = null;
			try {
				ret = new Object[] { URLEncoder.encode(params[0].toString(),
						StringDecoder.decodeByPrimary("", '\u00a4', '\u0004')) };
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decode("", '\u00f7', 'I', '\u0001'),
						StringDecoder.decode("", '%', '\u0090', '\u0003') + getMethods()[methodId]);
			} catch (UnsupportedEncodingException e) {
				KonyApplication.getKonyLogger().log(2,
						StringDecoder.decode("", '\u0001', '\u00f7', '\u0003'), Log.getStackTraceString(e));
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decodeByPrimary("", ' ', '\0'),
						StringDecoder.decode("", 'M', '3', '\u0003') + getMethods()[methodId]
								+ StringDecoder.decodeByPrimary("", '\u00d3', '\u0001'));
			}
			return ret;
		}

		case 16: {
			if (params == null || params.length < 1) {
				return null;
			}
			Object o1 = params[0];
			if (!(o1 instanceof String)) {
				return null;
			}
			Object[] ret = null;
			try {
				ret = new Object[] { URLDecoder.decode(params[0].toString(),
						StringDecoder.decodeByPrimary("", '~', '\u0002')) };
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decode("", '\u00ff', '\u00ee', '\u0001'),
						StringDecoder.decodeByPrimary("", '\u00f9', '\u0004') + getMethods()[methodId]);
			} catch (UnsupportedEncodingException e) {
				KonyApplication.getKonyLogger().log(2,
						StringDecoder.decode("", 'X', '\u00ac', '\0'), Log.getStackTraceString(e));
				KonyApplication.getKonyLogger().log(1,
						StringDecoder.decodeByPrimary("", '\u00b7', '\0'),
						StringDecoder.decodeByPrimary("", '*', '\u0002') + getMethods()[methodId]
								+ StringDecoder.decodeByPrimary("", '8', '\u0005'));
			}
			return ret;
		}

		default:
			return null;
		}
	}

	/**
	 * Builds the result of a finished request: an error table when there is no
	 * response body, otherwise the parsed response. The outcome is also
	 * reported to the registered app event listeners.
	 */
	private Object doRequest(String result, HashMap<String, Object> extras, WorkerException e, long timeTaken, String corrId) {
		Object response;
		Object responseCode;
		long stime = System.currentTimeMillis();
		KonyApplication.getKonyLogger()
				.log(0, StringDecoder.decodeByPrimary("", '\u00c1', '\u0002'), 
						Thread.currentThread() + 
						StringDecoder.decodeByPrimary("", ']', '\u0005') + 
						new Date(stime).toGMTString() + 
						StringDecoder.decodeByPrimary("", '\u00fc', '\0') + 
						stime + 
						StringDecoder.decodeByPrimary("", '\u00f3', '\0'));
		if (result == null || result.length() <= 0) {
			LuaTable table = new LuaTable();
			putParams(table, extras);
            if (e == null) {
                table.map.put(
                        StringDecoder.decode("", '\u008f',
                                '\u0013', '\0'),
                        new Double(1013.0));
                table.map.put(StringDecoder.decode("", '(',
                        '\u00d4', '\0'), new Double(1013.0));
                table.map.put(StringDecoder.decodeByPrimary("", '\u00e8', '\u0003'),
                        StringDecoder.decodeByPrimary("", '\u0081', '\0'));
            } else {
                table.map.put(
                        StringDecoder.decodeByPrimary("", '\u00b5', '\u0004'), new Double(e.getCode()));
                table.map.put(
                        StringDecoder.decode("", 'k', '\u0083', '\u0002'), new Double(e.getCode()));
                table.map.put(StringDecoder.decodeByPrimary("", '\u0082', '\u0002'),
                        e.getErrorMessage());
            }
			response = table;
			responseCode = null;
		} else {
			if (KonyMain.isEngineReady()) {
				LuaTable table = (LuaTable) JsonParser.parseJson(result);
				response = table;
				responseCode = null;
			} else {
				LuaTable table = new LuaTable();
				response = table;
				putParams(table, extras);
				KonyJSONString konyJSONString = new KonyJSONString(result, table);
				if (!konyJSONString.parse()) {
					table.map.put(
							StringDecoder.decodeByPrimary("",
									'\u00ec', '\0'), new Double(1013.0));
					table.map.put(StringDecoder.decode("", '\u0086',
							'\u008e', '\0'), new Double(1013.0));
					table.map.put(StringDecoder.decodeByPrimary("", '\u00eb', '\u0004'), StringDecoder.decodeByPrimary("", '\u00ae', '\u0005'));
					table.map.put(StringDecoder.decodeByPrimary("", '\u00ee', '\u0001'), result);
					konyJSONString.cleanup();
					responseCode = null;
				} else if (AppEventListener.hasListeners()) {
					responseCode = KonyJSVM.getProperty(konyJSONString
							.getJSObject(), StringDecoder.decode("",
							'\u00c9', 'R', '\u0003'));
					response = konyJSONString;
				} else {
					response = konyJSONString;
					responseCode = null;
				}
			}
		}
		if (AppEventListener.hasListeners()) {
			try {
				Double statusCode = (Double) extras.get(StringDecoder.decodeByPrimary("", '4', '\u0001'));
				String urlStr = (String) extras.get(StringDecoder.decodeByPrimary("", '\u00e4', '\u0001'));
				JSONObject json = new JSONObject();
				if (responseCode != null && responseCode != LuaNil.nil) {
					json.put(StringDecoder.decode("", '\u001a', '\u009f', '\u0002'), responseCode instanceof Double ? Integer.valueOf(((Double) responseCode).intValue()) : responseCode);
				}
				json.put(StringDecoder.decode("", '\u009b',
						'\u00cd', '\0'), statusCode.intValue());
				json.put(StringDecoder.decodeByPrimary("", '\u00e6', '\0'), timeTaken);
				AppEventListener.dispatchJsonEvent(urlStr, corrId, json);
			} catch (Exception e1) {
				KonyApplication.getKonyLogger().log(2, StringDecoder.decode("", '\u00eb', '\u00d5', '\0'), Log.getStackTraceString(e1));
			}
		}
		return response;
	}

	/**
	 * Returns 1 when network type 1 (wifi) is reported available, 0 when
	 * network type 0 (cellular) is, and -1 otherwise.
	 */
	private int getNetworkStatus() {
		if (isNetworkAvailable(new Integer(1))) {
			return 1;
		} else if (isNetworkAvailable(new Integer(0))) {
			return 0;
		}
		return -1;
	}

	/**
	 * Copies the request details from the given map into a nested table of
	 * the given table.
	 */
	private void putParams(LuaTable table,
			Map<String, Object> lastRequest) {
		if (lastRequest != null) {

			LuaTable userData = new LuaTable();
			userData.setTable(
					StringDecoder.decode("", '\u00a8', '\u00a6',
							'\u0001'), lastRequest.get(StringDecoder.decodeByPrimary("", '\u00ca', '\0')));

			userData.setTable(
					StringDecoder.decode("", '\u0093', '\u00ba',
							'\u0002'), lastRequest.get(StringDecoder.decode("", 'G', 'A', '\u0002')));

			userData.setTable(
					StringDecoder.decodeByPrimary("", '\u0010', '\u0003'), lastRequest.get(StringDecoder.decodeByPrimary("", 'C', '\u0004')));

			Map<?, ?> filesTemp = (Map<?, ?>) lastRequest.get(StringDecoder.decode("", 'd', '\u00d8', '\u0001'));
			if (filesTemp != null) {
				if (filesTemp.size() > 0) {
					LuaTable filesArray = new LuaTable();
					for (Map.Entry<?, ?> entry : filesTemp.entrySet()) {
						filesArray.setTable(entry.getKey(), entry.getValue());
					}
					userData.setTable(StringDecoder.decodeByPrimary("", ')', '\u0004'), filesArray);
				}
			}

			Object methodTemp = lastRequest.get(StringDecoder.decodeByPrimary("", '\u00a6', '\0'));	
			if (methodTemp instanceof Integer) {
				
				userData.setTable(
						StringDecoder.decodeByPrimary("", 'S', '\u0005'), methodTemp);
			}

			table.setTable(
					StringDecoder.decode("", 'R', '\u00f1',
							'\u0003'), userData);
		}
	}

	/**
	 * Function to check if network interface is available.
	 *
	 * @param networkType Network interface type. 0(cellular), 1(wifi), 3(both cellular and wifi)
	 * @return true if the given network type is available, false otherwise
	 * @throws LuaError if the given network type is not supported
	 */
	public static boolean isNetworkAvailable(int networkType) {
	    if(networkType < 0 || networkType > 3)
	    	throw new LuaError(StringDecoder.decodeByPrimary("", 'E', '\u0004'), 0);
	    ConnectivityManager connectivityManager = (ConnectivityManager) KonyMain.getAppContext()
	        .getSystemService(StringDecoder.decodeByPrimary("", '\u00e2', '\u0005'));
	    if (connectivityManager != null) {
	        NetworkInfo.State mobile = null;
	        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	        if (networkInfo != null)
	        	mobile = networkInfo.getState();
	        NetworkInfo.State wifi = null;
	        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        if (networkInfo != null)
	        	wifi = networkInfo.getState();
	        if (wifi == NetworkInfo.State.CONNECTED) {
	            return (networkType == 1 || networkType == 3);
	        }
	        if (mobile == NetworkInfo.State.CONNECTED) {
	            return (networkType == 0 || networkType == 3);
	        }
	        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	        if(activeNetworkInfo == null)
	            return false;

	        return activeNetworkInfo.isConnectedOrConnecting();
	    }
	    return false;    
	}

    @Override
    public void onNetworkAvailable(int reqcode) {
        // deliver callback to the lua function
        if (eventCallback != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = eventCallback;
            Bundle bundle = new Bundle(1);
            bundle.putSerializable(StringDecoder.decodeByPrimary("", 'J', '\u0004'), Boolean.TRUE);
            msg.setData(bundle);
            workerHandler.getHandler().sendMessage(msg);
        }
    }
    
     @Override
     public void onNetworkLost() {
         // deliver callback to the lua function
         if(eventCallback != null) {
              Message msg = Message.obtain();
             msg.what = 1;
              msg.obj = eventCallback;
              Bundle bundle = new Bundle(1);
              bundle.putSerializable(StringDecoder.decodeByPrimary("", '\u00a7', '\u0002'), Boolean.FALSE);
              msg.setData(bundle);
              workerHandler.getHandler().sendMessage(msg);
         }
     }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solvavo.libintf.Library#getMethods()
	 */
	@Override
	public String[] getMethods() {
		return METHOD_NAMES;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.solvavo.libintf.Library#getNameSpace()
	 */
	@Override
	public String getNameSpace() {
		return StringDecoder.decode("", 'P', 'r', '\0');
	}

    public class RequestCallback extends NetworkTask {
		private String corrId;
		private long timeTaken = 0;
    	private Function callback;
    	private LuaTable extras;
    	
		public RequestCallback(Function callback) {
			this.callback = callback;
		}

		public RequestCallback(Function callback, LuaTable extras) {
			this.callback = callback;
			this.extras = extras;
		}

		@Override
		public void onStatusChanged(int status) {
			KonyApplication.getKonyLogger().log(0, "", "");
			if (status == 100) {
				timeTaken = System.currentTimeMillis();
			}
			if (callback != null)
				try {
					callback.execute(new Object[] { new Double(status) });
				} catch (Exception e) {
					KonyApplication.getKonyLogger().log(0, "", "" + e.getMessage());
				}
		}
		
		@Override
		public NetworkTask copyTask(){
			RequestCallback nTask = new RequestCallback(callback, extras);
			nTask.corrId = corrId;
			nTask.timeTaken = timeTaken;
			return nTask;
		}
		
		@Override
    	public void onFetch(String result,HashMap<String, Object> responseData){
			KonyApplication.getKonyLogger().log(0, "", ""+result);
			timeTaken = System.currentTimeMillis() - timeTaken;    		
			if(callback!=null){
				Object highLevelCallData = null;
			 	try{
					highLevelCallData = doRequest(result, responseData, null, timeTaken, corrId);
					callback.execute(new Object[] {new Double(400.0), highLevelCallData, extras});
			  	}
				catch(Exception e){
					KonyApplication.getKonyLogger().log(0, "", ""+e.getMessage());
				}
				finally {
					if(highLevelCallData instanceof KonyJSONString){
						((KonyJSONString)highLevelCallData).cleanup();
					}
				}
			}
    	}
    	
		public String getTag() {
			return corrId;
		}

		public void setTag(String corrId) {
			this.corrId = corrId;
		}
		
		@Override
		public void onSave(int error, String url,HashMap<String, Object> responsedata){
			KonyApplication.getKonyLogger().log(0, "", ""+url);
			
			timeTaken = System.currentTimeMillis() - timeTaken;
					
			if (callback != null) {
			LuaTable table  = new LuaTable();
			double errorCode = error;
			table.map.put("",new Double(errorCode));
			table.map.put("",new Double(errorCode));
			if(url!=null)
	    		table.map.put("", url);
			else
			    table.map.put("", "");		
			putParams(table, responsedata);
			try {
			callback.execute(new Object[] { new Double(400.0) , table, extras});
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(0, "", ""+e.getMessage());
			}
			
		}
		if(AppEventListener.hasListeners() && responsedata != null)
		{				
		try {
				    	
		Double errorCode = (double) ((Integer) responsedata.get("")).intValue();
		String urlname = (String) responsedata.get("url");
		JSONObject json = new JSONObject();
		json.put("", error);
		json.put("", errorCode.intValue());
		json.put("", timeTaken);
	
		AppEventListener.dispatchJsonEvent(urlname, corrId, json);
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(2, "", Log.getStackTraceString(e));
			}
	}
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return copyTask();
		}
    }

}
