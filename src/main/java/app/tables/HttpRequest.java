package app.tables;

import tables.Logger;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import com.solvavo.vmintf.KonyJavaScriptVM;
import runtime.ThreadHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.apache.http.NameValuePair;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.MalformedURLException;
import java.util.Iterator;
import org.json.JSONObject;
import android.util.Base64;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import javax.net.ssl.HttpsURLConnection;
import com.solvavo.vm.LuaError;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.SocketTimeoutException;
import org.apache.http.HttpEntity;


public class HttpRequest extends KonyJSObject implements ProgressEntityWrapper.ProgressListener, RequestHandler, Runnable {

	private final static int STATE_IDLE = 1;

	private final static int STATE_RUNNING = 3;

	private final static int STATE_DONE = 4;

	private final static int STATE_NEW = 0;

	private final static int STATE_FAILED = 2;

	public static String textBC;

	public static String textD5;

	public static String text80;

	public static String text44;

	public static String text71;

	public static String text48;

	public static String textA6;

	public static String textBB;

	public static String text06;

	public static String textA1;

	public static String text70;

	public static String textD8;

	public static String text4A;

	public static String text72;

	public static String text8A;

	public static String text41;

	public static String textF9;

	public static String text26;

	private static String text18;

	public static String textC3;

	public static String text0A;

	public static String text1A;

	public static String textEF;

	public static String textDA;

	private static String text3C;

	private static String text6B;

	private static String textED;

	private static String textCC;

	private static String text10;

	public static String textBE;

	public static String textEE;

	public static String textC6;

	public static String textC0;

	public static String runtimeText10;

	public static String runtimeText56;

	public static String runtimeText18;

	public static String runtimeText06;

	public static String runtimeTextAC;

	public static String runtimeText97;

	public static String runtimeText48;

	public static String runtimeTextA6;

	public static String runtimeText6E;

	private static String taggedText;

	private static boolean initialized;

	private static boolean verbose;

	private String responseText;

	private Object pendingResult;

	private RequestConfig config;

	private String httpMethod;

	private URL requestUrl;

	private boolean headersReceived;

	private String statusText;

	private int responseCode;

	private KonyJSONString jsonString;

	private String responseType;

	private String urlString;

	private boolean timedOut;

	private String authToken;

	private String debugTag;

	private HttpURLConnection connection = null;

	private Hashtable<String, String> requestHeaders = new Hashtable<String, String>();

	public List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	private Boolean async = true;

	private ConnectionState callback = null;

	private boolean aborted = false;

	private boolean closed = false;

	private int state = STATE_NEW;

	private Hashtable<String, ArrayList<Function>> listeners = new Hashtable<String, ArrayList<Function>>();

	private boolean bodySent = false;

	private Integer connectTimeout = null;

	private Integer readTimeout = null;

	private boolean compressed = false;

	private long startTime = 0L;

	public ThreadHandler bridge = null;

	private byte[] bodyData = null;

	private volatile boolean cancelled = false;

	private CipherKeyHolder connectionHolder = null;

	static {
		textC0 = "";
		textED = "";
		text10 = "";
		textEE = "";
		text3C = "";
		textBB = "";
		textDA = "";
		text41 = "";
		text44 = "";
		textC3 = "";
		textD8 = "";
		text48 = "";
		text1A = "";
		text72 = "";
		textD5 = "";
		text26 = "";
		textA1 = "";
		textC6 = "";
		text6B = "";
		textCC = "";
		textBE = "";
		textA6 = "";
		textEF = "";
		text8A = "";
		text80 = "";
		text18 = "";
		text70 = "";
		text71 = "";
		text0A = "";
		text4A = "";
		textBC = "";
		textF9 = "";
		text06 = "";
		textBC = DecoderPool.decodeByPrimary(textBC, (char) (188), (char) (0));
		textD5 = DecoderPool.decodeByPrimary(textD5, (char) (213), (char) (5));
		text80 = DecoderPool.decode(text80, (char) (128), (char) (16), (char) (0));
		text44 = DecoderPool.decodeByPrimary(text44, (char) (68), (char) (3));
		text71 = DecoderPool.decodeByPrimary(text71, (char) (113), (char) (4));
		text48 = DecoderPool.decode(text48, (char) (72), (char) (35), (char) (2));
		textA6 = DecoderPool.decodeByPrimary(textA6, (char) (166), (char) (0));
		textBB = DecoderPool.decodeByPrimary(textBB, (char) (187), (char) (0));
		text06 = DecoderPool.decodeByPrimary(text06, (char) (6), (char) (3));
		textA1 = DecoderPool.decodeByPrimary(textA1, (char) (161), (char) (4));
		text70 = DecoderPool.decode(text70, (char) (112), (char) (177), (char) (3));
		textD8 = DecoderPool.decodeByPrimary(textD8, (char) (216), (char) (4));
		text4A = DecoderPool.decode(text4A, (char) (74), (char) (110), (char) (1));
		text72 = DecoderPool.decode(text72, (char) (114), (char) (87), (char) (3));
		text8A = DecoderPool.decodeByPrimary(text8A, (char) (138), (char) (2));
		text41 = DecoderPool.decodeByPrimary(text41, (char) (65), (char) (3));
		textF9 = DecoderPool.decode(textF9, (char) (249), (char) (195), (char) (0));
		int i = (baseValue() + offsetValue()) * baseValue() % modulusValue();
		checkValue();
		text26 = DecoderPool.decodeByPrimary(text26, (char) (38), (char) (4));
		text18 = DecoderPool.decodeByPrimary(text18, (char) (24), (char) (0));
		textC3 = DecoderPool.decode(textC3, (char) (195), (char) (173), (char) (3));
		text0A = DecoderPool.decode(text0A, (char) (10), (char) (215), (char) (3));
		text1A = DecoderPool.decodeByPrimary(text1A, (char) (26), (char) (4));
		textEF = DecoderPool.decode(textEF, (char) (239), (char) (84), (char) (1));
		textDA = DecoderPool.decodeByPrimary(textDA, (char) (218), (char) (1));
		text3C = DecoderPool.decode(text3C, (char) (60), (char) (40), (char) (0));
		text6B = DecoderPool.decode(text6B, (char) (107), (char) (199), (char) (1));
		textED = DecoderPool.decodeByPrimary(textED, (char) (237), (char) (0));
		textCC = DecoderPool.decodeByPrimary(textCC, (char) (204), (char) (1));
		text10 = DecoderPool.decodeByPrimary(text10, (char) (16), (char) (3));
		textBE = DecoderPool.decodeByPrimary(textBE, (char) (190), (char) (4));
		textEE = DecoderPool.decode(textEE, (char) (238), (char) (7), (char) (2));
		textC6 = DecoderPool.decodeByPrimary(textC6, (char) (198), (char) (0));
		textC0 = DecoderPool.decodeByPrimary(textC0, (char) (192), (char) (2));
		runtimeText10 = DecoderPool.decodeByPrimary("", (char) (16), (char) (0));
		runtimeText56 = DecoderPool.decode("", (char) (86), (char) (161), (char) (3));
		runtimeText18 = DecoderPool.decodeByPrimary("", (char) (24), (char) (4));
		runtimeText06 = DecoderPool.decodeByPrimary("", (char) (6), (char) (4));
		runtimeTextAC = DecoderPool.decodeByPrimary("", (char) (172), (char) (4));
		runtimeText97 = DecoderPool.decodeByPrimary("", (char) (151), (char) (3));
		runtimeText48 = DecoderPool.decodeByPrimary("", (char) (72), (char) (1));
		runtimeTextA6 = DecoderPool.decode("", (char) (166), (char) (145), (char) (3));
		runtimeText6E = DecoderPool.decodeByPrimary("", (char) (110), (char) (2));
		// Some of the texts differ depending on the platform check
		if (KonyMain.isEngineReady()) {
			runtimeText10 = DecoderPool.decode("", (char) (159), (char) (138), (char) (0));
			runtimeText56 = DecoderPool.decodeByPrimary("", (char) (245), (char) (3));
			runtimeText18 = DecoderPool.decodeByPrimary("", (char) (156), (char) (2));
			runtimeText06 = DecoderPool.decode("", (char) (180), (char) (144), (char) (1));
			runtimeTextAC = DecoderPool.decode("", (char) (103), (char) (216), (char) (2));
			runtimeText97 = DecoderPool.decodeByPrimary("", (char) (9), (char) (1));
			runtimeText48 = DecoderPool.decode("", (char) (42), (char) (1), (char) (1));
		}
		taggedText = DecoderPool.decodeByPrimary("", (char) (72), (char) (1)) + new BuildInfo().getValues()[0].toString();
		initialized = true;
		verbose = AppConfig2.isVerboseEnabled();
		int propertyValue = AppConfig2.getMaxConnections();
		System.setProperty(DecoderPool.decodeByPrimary("", (char) (45), (char) (0)), "" + propertyValue);
		initialized = KonyMain.isInitialized;
	}

	public HttpRequest(Object[] args, long handle) {
		bridge = KonyMain.getWorkerHandler();
		jsObject = KonyJSVM.createPersistent(handle);
		KonyMain actContext = KonyMain.getActContext();
		if (actContext != null) {
			actContext.addListener(this);
		}
		if (args.length > 0 && args[0] instanceof LuaTable) {
			LuaTable options = (LuaTable) args[0];
			Object value = MethodIndexBuilder.convertValue(options.getTable(DecoderPool.decodeByPrimary("", (char) (12), (char) (1))), 1);
			connectTimeout = value != null ? Integer.valueOf(((Double) value).intValue()) : null;
			value = MethodIndexBuilder.convertValue(options.getTable(DecoderPool.decodeByPrimary("", (char) (59), (char) (3))), 1);
			readTimeout = value != null ? Integer.valueOf(((Double) value).intValue()) : null;
		}
		state = STATE_NEW;
		dispatchRequest(DecoderPool.decodeByPrimary("", (char) (234), (char) (3)));
	}

	private void dispatchMessage(Object msg, LuaTable table) {
		if (msg == LuaNil.nil) {
			return;
		}
		Message message = Message.obtain();
		message.what = 1;
		message.obj = msg;
		Bundle data = new Bundle(2);
		data.putSerializable(DecoderPool.decodeByPrimary("", (char) (157), (char) (4)), this);
		String primary = DecoderPool.decodeByPrimary("", (char) (174), (char) (2));
		int i = (baseValue() + offsetValue()) * baseValue() % modulusValue();
		checkValue();
		data.putSerializable(primary, table);
		message.setData(data);

		// The message has to be handled on the script thread
		if (Thread.currentThread() != bridge.getThread()) {
			class DispatchTask implements Runnable {
				public static int increment = 1;
				public static int expected;
				public static int modulus = 2;

				public static int seedValue() {
					return 95;
				}

				@Override
				public void run() {
					try {
						new KonyJavaScriptVM().handleMessage(message);
					} catch (Exception e) {
						Logger logger = KonyApplication.getKonyLogger();
						if ((seedValue() + increment) * seedValue() % modulus != expected) {
							expected = 84;
						}
						logger.log(2, DecoderPool.decode("", (char) (5), (char) (151), (char) (0)), Log.getStackTraceString(e));
					}
				}
			}
			BlockingRunner retry = new BlockingRunner(new DispatchTask());
			bridge.post(retry);
			retry.runAndWait();
		} else {
			try {
				KonyJavaScriptVM instance = new KonyJavaScriptVM();
				instance.handleMessage(message);
			} catch (Exception e) {
				KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", (char) (9), (char) (129), (char) (2)), Log.getStackTraceString(e));
			}
		}
	}

    public static String callbackName;

    private void dispatchRequest(String event) {
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        try {
            notifyListeners(event, 0L, 0L);
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public static int hashSeedA() {
        return 1;
    }

    private String buildQueryString(List<NameValuePair> qvs) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : qvs) {
            if (first) {
                first = false;
            } else {
                builder.append(DecoderPool.decode("", '\u00b8', '\0'));
            }
            String name = pair.getName();
            String value = pair.getValue();
            int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
            hashSeedB();
            if (name != null) {
                builder.append(URLEncoder.encode(name,
                        DecoderPool.decodeWithKey("", '\u0018', '{', '\u0002')));
                builder.append(DecoderPool.decode("", '\u00ea', '\u0002'));
                if (value != null) {
                    builder.append(URLEncoder.encode(value, DecoderPool.decode("", '{', '\u0003')));
                }
            }
        }
        return builder.toString();
    }

    public static long getTimestamp(HttpRequest request) {
        int seed = hashSeed();
        int check = seed * (hashSeedA() + seed) % hashModulus();
        try {
            return request.jsObject;
        } catch (Exception e) {
            throw e;
        }
    }

    private void invokeCallbackOnThread() {
        Object callback = getTable(callbackName);
        if (callback != LuaNil.nil) {
            if (Thread.currentThread() != this.bridge.getThread()) {
                // Runs the callback on the bridge's thread
                class CallbackTask implements Runnable {
                    public static int modulus = 2;
                    public static int result;
                    public static int step = 1;
                    public static int base = 64;

                    public static int reseed() {
                        return 92;
                    }

                    @Override
                    public void run() {
                        try {
                            ((Function) callback).execute(new Object[]{HttpRequest.this});
                        } catch (Exception e1) {
                            Logger logger = KonyApplication.getKonyLogger();
                            String tag = DecoderPool.decodeWithKey("", 'B', '\u00bf', '\0');
                            String trace = Log.getStackTraceString(e1);
                            if ((base + step) * base % modulus != result) {
                                base = 81;
                                result = reseed();
                            }
                            logger.log(2, tag, trace);
                        }
                    }
                }
                BlockingRunner runner = new BlockingRunner(new CallbackTask());
                ThreadHandler bridge = this.bridge;
                int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
                hashSeedB();
                bridge.post(runner);
                runner.runAndWait();
            } else {
                try {
                    ((Function) callback).execute(new Object[]{this});
                } catch (Exception error) {
                    Logger logger = KonyApplication.getKonyLogger();
                    String tag = DecoderPool.decode("", '\u00e3', '\u0002');
                    String trace = Log.getStackTraceString(error);
                    logger.log(2, tag, trace);
                }
            }
        }
    }

    private void notifyClosed() {
        String key = DecoderPool.decodeWithKey("", '\u00e0', 'B', '\u0003');
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        Object table = super.getTable(key);
        if (table != null && table != LuaNil.nil) {
            ((ConnectionState) table).dispose();
        }
    }

    public static long timestampOf(HttpRequest request) {
        return request.jsObject;
    }

    public static int hashModulus() {
        return 2;
    }

    private LuaTable createResultTable(String path, long length, long timeout) {
        String interned = path.intern();
        LuaTable table = new LuaTable();
        String key = DecoderPool.decodeWithKey("", '\u0004', '3', '\0');
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        table.setTable(key, interned);
        // the interned value is compared by reference
        if (DecoderPool.decode("", '\u00fe', '\u0003') != interned) {
            String other = DecoderPool.decode("", '\u00bd', '\u0004');
            if (other != interned && DecoderPool.decodeWithKey("", '\u00b2', '8', '\u0001') != interned) {
                return table;
            }
        }
        String countKey;
        Number count;
        if (timeout > 0L) {
            table.setTable(DecoderPool.decodeWithKey("", '\u00b5', '\u00c0', '\u0003'), true);
            table.setTable(DecoderPool.decodeWithKey("", '\u00e8', '\u00e3', '\u0002'), length);
            countKey = DecoderPool.decode("", '\u00da', '\u0005');
            count = timeout;
        } else {
            table.setTable(DecoderPool.decodeWithKey("", 'd', '\u008d', '\u0002'), false);
            table.setTable(DecoderPool.decode("", '\u00f4', '\u0005'), 0);
            countKey = DecoderPool.decodeWithKey("", '4', '\u009f', '\0');
            count = 0;
        }
        table.setTable(countKey, count);
        return table;
    }

    public static long setTimestamp(HttpRequest request, long timestamp) {
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        request.jsObject = timestamp;
        return timestamp;
    }

    private String requestUrlString;

    private String contentKind;

    private boolean dataSent;

    private boolean active;

    private void performRequest() {
        this.cancelled = true;
        if (this.connection == null) {
            return;
        }

        this.responseCode = fetchResponseCode();
        if (AppEventListener.hasListeners()) {
            try {
                this.startTime = System.currentTimeMillis() - this.startTime;
                JSONObject jsonResult = new JSONObject();
                jsonResult.put(DecoderPool.decode("", '`', '\u009d', '\u0003'), this.responseCode);
                jsonResult.put(DecoderPool.decodeByPrimary("", '\u00da', '\u0001'), this.startTime);
                AppEventListener.dispatchJsonEvent(this.cookieHeader, null, jsonResult);
            } catch (Exception ex) {
                KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", 'k', '\u0005'), Log.getStackTraceString(ex));
            }
        }
        if (responseCode >= 400 && responseCode <= 599) {
            dispatchRequest(DecoderPool.decode("", '(', 'V', '\u0002'));
        }
        if (responseCode != 301 && responseCode != 302 && responseCode != 303 && responseCode != 307) {
            if (async) {
                state = 2;
                dispatchRequest(DecoderPool.decodeByPrimary("", '\u00db', '\u0003'));
                invokeCallbackOnThread();
            }

            this.contentKind = HttpRequest.classifyContentType(this.connection);
            if (this.contentKind != DecoderPool.decodeByPrimary("", '{', '\u0001')) {
                byte[] rData = HostFilter.readAll(this.getResponseStream());
                // Only responses that are not redirects (304 excepted) are stored
                if (config != null && config.isCachingEnabled()
                        && (responseCode == 304 || responseCode < 300 || responseCode > 309)) {
                    String cacheKey = getHeader(config.getKeyHeaderName());
                    if (rData != null) {
                        KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'K', '\u008f', '\u0001'), DecoderPool.decodeByPrimary("", '0', '\u0003') + rData.length);
                    } else {
                        KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0003', '\0'), DecoderPool.decodeByPrimary("", '\u00cb', '\u0005'));
                    }
                    if (cacheKey != null) {
                        KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'B', '\u00ac', '\u0003'), DecoderPool.decode("", '\u009e', '=', '\0') + cacheKey.length());
                    } else {
                        KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00b4', '\u0004'), DecoderPool.decodeByPrimary("", '\u00d2', '\u0005'));
                    }
                    config.saveResponse(cacheKey, rData);
                }
                if (rData == null) {
                    return;
                }
                this.responseText = new String(rData);
            } else if (this.config != null && this.config.isCachingEnabled()
                    && (responseCode == 304 || responseCode < 300 || responseCode > 309)) {
                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u00d2', 'S', '\u0002'), DecoderPool.decode("", '%', '|', '\0'));
                String cacheKey = getHeader(config.getKeyHeaderName());
                config.saveKey(cacheKey);
            }

            if (async) {
                state = 3;
                if (!dataSent) {
                    if (!aborted) {
                        dispatchRequest(DecoderPool.decode("", '\u00dc', '\u00a7', '\0'));
                        aborted = true;
                    } else {
                        dispatchRequest(DecoderPool.decodeByPrimary("", '\u00e9', '\u0001'));
                        dispatchRequest(DecoderPool.decodeByPrimary("", '\u00b5', '\u0004'));
                    }
                }
                invokeCallbackOnThread();
                dispatchRequest(DecoderPool.decodeByPrimary("", '^', '\u0005'));
            }
            if (!active) {
                if (connection != null) connection.disconnect();
                this.responseText = null;
                if (this.connectionHolder != null) {
                    connectionHolder.release();
                    connectionHolder = null;
                    compressed = false;
                }
                return;
            }
            state = 4;
            dispatchRequest(DecoderPool.decode("", '\u0002', '9', '\u0001'));
            dispatchRequest(DecoderPool.decode("", 'Q', '\u0003', '\u0003'));
            invokeCallbackOnThread();
            dispatchRequest(DecoderPool.decodeByPrimary("", '\u00b6', '\u0003'));
            if (state == 4 && jsObject != 0L) {
                final HttpRequest inst = this;
                // Dispose the persistent JS handle on the bridge's thread
                bridge.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseResources(inst);
                        KonyJSVM.disposePersistent(timestampOf(inst));
                        setTimestamp(inst, 0L);
                    }
                });
                this.close();
            }
            return;
        }

        String redirectUrl = getHeader(DecoderPool.decodeByPrimary("", '\u0095', '\u0003'));
        String fallbackUrl = getHeader(DecoderPool.decodeByPrimary("", '\u0081', '\u0005'));
        if (redirectUrl == null) {
            redirectUrl = fallbackUrl;
        }
        KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u001b', '\u0005'), DecoderPool.decode("", '\u00ff', 'R', '\u0001') + redirectUrl);
        try {
            new URL(redirectUrl);
        } catch (MalformedURLException ex) {
            // Relative location: resolve it against the current request URL
            String fullRedirectUrl = requestUrl.getPath();
            if (!fullRedirectUrl.equals("")) {
                int pos = cookieHeader.indexOf(fullRedirectUrl, cookieHeader.indexOf("//") + 2);
                redirectUrl = cookieHeader.substring(0, pos) + redirectUrl;
            } else {
                redirectUrl = cookieHeader + redirectUrl;
            }
        }
        this.cookieHeader = redirectUrl;
        if (responseCode == 303) {
            this.httpMethod = DecoderPool.decode("", '\u00bf', '\u00f6', '\u0002');
        }
        sendRequest(this.pendingResult);
    }

    public static int hashSeed() {
        return 31;
    }

    public static String classifyContentType(HttpURLConnection connection) {
        if (connection == null) return "";
        String contentType = connection.getContentType();
        if (contentType == null) return DecoderPool.decode("", '\u00f7', '&', '\u0002');
        if (contentType.contains(DecoderPool.decodeByPrimary("", '\u00b1', '\u0005'))) {
            return DecoderPool.decode("", '\f', '^', '\u0003');
        }
        if (contentType.contains(DecoderPool.decode("", '\u00d7', '$', '\u0002'))) {
            return DecoderPool.decode("", '\f', '^', '\u0003');
        }
        if (contentType.contains(DecoderPool.decode("", '~', '\u0098', '\u0001'))) {
            return DecoderPool.decodeByPrimary("", '\u00ef', '\u0004');
        } else if (contentType.contains(DecoderPool.decode("", '\u0018', '\u00ce', '\u0003'))) {
            return DecoderPool.decodeByPrimary("", '6', '\u0004');
        } else if (contentType.contains(DecoderPool.decodeByPrimary("", '\u00a3', '\u0002'))) {
            return DecoderPool.decodeByPrimary("", '6', '\u0004');
        }
        if (contentType.contains(DecoderPool.decode("", '[', 'W', '\0'))) {
            return DecoderPool.decodeByPrimary("", '6', '\u0004');
        }
        if (contentType.contains(DecoderPool.decodeByPrimary("", '\u00d1', '\u0003'))) {
            return DecoderPool.decodeByPrimary("", '6', '\u0004');
        }
        return DecoderPool.decodeByPrimary("", '\u00b1', '\u0001');
    }

    public static void releaseResources(HttpRequest request) {
        request.release();
    }

    // Calls the listeners registered for the event, then those of the table stored on the JS object
    private void notifyListeners(String eventName, long first, long second) {
        KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00fe', '\u0002'), DecoderPool.decode("", '\u00de', '\u00f5', '\u0001') + eventName);
        ArrayList<Function> list = getCallbacks(eventName);
        if (list != null && list.size() > 0) {
            LuaTable eventTable = createResultTable(eventName, first, second);
            for (Object o : list) {
                dispatchMessage(o, eventTable);
            }
        }
        Object table = super.getTable(DecoderPool.decode("", '\u00b0', 'f', '\u0002'));
        if (table != null && table != LuaNil.nil) {
            ArrayList<Function> handlers = ((ConnectionState) table).getListeners(eventName);
            if (handlers != null && handlers.size() > 0) {
                LuaTable handlerTable = createResultTable(eventName, first, second);
                Iterator<Function> iterator = handlers.iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    dispatchMessage(o, handlerTable);
                }
            }
        }
    }

    public static long assignTimeout(HttpRequest request, long timeout) {
        request.jsObject = timeout;
        return timeout;
    }

    public static int hashZero() {
        return 0;
    }

	private String method;

	private Hashtable<String, String> formParams = new Hashtable<String, String>();

	private boolean hostHeaderOverride;

	private static boolean jvmReady;

	private static String userAgent2;

	private String cookieHeader;

	public static String cachingKey;

	public static String cachingDisabledKey;

	private boolean executeRequest(String url) {
		StringBuffer requestBuffer = new StringBuffer(url);
		int slot = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
		defaultState();

		connection.setRequestProperty(DecoderPool.decode("", '\u001e', '\u00f8', '\u0003'), DecoderPool.decode("", '\u00f5', '\u00ce', '\u0002'));
		connection.setUseCaches(false);

		if (authToken != null && method != null) {
			String authHeader = DecoderPool.decodeByPrimary("", '\u00e6', '\u0001') + Base64.encodeToString((authToken + DecoderPool.decode("", '\u00ad', '\u00dc', '\u0003') + method).getBytes(), Base64.NO_WRAP);
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u00d1', '\0'), authHeader);
		}

		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'u', '\u0005'), "" + requestBuffer.toString());

		URI uri = null;
		try {
			uri = new URI(requestBuffer.toString());
			if (httpMethod.equals(DecoderPool.decode("", '\u0093', '\u000f', '\u0002'))) {
				connection.setRequestMethod(DecoderPool.decodeByPrimary("", '\u0089', '\u0003'));
			} else if (httpMethod.equals(DecoderPool.decodeByPrimary("", '\u00c1', '\0'))) {
				connection.setRequestMethod(DecoderPool.decode("", '!', '\u00ca', '\0'));
			} else if (httpMethod.equals(DecoderPool.decode("", '\u007f', '\u00a1', '\0'))) {
				connection.setRequestMethod(DecoderPool.decode("", 'M', '!', '\u0002'));
			} else if (httpMethod.equals(DecoderPool.decodeByPrimary("", '\u0016', '\u0005'))) {
				connection.setRequestMethod(DecoderPool.decodeByPrimary("", '\u0099', '\u0001'));
			} else if (httpMethod.equals(DecoderPool.decodeByPrimary("", '\u00f4', '\u0001'))) {
				connection.setRequestMethod(DecoderPool.decode("", 'u', '\u00c5', '\u0003'));
			}

			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u001c', '\u0002'), DecoderPool.decode("", '\u00d4', '\r', '\0') + httpMethod);
		} catch (final URISyntaxException exception) {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '&', '\n', '\0'), "" + exception.getMessage());
			return false;
		} catch (ProtocolException e) {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00f6', '\u0001'), "" + e.getMessage());
			return false;
		}

		int connTimeout = AppConfig2.getConnectTimeoutSeconds();
		if (connTimeout != -1) {
			connection.setConnectTimeout(connTimeout * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", ']', '\0'), DecoderPool.decodeByPrimary("", '\u009c', '\0') + connTimeout);
		}

		int readTimeoutSeconds = AppConfig2.getReadTimeoutSeconds();
		if (readTimeoutSeconds != -1) {
			connection.setReadTimeout(readTimeoutSeconds * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'e', '\u0003'), DecoderPool.decode("", '\n', '~', '\u0003') + readTimeoutSeconds);
		}

		if (super.getTable(cachingKey) != LuaNil.nil) {
			sendRequest();
		}

		if (connectTimeout != null) {
			connection.setConnectTimeout(connectTimeout * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '¡', 'ù', '\u0003'), DecoderPool.decodeByPrimary("", '_', '\0') + connectTimeout);
		}

		if (readTimeout != null) {
			connection.setReadTimeout(readTimeout * 1000);
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", ' ', '\0'), DecoderPool.decodeByPrimary("", '6', '\u0005') + readTimeout);
		}

		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00d7', '\0'), DecoderPool.decodeByPrimary("", 'B', '\u0003') + connection.getConnectTimeout() + DecoderPool.decodeByPrimary("", 'I', '\u0001') + connection.getURL().toString());
		int nextSlot = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
		defaultState();
		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '£', '\u0002'), DecoderPool.decode("", 'Å', '-', '\u0002') + connection.getReadTimeout() + DecoderPool.decode("", 'g', '0', '\u0001') + connection.getURL().toString());

		if (uri.toString().startsWith(DecoderPool.decode("", 'ð', 'K', '\0'))) {
			TrustingSocketFactory.applyHostnameVerifier((HttpsURLConnection) connection);
			((HttpsURLConnection) connection).setSSLSocketFactory(TrustingSocketFactory.getInstance());
		}

		if (jvmReady)
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u001b', '\u0004'), DecoderPool.decodeByPrimary("", '\u00d9', '\u0004'));
		else
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u00b0', '\u0003'), DecoderPool.decode("", '3', '\u00aa', '\u0001'));

		connection.setRequestProperty(DecoderPool.decodeByPrimary("", 'p', '\u0003'), userAgent2);

		if (initialized && (httpMethod.equals(DecoderPool.decode("", 'S', 'K', '\0')) || httpMethod.equals(DecoderPool.decodeByPrimary("", '\u00ac', '\u0004')))) {
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u00b5', '\u0004'), DecoderPool.decode("", '\u0086', 'v', '\0'));
		}

		// Only keep the shared config when it applies to this request's host
		config = RequestConfig.getDefault();
		if (config != null && !config.matchesHost(requestUrl.getHost())) {
			config = null;
		}

		if (config != null) {
			Object disableCachingCall = MethodIndexBuilder.unwrapValue(super.getTable(cachingDisabledKey));
			if (disableCachingCall != null && (Boolean) disableCachingCall) {
				config = null;
			}
		}

		if (AppConfig2.isVerboseEnabled()) {
			connection.setRequestProperty(DecoderPool.decodeByPrimary("", '\u0089', '\u0005'), DecoderPool.decodeByPrimary("", '\f', '\u0004'));
		}

		bodySent = false;
		if (formParams.size() > 0) {
			Enumeration<String> enums = formParams.keys();
			while (enums.hasMoreElements()) {
				String paramName = enums.nextElement();
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u0016', '\u0001'), DecoderPool.decodeByPrimary("", '\u001f', '\u0005') + paramName + DecoderPool.decodeByPrimary("", '|', '\u0004') + formParams.get(paramName) + DecoderPool.decode("", '\u00be', '\u0001', '\u0001') + url);

				if (hostHeaderOverride && paramName.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00c4', '\u0005'))) {
					continue;
				}

				connection.setRequestProperty(paramName, formParams.get(paramName));

				if (paramName.equals(DecoderPool.decodeByPrimary("", '"', '\u0001'))) {
					bodySent = true;
				}
			}
		}

		if (bodySent) {
			CookieHandlerImpl.storeCookies(uri);
		}

		if (!active) {
			return false;
		}

		if (AppEventListener.hasListeners()) {
			AppEventListener.dispatchTableEvent(cookieHeader, null, null);
		}

		connection.setInstanceFollowRedirects(false);

		return true;
	}

    private String responseBody;

    private KonyJSONString jsonBody;

    public static String headersKey;

    public void setRequestData(Object data) {
        KonyApplication.getKonyLogger().log(0,
                PoolDecoder.decodeKeyed("", '\u00e4', '?', '\u0002'),
                PoolDecoder.decodeFixed("", '\u00c6', '\u0004') + Thread.currentThread().getId()
                        + PoolDecoder.decodeFixed("", '>', '\u0001') + this.cookieHeader);
        if(this.state != 1) {
            throw new LuaError(0, PoolDecoder.decodeKeyed("", '\u00bc', '|', '\u0001'),
                    PoolDecoder.decodeFixed("", '\n', '\u0003'));
        } else if(this.active) {
            throw new LuaError(0, PoolDecoder.decodeFixed("", 'G', '\u0003'),
                    PoolDecoder.decodeFixed("", 'F', '\u0002'));
        } else {
            if(this.connectionHolder != null) {
                this.connectionHolder.release();
                this.connectionHolder = null;
                this.compressed = false;
            }

            this.pendingResult = data;
            if(data instanceof RequestParams) {
                Hashtable<String, CipherKeyHolder> activeconfig = ((RequestParams)data).getHandlers();
                if(activeconfig != null && activeconfig.size() > 0) {
                    this.hostHeaderOverride = true;
                }
            } else if(data instanceof CipherKeyHolder) {
                this.hostHeaderOverride = true;
            } else if(data instanceof LuaTable) {
                this.pendingResult = JsonParser.fromTable((LuaTable)data);
            }

            this.active = true;
            if(this.async.booleanValue()) {
                (new Thread(this)).start();
            } else {
            	active=true;
            	sendRequest(pendingResult);
            }

        }
    }

    public InputStream getResponseStream() {
        if(this.connection != null) {
            try {
                InputStream stream;
                // Error responses are read from the error stream
                if(this.responseCode < 400 && this.responseCode >= 0) {
                    stream = this.connection.getInputStream();
                } else {
                    stream = this.connection.getErrorStream();
                }

                String encoding = this.connection.getHeaderField(PoolDecoder.decodeKeyed("", '\u00b4', '\u009d', '\u0003'));
                return encoding != null && encoding.equalsIgnoreCase(PoolDecoder.decodeFixed("", '\u00ff', '\0'))?new GZIPInputStream(stream):stream;
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(0,
                        PoolDecoder.decodeKeyed("", '\u00eb', 'z', '\u0001'), "" + e.getMessage());
            }
        }

        return null;
    }

    public void addListener(String event, Object listener) {
        if(listener instanceof Function) {
            event = event.intern();
            Function function = (Function)listener;
            // Event names are interned, so they are compared by identity
            if(event == PoolDecoder.decodeKeyed("", '\u0080', '\u00e6', '\u0003')
                    || event == PoolDecoder.decodeFixed("", '9', '\u0004')
                    || event == PoolDecoder.decodeFixed("", '^', '\u0003')
                    || event == PoolDecoder.decodeKeyed("", '\u000e', '\u00ef', '\u0002')
                    || event == PoolDecoder.decodeKeyed("", '\u00a7', '\u00e8', '\u0002')
                    || event == PoolDecoder.decodeFixed("", '\u00e0', '\u0004')
                    || event == PoolDecoder.decodeFixed("", '\u0017', '\u0002')
                    || event == PoolDecoder.decodeKeyed("", '\u00e4', 'L', '\u0003')) {
                ArrayList<Function> listeners = this.listeners.get(event);
                if(listeners == null) {
                    listeners = new ArrayList<>();
                    this.listeners.put(event, listeners);
                }

                listeners.add(function);
            }
        }

    }

    public String getHeader(String headerName) {
        return this.connection.getHeaderField(headerName);
    }

    public String readResponseMessage() {
        String responseMessage = null;
        if(this.connection != null) {
            try {
                responseMessage = this.connection.getResponseMessage();
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(2,
                        PoolDecoder.decodeKeyed("", '\u00dd', '\u0086', '\u0002'), Log.getStackTraceString(e));
            }
        }
        super.setTable(headersKey, responseMessage);
        return responseMessage;
    }

    public void initRequest(String httpMethod, String requestUrl, Boolean async, String authToken, String method) {
        this.jsonBody = null;
        this.config = null;
        this.responseBody = null;
        this.debugTag = null;
        KonyApplication.getKonyLogger().log(0,
                PoolDecoder.decodeFixed("", '\u009f', '\u0005'),
                PoolDecoder.decodeFixed("", '\u00a8', '\0') + Thread.currentThread().getId()
                        + PoolDecoder.decodeFixed("", '(', '\u0004') + requestUrl);
        this.aborted = false;
        if(this.connectionHolder != null) {
            this.connectionHolder.release();
            this.connectionHolder = null;
            this.compressed = false;
        }

        this.httpMethod = httpMethod;
        this.httpMethod = this.httpMethod.intern();
        this.cookieHeader = requestUrl;

        try {
            this.requestUrl = new URL(this.cookieHeader);
        } catch (MalformedURLException e) {
            throw new LuaError(0, PoolDecoder.decodeFixed("", '\u00b6', '\0'),
                    PoolDecoder.decodeFixed("", '\u0007', '\u0005'));
        }

        this.async = async;
        this.authToken = authToken;
        this.method = method;
        KonyApplication.getKonyLogger().log(0,
                PoolDecoder.decodeKeyed("", '\'', '\u00a5', '\u0002'),
                PoolDecoder.decodeFixed("", '\u00fb', '\u0003') + async
                        + PoolDecoder.decodeKeyed("", 'a', 'l', '\u0003') + this.requestUrl);
        this.state = 1;
        this.dispatchRequest(PoolDecoder.decodeFixed("", '\u008d', '\u0002'));
        this.dispatchRequest(PoolDecoder.decodeFixed("", '\u0016', '\u0003'));
        this.invokeCallbackOnThread();
    }

    public void addParam(String name, String value) {
        if(this.state != 1) {
            throw new LuaError(0, PoolDecoder.decodeFixed("", '\u00d8', '\u0001'),
                    PoolDecoder.decodeFixed("", '\u00a5', '\u0003'));
        } else {
            String previousValue = this.formParams.get(name);
            // Repeated parameters are joined onto the earlier value
            if(previousValue != null) {
                value = previousValue + PoolDecoder.decodeFixed("", '6', '\u0005') + value;
            }

            this.formParams.put(name, value);
        }
    }

    public void abort() {
        // On the UI thread the request is cancelled directly, elsewhere on a worker thread
        if(Thread.currentThread() == KonyMain.getMainHandler().getLooper().getThread()) {
            this.cancel();
        } else {
            if(this.connection != null) {
            	class DisposeTask implements Runnable {
                    @Override
                    public void run() {
                        HttpRequest.this.cancel();
                    }
                }

                (new Thread(new DisposeTask())).start();
            }

        }
    }

    public void removeListener(String event, Object listener) {
        ArrayList<Function> listeners = this.listeners.get(event);
        if(listeners != null) {
            listeners.remove(listener);
        }

    }

    public LuaTable getHeaders() {
        LuaTable headers = null;
        Map<String, List<String>> headerFieldsMap = this.connection.getHeaderFields();
        if(headerFieldsMap != null) {
            // one field for each value: a repeated header has a list of values under one name
            int entryLength = 0;
            for(List<String> values : headerFieldsMap.values()) {
                entryLength += values.size();
            }
            headers = new LuaTable();

            for(int headerField = 0; headerField < entryLength; ++headerField) {
                this.connection.getHeaderField(headerField);
                String headerKey = this.connection.getHeaderFieldKey(headerField);
                String headerValue = this.connection.getHeaderField(headerField);
                if(headerKey != null && headerValue != null) {
                    Object value = headers.getTable(headerKey);
                    // Values of a repeated header are joined into one entry
                    if(value != LuaNil.nil && value != null) {
                        headerValue = ((String)value).concat(PoolDecoder.decodeKeyed("", '\u007f', '\u0097', '\u0003') + headerValue);
                    }

                    headers.setTable(headerKey, headerValue);
                }
            }
        }

        return headers;
    }

	@Override
	public void onProgress(int progress) {
	}

    private static final int STATE_EXPIRED = 4;

    public void sendRequest(Object data) {
        CookieHandlerImpl hostFilter;
        if (cookieHeader == null) {
            return;
        }
        try {
            requestUrl = new URL(cookieHeader);
        } catch (MalformedURLException e) {
            throw new LuaError(0, DecoderPool.decode("", 'p', 'è', '\003'),
                    DecoderPool.decode("", 'Â', 'Ë', '\000') + cookieHeader);
        }
        CookieStore cookieStore = CookieHandlerImpl
                .getCookieStore(requestUrl.toString());
        hostFilter = new CookieHandlerImpl(cookieStore,
                CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(hostFilter);
        connection = null;
        cancelled = false;
        try {
            connection = (HttpURLConnection) requestUrl.openConnection();
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\n', '&', '\002'),
                    DecoderPool.decode("", '\u008c', 'L', '\003'));
            KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", 'i', '\001'),
                    Log.getStackTraceString(e));
            return;
        }

        if (connection != null) {
            startTime = System.currentTimeMillis();
            if (!executeRequest(cookieHeader)) {
                return;
            }
            boolean withoutBody = httpMethod == DecoderPool.decode("", 'Æ', '¾', '\002') || httpMethod == DecoderPool.decodeByPrimary("", 'z', '\003') || httpMethod == DecoderPool.decode("", '\206', 'N', '\003');
            if (!withoutBody && httpMethod != DecoderPool.decodeByPrimary("", 'Û', '\001')
                    && httpMethod != DecoderPool.decodeByPrimary("", '®', '\005')) {
                // Unsupported method: finish without sending anything
                MethodIndexBuilder.closeQuietly(null);
                if (state != STATE_EXPIRED) {
                    state = STATE_EXPIRED;

                    dispatchRequest(DecoderPool.decode("", 'c', '«', '\002'));
                    dispatchRequest(DecoderPool.decodeByPrimary("", 's', '\002'));
                    invokeCallbackOnThread();
                    dispatchRequest(DecoderPool.decodeByPrimary("", 'Å', '\003'));
                }

                if (jsObject != 0) {
                    bridge.post(new DisposeTask());
                    close();
                }
                return;
            }

            OutputStream out = null;

            String contentData = null;
            byte[] contentBytes = null;

            RequestBodyBuilder multipartEntity = null;
            HttpEntity httpEntity = null;
            // Tell apart the normal exits from the handled failures below
            boolean readResponse = false;
            boolean failed = false;
            try {
                if (withoutBody) {
                    if (config != null) {
                        String headerValue = config.sign(
                                RequestConfig.defaultBodyHash());
                        connection.setRequestProperty(
                                config.getHeaderName(),
                                config.getHeaderPrefix()
                                        + DecoderPool.decode("", '?', '\u0092', '\002') + headerValue);
                        KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'Ó', '\002'),
                                DecoderPool.decodeByPrimary("", 'Ü', '\003')
                                        + config.getHeaderName()
                                        + DecoderPool.decode("", 'w', '\'', '\003')
                                        + config.getHeaderPrefix()
                                        + DecoderPool.decodeByPrimary("", 'Ã', '\001') + headerValue);
                    }

                    connection.connect();
                    if (connection instanceof HttpsURLConnection) {
                        if (CertificatePinner.isPinningEnabled()) {
                            CertificatePinner pinner = new CertificatePinner();
                            pinner.checkConnection((HttpsURLConnection) connection);
                        }
                    }
                } else {
                    bodySent = false;
                    if (data == null) {
                        if (config != null) {
                            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'k', '\004'),
                                    DecoderPool.decode("", 'ä', '\004', '\003'));
                            contentData = config.sign(
                                    RequestConfig.defaultBodyHash());
                            connection.setRequestProperty(config.getHeaderName(),
                                    config.getHeaderPrefix()
                                            + DecoderPool.decode("", '\u009f', '}', '\003') + contentData);
                        }
                    } else {
                        if (!hostHeaderOverride) {
                            String content = null;
                            if (data instanceof String) {
                                content = (String) data;
                            } else if (data instanceof RequestParams) {
                                nameValuePairs = ((RequestParams) data).getParams();
                                if (nameValuePairs.size() > 0)
                                    content = buildQueryString(nameValuePairs);
                            }

                            contentBytes = MethodIndexBuilder.toBytes(content);

                            if (config != null) {
                                String userDateValue = RequestConfig.defaultBodyHash();
                                if (contentBytes != null && contentBytes.length != 0)
                                    userDateValue = config.hashBody(contentBytes);
                                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '©', 'U', '\003'), DecoderPool.decode("", 'ü', '\200', '\003')
                                        + ((contentBytes != null) ? contentBytes.length
                                        : 0));
                                contentData = config.sign(userDateValue);
                                connection.setRequestProperty(
                                        config.getHeaderName(),
                                        config.getHeaderPrefix() + DecoderPool.decodeByPrimary("", 'r', '\000')
                                                + contentData);
                            }
                        } else {
                            multipartEntity = new RequestBodyBuilder();
                            if (data instanceof RequestParams) {
                                multipartEntity.setSource((RequestParams) data);
                            } else {
                                multipartEntity.setFilePart((CipherKeyHolder) data);
                            }

                            httpEntity = new ProgressEntityWrapper(
                                    multipartEntity.buildEntity(), this);

                            connection.setDoOutput(true);
                            connection.setChunkedStreamingMode(0);
                            connection.addRequestProperty(
                                    httpEntity.getContentType().getName(), httpEntity
                                            .getContentType().getValue());
                            if (config != null) {
                                contentData = config.signMultipart();
                                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'M', 'Õ', '\003'),
                                        DecoderPool.decode("", '\u0086', '\u00ad', '\001'));
                                connection.setRequestProperty(
                                        config.getHeaderName(),
                                        config.getHeaderPrefix() + DecoderPool.decodeByPrimary("", '¡', '\000') + contentData);
                            }
                        }
                    }

                    if (config != null) {
                        KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'g', 'F', '\002'),
                                DecoderPool.decodeByPrimary("", '9', '\003')
                                        + config.getHeaderName()
                                        + DecoderPool.decodeByPrimary("", '~', '\003')
                                        + config.getHeaderPrefix()
                                        + DecoderPool.decodeByPrimary("", '6', '\004') + contentData);
                    }

                    connection.connect();

                    if (connection instanceof HttpsURLConnection) {
                        if (CertificatePinner.isPinningEnabled()) {
                            CertificatePinner pinner = new CertificatePinner();
                            pinner.checkConnection((HttpsURLConnection) connection);
                        }
                    }
                    out = connection.getOutputStream();
                    if (hostHeaderOverride) {
                        if (httpEntity != null) {
                            httpEntity.writeTo(out);
                        } else {
                            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'Í', '\002'),
                                    DecoderPool.decode("", 'ó', '\u0083', '\003'));
                        }
                    } else {
                        if (contentBytes != null) {
                            out.write(contentBytes);
                        }
                    }
                    out.flush();
                    MethodIndexBuilder.closeQuietly(out);
                }

                readResponse = active;
                if (readResponse) {
                    performRequest();

                    if (debugTag != null) {
                        Map<String, List<String>> headerFields = connection
                                .getHeaderFields();
                        if (headerFields != null) {
                            int count = headerFields.size();
                            for (int idx = 0; idx < count; idx++) {
                                if (connection.getHeaderFieldKey(idx) != null
                                        && connection.getHeaderField(idx) != null) {
                                    KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", 'w', '\003'),
                                            DecoderPool.decodeByPrimary("", '\025', '\004')
                                                    + connection.getHeaderFieldKey(idx)
                                                    + DecoderPool.decode("", 'à', 'h', '\003')
                                                    + connection.getHeaderField(idx)
                                                    + DecoderPool.decodeByPrimary("", 'T', '\003')
                                                    + connection.getURL().toString());
                                }
                            }
                        }
                    }
                }
            } catch (SocketTimeoutException e) {
                failed = true;
                KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '®', '\001'),
                        DecoderPool.decode("", 'f', '\u008b', '\003')
                                + e.getMessage());
                MethodIndexBuilder.closeQuietly(out);

                if (state != STATE_EXPIRED) {
                    state = STATE_EXPIRED;

                    dispatchRequest(DecoderPool.decode("", '\u0081', 'J', '\001'));
                    dispatchRequest(DecoderPool.decode("", ':', 'H', '\001'));
                    invokeCallbackOnThread();
                    dispatchRequest(DecoderPool.decode("", 'r', '+', '\002'));
                }

                if (jsObject != 0) {
                    bridge.post(new DisposeTask());
                    close();
                }
            } catch (IOException e) {
                failed = true;
                KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", 'm', 'µ', '\000'),
                        "" + e.getMessage());
                MethodIndexBuilder.closeQuietly(out);

                if (state != STATE_EXPIRED) {
                    state = STATE_EXPIRED;

                    dispatchRequest(DecoderPool.decodeByPrimary("", 'Ì', '\003'));
                    dispatchRequest(DecoderPool.decode("", '\r', 'M', '\003'));
                    invokeCallbackOnThread();
                    dispatchRequest(DecoderPool.decodeByPrimary("", '1', '\005'));
                }

                if (jsObject != 0) {
                    bridge.post(new DisposeTask());
                    close();
                }
            } catch (Exception ex) {
                failed = true;
                KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", 'Ê', '\004'),
                        Log.getStackTraceString(ex));
                MethodIndexBuilder.closeQuietly(out);

                if (state != STATE_EXPIRED) {
                    state = STATE_EXPIRED;

                    dispatchRequest(DecoderPool.decode("", 'Æ', '\u0095', '\002'));
                    dispatchRequest(DecoderPool.decode("", 'k', 'D', '\002'));
                    invokeCallbackOnThread();
                    dispatchRequest(DecoderPool.decode("", 'Ø', 'ä', '\001'));
                }

                if (jsObject != 0) {
                    bridge.post(new DisposeTask());
                    close();
                }
            } catch (Throwable t) {
                MethodIndexBuilder.closeQuietly(out);

                if (state != STATE_EXPIRED) {
                    state = STATE_EXPIRED;

                    dispatchRequest(DecoderPool.decode("", '\u000f', '\u0083', '\000'));
                    dispatchRequest(DecoderPool.decodeByPrimary("", 'H', '\001'));
                    invokeCallbackOnThread();
                    dispatchRequest(DecoderPool.decodeByPrimary("", ')', '\004'));
                }

                if (jsObject != 0) {
                    bridge.post(new DisposeTask());
                    close();
                }

                if (multipartEntity != null) {
                    multipartEntity.closeStreams();
                }
                throw t;
            }

            if (!failed) {
                MethodIndexBuilder.closeQuietly(out);
                if (!readResponse) {
                    if (state != STATE_EXPIRED) {
                        state = STATE_EXPIRED;

                        dispatchRequest(DecoderPool.decodeByPrimary("", '\u000f', '\002'));
                        dispatchRequest(DecoderPool.decodeByPrimary("", 'g', '\003'));
                        invokeCallbackOnThread();
                        dispatchRequest(DecoderPool.decode("", '\u00f8', '\u00f6', '\003'));
                    }

                    if (jsObject != 0) {
                        bridge.post(new DisposeTask());
                        close();
                    }

                    if (multipartEntity != null) {
                        multipartEntity.closeStreams();
                    }
                    return;
                }

                if (state != STATE_EXPIRED) {
                    state = STATE_EXPIRED;

                    dispatchRequest(DecoderPool.decode("", '\u008e', '\u00cf', '\001'));
                    dispatchRequest(DecoderPool.decode("", 'B', '\u00b8', '\003'));
                    invokeCallbackOnThread();
                    dispatchRequest(DecoderPool.decodeByPrimary("", '\u00cd', '\001'));

                    if (jsObject != 0) {
                        bridge.post(new DisposeTask());
                        close();
                    }
                }
            }

            if (multipartEntity != null) {
                multipartEntity.closeStreams();
            }

            if (data != null && data instanceof RequestParams)
                ((RequestParams) data).clear();
            nameValuePairs = null;
            pendingResult = null;
        } else {
            KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '®', '\005'),
                    DecoderPool.decode("", 'Å', '\030', '\000'));
        }
    }

    private class DisposeTask implements Runnable {
        @Override
        public void run() {
            releaseResources(HttpRequest.this);
            long id = getTimestamp(HttpRequest.this);
            KonyJSVM.disposePersistent(id);
            setTimestamp(HttpRequest.this, 0L);
        }
    }

    public static String timeoutKey;

    public static String statusKey;

    public static String methodKey;

    public static String altHostName;

    public static String altPath;

    public static String altEncoding;

    public void sendRequest() {
        Object timeoutValue = MethodIndexBuilder.convertValue(super.getTable(timeoutKey), 1);
        int timeout;
        if (timeoutValue != null) {
            timeout = ((Double) timeoutValue).intValue();
        } else {
            timeout = 180000;
        }
        this.connection.setReadTimeout(timeout);
        this.connection.setConnectTimeout(timeout);
        Logger logger = KonyApplication.getKonyLogger();
        String tag = DecoderPool.decode("", '\u00dd', '\u00bc', '\u0003');
        int seed = hashSeedA();
        int check = seed * (constantOne() + seed) % constantTwo();
        logger.log(0, tag, DecoderPool.decodeByPrimary("", 'z', '\u0002') + timeout);
    }

    public void close() {
        String kind = this.contentKind;
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        if (kind != DecoderPool.decodeByPrimary("", '\u00b8', '\u0004') && this.connection != null) {
            this.connection.disconnect();
        }

        KonyMain activity = KonyMain.getActContext();
        if (activity != null) {
            activity.removeActivityResultListener(this);
        }
    }

    @Override
    public void onProgress(long sent, long total) {
        if (total > 0L) {
            int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
            defaultState();
            this.notifyListeners(DecoderPool.decode("", '\u00cd', 's', '\u0001'), sent, total);
            this.dataSent = true;
        }
    }

    public int fetchResponseCode() {
        if (this.connection != null && this.cancelled) {
            int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
            defaultState();
            int code = 0;

            try {
                code = this.connection.getResponseCode();
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(2,
                        DecoderPool.decodeByPrimary("", '\u009a', '\u0001'), Log.getStackTraceString(e));
            }

            super.setTable(statusKey, code);
            return code;
        }
        return -1;
    }

    public boolean isResponseOk() {
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        if (this.connection == null) {
            return false;
        }

        try {
            this.responseCode = this.connection.getResponseCode();
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2,
                    DecoderPool.decode("", '\u008e', 'C', '\0'), Log.getStackTraceString(e));
        }

        return this.responseCode == 200 || this.responseCode == 304;
    }

    public ArrayList<Function> getCallbacks(String name) {
        int seed = hashSeedA();
        int check = seed * (constantOne() + seed) % constantTwo();
        return this.listeners.get(name);
    }

    public void cancel() {
        if (!this.async || this.connection == null) {
            return;
        }
        this.connection.disconnect();
        Logger logger = KonyApplication.getKonyLogger();
        String tag = DecoderPool.decodeByPrimary("", '\u0001', '\u0003');
        StringBuilder message = new StringBuilder()
                .append(DecoderPool.decodeByPrimary("", '\u00cc', '\u0002'))
                .append(Thread.currentThread().getId())
                .append(DecoderPool.decode("", '\u008a', '\u009a', '\u0001'))
                .append(this.requestUrl);
        int seed = hashSeedA();
        int check = seed * (constantOne() + seed) % constantTwo();
        logger.log(0, tag, message.toString());
        this.active = false;
        this.dispatchRequest(DecoderPool.decodeByPrimary("", '%', '\u0001'));
    }

    @Override
    public void release() {
        this.notifyClosed();
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
    }

    @Override
    public Object getTable(Object key) {
        String name = ((String) key).intern();
        if (name == statusKey) {
            return this.fetchResponseCode();
        }

        if (name == headersKey) {
            return this.readResponseMessage();
        }

        if (name == methodKey) {
            return this.contentKind == null ? super.getTable(name) : this.contentKind;
        }

        if (name == altHostName) {
            if (this.connection == null) {
                return null;
            }

            if (this.contentKind == DecoderPool.decode("", '\u00f7', 'e', '\u0001')) {
                if (this.jsonBody == null && this.debugTag != null) {
                    this.jsonBody = new KonyJSONString(this.debugTag, null);
                }

                return this.jsonBody;
            }

            if (this.contentKind == DecoderPool.decodeByPrimary("", '\u0098', '\0')) {
                if (this.connectionHolder == null) {
                    InputStream stream = this.getResponseStream();
                    if (stream == null) {
                        return null;
                    }

                    this.connectionHolder = (CipherKeyHolder) KonyJSVM.createJSObject(
                            DecoderPool.decodeByPrimary("", 'T', '\u0005'), new Object[]{stream, 1006});
                    this.compressed = true;
                }
                return this.connectionHolder;
            }

            return this.debugTag;
        }

        if (name == altPath) {
            return new Double(this.state);
        }

        if (name == altEncoding) {
            return this.config != null ? this.config.getCurrentValue() : 0;
        }

        if (name == DecoderPool.decode("", '\u00a9', '\f', '\u0003')) {
            if (this.contentKind == DecoderPool.decodeByPrimary("", '\u008b', '\u0005')) {
                if (this.responseBody != null) {
                    return this.responseBody;
                }

                if (this.connectionHolder == null) {
                    InputStream stream = this.getResponseStream();
                    if (stream == null) {
                        return null;
                    }

                    this.connectionHolder = (CipherKeyHolder) KonyJSVM.createJSObject(
                            DecoderPool.decodeByPrimary("", '\u00b9', '\u0003'), new Object[]{stream, 1006});
                    this.compressed = true;
                }

                this.responseBody = this.connectionHolder.readAsString();
                return this.responseBody;
            }
            return this.debugTag;
        }

        if (name == DecoderPool.decode("", '\u00a3', '\u00f9', '\u0003')) {
            Object table = super.getTable(DecoderPool.decodeByPrimary("", 'e', '\0'));
            if (table != null && table != LuaNil.nil) {
                return table;
            }
            this.callback = ConnectionState.createInstance();
            super.setTable(DecoderPool.decode("", '-', '\u009b', '\0'), this.callback);
            return this.callback;
        }

        if (name == DecoderPool.decodeByPrimary("", '\u00c1', '\u0004')) {
            return new Double(4.0);
        }

        if (name == DecoderPool.decodeByPrimary("", '\u00b8', '\0')) {
            return new Double(3.0);
        }

        if (name == DecoderPool.decodeByPrimary("", 'Y', '\0')) {
            return new Double(2.0);
        }

        if (name == DecoderPool.decodeByPrimary("", '6', '\u0001')) {
            return new Double(1.0);
        }

        if (name != DecoderPool.decode("", '\u0019', 'k', '\u0003')) {
            return super.getTable(name);
        }

        Double zero = new Double(0.0);
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        return zero;
    }

    @Override
    public void run() {
        this.cancel();
        this.active = true;
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        this.sendRequest(this.pendingResult);
    }

    @Override
    public void setJSObject(long handle) {
        super.setJSObject(handle);
        if (this.contentKind == DecoderPool.decodeByPrimary("", '\u00c0', '\u0004')
                && !this.compressed && this.connection != null) {
            this.connection.disconnect();
        }
    }

    @Override
    public void setTable(Object key, Object value) {
        super.setTable(key, value);
        String name = ((String) key).intern();
        String eventName;
        if (name == DecoderPool.decode("", '\u00c1', '}', '\u0001')) {
            int seed = hashSeedA();
            int check = seed * (constantOne() + seed) % constantTwo();
            eventName = DecoderPool.decode("", (char) 15, (char) 142, '\u0002');
        } else if (name == DecoderPool.decode("", '\u0006', '\u00ab', '\0')) {
            eventName = DecoderPool.decodeByPrimary("", '&', '\u0004');
        } else if (name == DecoderPool.decode("", '\u0013', '#', '\u0002')) {
            eventName = DecoderPool.decode("", (char) 84, (char) 23, '\u0002');
        } else if (name == DecoderPool.decodeByPrimary("", '\u00e6', '\u0005')) {
            eventName = DecoderPool.decodeByPrimary("", '\u00f9', '\u0003');
        } else if (name == DecoderPool.decode("", '\u00e8', '\u00ad', '\u0003')) {
            eventName = DecoderPool.decode("", '\u001f', '\u00c7', '\u0003');
        } else if (name == DecoderPool.decodeByPrimary("", '\'', '\u0002')) {
            eventName = DecoderPool.decode("", '\u00ab', '/', '\u0003');
        } else if (name == DecoderPool.decodeByPrimary("", '\u009e', '\u0004')) {
            eventName = DecoderPool.decodeByPrimary("", 'N', '\u0002');
        } else if (name == DecoderPool.decode("", '\u00c2', '\u00e5', '\0')) {
            eventName = DecoderPool.decodeByPrimary("", '\u00e5', '\u0001');
        } else {
            return;
        }

        this.addListener(eventName, value);
    }

    public static int baseValue() {
        return 53;
    }

    public static int offsetValue() {
        return 1;
    }

    public static int modulusValue() {
        return 2;
    }

    public static int checkValue() {
        return 0;
    }

    public static int hashSeedB() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int defaultState() {
        return 0;
    }
}
