package app.tables;

import tables.Logger;
import android.util.Log;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.solvavo.vmintf.KonyJavaScriptVM;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import runtime.ThreadHandler;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import java.io.InputStream;
import java.net.MalformedURLException;
import org.apache.http.Header;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.json.JSONObject;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import com.solvavo.vm.LuaError;
import java.util.zip.GZIPInputStream;
import org.apache.http.StatusLine;
import org.apache.http.params.HttpConnectionParams;


public class HttpRequestTask extends KonyJSObject implements ProgressEntityWrapper.ProgressListener, RequestHandler, Runnable {

	private static final int STATE_IDLE = 0;

	private static final int STATE_ACTIVE = 1;

	private static final int STATE_READY = 2;

	private static final int STATE_ABORTED = 3;

	private static final int STATE_DONE = 4;

	private DefaultHttpClient httpClient;

	private URL url;

	private String urlString;

	private String cookieDomain;

	private String charset;

	private String requestMethod;

	private Hashtable<String, String> headers = new Hashtable<String, String>();

	private boolean customHeaderSet;

	private Object payload;

	private KonyJSONString jsonBody;

	private boolean hasHeaders;

	public List<NameValuePair> formParams = new ArrayList<NameValuePair>();

	private HttpRequestBase request;

	private String bodyText;

	private HttpResponse response;

    private Boolean abortable = Boolean.TRUE;

	private ConnectionState connectionState = null;

	private boolean aborted = false;

	private boolean finished = false;

	private int state = STATE_IDLE;

	private int statusCode;

	private CipherKeyHolder config;

	private String cachedText;

	private String encoding;

	private Hashtable<String,ArrayList<Function>> callbacks = new Hashtable<String, ArrayList<Function>>();

	private boolean abortPending = false;

	private Integer connectTimeout = null;

	private Integer maxRedirects = null;

	private boolean connPoolActive = false;

	private long startTime = 0;

	private long contentLength = 0;

	private RequestConfig hostFilter = null;

	public ThreadHandler dispatcher = null;

	private static String userAgent;

	public static String flagKey;

	public static String encoded01 = "";

	public static String encoded02 = "";

	public static String encoded03 = "";

	public static String encoded04 = "";

	public static String encoded05 = "";

	public static String encoded06 = "";

	public static String encoded07 = "";

	public static String encoded08 = "";

	public static String encoded09 = "";

	public static String encoded10 = "";

	public static String encoded11 = "";

	public static String encoded12 = "";

	public static String encoded13 = "";

	public static String encoded14 = "";

	public static String encoded15 = "";

	public static String encoded16 = "";

	public static String encoded17 = "";

	public static String encoded18 = "";

	private static String encoded19 = "";

	public static String encoded20 = "";

	public static String encoded21 = "";

	public static String encoded22 = "";

	public static String encoded23 = "";

	public static String encoded24 = "";

	private static String encoded25 = "";

	private static String encoded26 = "";

	private static String encoded27 = "";

	private static String encoded28 = "";

	private static String encoded29 = "";

	public static String encoded30 = "";

	public static String encoded31 = "";

	public static String encoded32 = "";

	public static String encoded33 = "";

	public static String encoded34;

	public static String encoded35;

	public static String encoded36;

	public static String encoded37;

	public static String encoded38;

	public static String encoded39;

	public static String encoded40;

	public static String encoded41;

	public static String encoded42;

	private static String encoded43;

	// Decodes the obfuscated string table once per class load.
	static {
		encoded01 = DecoderPool.decodeByPrimary(encoded01,(char)62,(char)0);
		encoded02 = DecoderPool.decode(encoded02,(char)250,(char)205,(char)2);
		int flagValue = HttpRequestTask.getFlagValue();
		int i = flagValue*(HttpRequestTask.getOne()+flagValue)%HttpRequestTask.getRetryLimit();
		encoded03 = DecoderPool.decode(encoded03,(char)48,(char)6,(char)0);
		encoded04 = DecoderPool.decodeByPrimary(encoded04,(char)163,(char)1);
		encoded05 = DecoderPool.decodeByPrimary(encoded05,(char)122,(char)5);
		encoded06 = DecoderPool.decodeByPrimary(encoded06,(char)148,(char)0);
		encoded07 = DecoderPool.decode(encoded07,(char)87,(char)38,(char)3);
		encoded08 = DecoderPool.decodeByPrimary(encoded08,(char)110,(char)2);
		encoded09 = DecoderPool.decode(encoded09,(char)241,(char)176,(char)1);
		encoded10 = DecoderPool.decodeByPrimary(encoded10,(char)111,(char)1);
		encoded11 = DecoderPool.decode(encoded11,(char)216,(char)210,(char)3);
		encoded12 = DecoderPool.decode(encoded12,(char)208,(char)28,(char)1);
		encoded13 = DecoderPool.decode(encoded13,(char)211,(char)94,(char)3);
		encoded14 = DecoderPool.decodeByPrimary(encoded14,(char)83,(char)5);		
		encoded15 = DecoderPool.decodeByPrimary(encoded15,(char)104,(char)3);		
		encoded16 = DecoderPool.decodeByPrimary(encoded16,(char)64,(char)1);		
		encoded17 = DecoderPool.decode(encoded17,(char)120,(char)56,(char)1);
		encoded18 = DecoderPool.decodeByPrimary(encoded18,(char)144,(char)1);		
		encoded19 = DecoderPool.decode(encoded19,(char)224,(char)28,(char)0);
		encoded20 = DecoderPool.decodeByPrimary(encoded20,(char)106,(char)5);		
		encoded21 = DecoderPool.decode(encoded21,(char)211,(char)77,(char)3);
		encoded22 = DecoderPool.decode(encoded22,(char)7,(char)165,(char)2);
		encoded23 = DecoderPool.decode(encoded23,(char)183,(char)234,(char)2);
		encoded24 = DecoderPool.decode(encoded24,(char)226,(char)34,(char)1);
		encoded25 = DecoderPool.decodeByPrimary(encoded25,(char)228,(char)2);		
		encoded26 = DecoderPool.decode(encoded26,(char)154,(char)217,(char)0);
		encoded27 = DecoderPool.decode(encoded27,(char)77,(char)171,(char)0);
		encoded28 = DecoderPool.decodeByPrimary(encoded28,(char)185,(char)4);
		encoded29 = DecoderPool.decodeByPrimary(encoded29,(char)202,(char)0);
		encoded30 = DecoderPool.decodeByPrimary(encoded30,(char)2,(char)0);
		encoded31 = DecoderPool.decode(encoded31,(char)43,(char)233,(char)3);
		encoded32 = DecoderPool.decodeByPrimary(encoded32,(char)57,(char)5);		
		encoded33 = DecoderPool.decodeByPrimary(encoded33,(char)118,(char)0);		
		encoded34 = DecoderPool.decodeByPrimary("",(char)53,(char)5);		
		encoded35 = DecoderPool.decodeByPrimary("",(char)152,(char)5);		
		encoded36 = DecoderPool.decode("",(char)92,(char)70,(char)1);
		encoded37 = DecoderPool.decodeByPrimary("",(char)114,(char)1);		
		encoded38 = DecoderPool.decodeByPrimary("",(char)171,(char)0);		
		encoded39 = DecoderPool.decode("",(char)121,(char)38,(char)2);
		encoded40 = DecoderPool.decode("",(char)10,(char)237,(char)2);
		encoded41 = DecoderPool.decodeByPrimary("",(char)194,(char)3);
		encoded42 = DecoderPool.decodeByPrimary("",(char)52,(char)0);
		if(KonyMain.isEngineReady()){
			encoded34 = DecoderPool.decodeByPrimary("",(char)51,(char)4);
			encoded35 = DecoderPool.decodeByPrimary("",(char)78,(char)1);
			encoded36 = DecoderPool.decodeByPrimary("",(char)97,(char)0);
			encoded37 = DecoderPool.decodeByPrimary("",(char)169,(char)5);
			encoded38 = DecoderPool.decodeByPrimary("",(char)37,(char)2);
			encoded39 = DecoderPool.decodeByPrimary("",(char)230,(char)0);
			encoded40 = DecoderPool.decode("",(char)16,(char)50,(char)3);
		}
		encoded43 = DecoderPool.decodeByPrimary("",(char)224,(char)5);
		encoded43 = DecoderPool.decode("", (char)(101), (char)(140), (char)(1))+
				(new BuildInfo().getValues()[0].toString());
	}

	public static int getRetryLimit(){
		return 2;
	}

	private static ThreadSafeClientConnManager connectionManager = null;

	private static boolean connPoolEnabled = true;

	private HttpParams httpParams = null;

	public HttpRequestTask(Object[] args, long nativeHandle) {
		this.dispatcher = KonyMain.getWorkerHandler();
		this.jsObject = KonyJSVM.createPersistent(nativeHandle);
		KonyMain actContext = KonyMain.getActContext();
		if(actContext != null) {
			actContext.addListener(this);
		}
		if(args.length > 0 && args[0] instanceof LuaTable) {
			LuaTable table = (LuaTable)args[0];
			Object value = MethodIndexBuilder.convertValue(table.getTable(DecoderPool.decodeByPrimary("",(char)231,(char)1)), 1);
			this.connectTimeout = value != null?Integer.valueOf(((Double)value).intValue()):null;
			value = MethodIndexBuilder.convertValue(table.getTable(DecoderPool.decode("",(char)166,(char)176,(char)3)), 1);
			this.maxRedirects = value != null?Integer.valueOf(((Double)value).intValue()):null;
		}
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme(DecoderPool.decodeByPrimary("",(char)4,(char)3), PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme(DecoderPool.decodeByPrimary("",(char)165,(char)2), TlsSocketFactory.getInstance(), 443));
		this.httpClient = this.createHttpClient(registry);
		this.state = STATE_IDLE;
		this.dispatchCallback();
		this.logEvent(DecoderPool.decode("",(char)93,(char)49,(char)3));
	}

	// Runs the registered callback on the dispatcher thread, blocking the caller until it is done.
	private void dispatchCallback() {
		final Object callback = this.getTable(encoded40);
		if(callback != LuaNil.nil) {
			Thread thread = Thread.currentThread();
			int i = (HttpRequestTask.getFlagValue()+HttpRequestTask.getOne())*HttpRequestTask.getFlagValue()%HttpRequestTask.getRetryLimit();
			HttpRequestTask.getZero();
			if(thread == this.dispatcher.getThread()) {
				try {
					((Function)callback).execute(new Object[]{this});
				} catch (Exception e) {
					KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("",(char)245,(char)4), Log.getStackTraceString(e));
				}
			}else {
				BlockingRunner runner = new BlockingRunner(new Runnable() {
					public void run() {
						try {
							((Function)callback).execute(new Object[]{HttpRequestTask.this});
						} catch (final Exception e) {
							KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("",(char)175,(char)0), Log.getStackTraceString(e));
						}
					}
				});
				this.dispatcher.post(runner);
				runner.runAndWait();
			}
		}
	}

	public static void flushSession(HttpRequestTask task){
		int i = (HttpRequestTask.getFlagValue()+HttpRequestTask.getOne())*HttpRequestTask.getFlagValue()%HttpRequestTask.getRetryLimit();
		HttpRequestTask.getZero();
		task.releaseResources();
	}

	public static long setHandle(HttpRequestTask task, long handle){
		int flagValue = HttpRequestTask.getFlagValue();
		int i = flagValue*(HttpRequestTask.getOne()+flagValue)%HttpRequestTask.getRetryLimit();
		task.jsObject = handle;
	    return task.jsObject;
	}	

    private static final int STATE_HEADERS_RECEIVED = 2;

    private static final int STATE_LOADING = 3;

    private String cacheEntry;

    private boolean running;

    public static String parseCharset(HttpResponse response) {
        try {
            if (response != null && response.getEntity() != null) {
                Header contentType = response.getEntity().getContentType();
                if (contentType == null) {
                    return StringDecoder.decode("", '\u009f', 'f', '\u0003');
                }

                String encoding = contentType.getValue();
                if (encoding == null) {
                    return StringDecoder.decode("", 'V', '\u00dd', '\u0002');
                }

                if (encoding.contains(StringDecoder.decode("", '\u0010', 'k', '\u0002')) || encoding.contains(StringDecoder.decodeByPrimary("", '\u008c', '\u0002'))) {
                    String type = StringDecoder.decodeByPrimary("", '{', '\u0001');
                    int flag = getFlagValue();
                    int mix = flag * (getOne() + flag) % getRetryLimit();
                    return type;
                }

                if (encoding.contains(StringDecoder.decodeByPrimary("", 'D', '\u0005'))) {
                    return StringDecoder.decodeByPrimary("", '\u0084', '\u0005');
                }

                if (!encoding.contains(StringDecoder.decodeByPrimary("", '\u00b7', '\u0004')) && !encoding.contains(StringDecoder.decode("", '8', 'm', '\0')) && !encoding.contains(StringDecoder.decode("", '\u00ab', '\u00e8', '\u0003')) && !encoding.contains(StringDecoder.decode("", '\u00b2', '\u00a8', '\u0001'))) {
                    return StringDecoder.decode("", '\u00d1', '\u00a6', '\0');
                }

                return StringDecoder.decodeByPrimary("", 'K', '\u0002');
            } else {
                return "";
            }
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    private void processResponse() {
        if (this.response == null) {
            return;
        }

        this.statusCode = this.response.getStatusLine().getStatusCode();
        if (AppEventListener.hasListeners()) {
            try {
                this.startTime = System.currentTimeMillis() - this.startTime;
                JSONObject resultJson = new JSONObject();
                resultJson.put(StringDecoder.decode("", '\u00c9', 'Z', '\u0001'), this.statusCode);
                resultJson.put(StringDecoder.decodeByPrimary("", '\u00f2', '\u0004'), this.startTime);
                AppEventListener.dispatchJsonEvent(this.urlString, null, resultJson);
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(2, StringDecoder.decodeByPrimary("", '\u00b0', '\u0003'), Log.getStackTraceString(e));
            }
        }

        String locationHeader;
        if (this.statusCode >= 400 && this.statusCode <= 599) {
            locationHeader = StringDecoder.decodeByPrimary("", 'M', '\u0002');
            this.logEvent(locationHeader);
        }

        if (this.statusCode == 301 || this.statusCode == 302 || this.statusCode == 303 || this.statusCode == 307) {
            locationHeader = (String) this.getHeaders().getTable(StringDecoder.decode("", '\u00a4', 'c', '\u0003'));

            try {
                new URL(locationHeader);
            } catch (MalformedURLException e) {
                // Relative location: resolve it against the current request URL
                String path = this.url.getPath();
                if (!path.equals("")) {
                    int index = this.urlString.indexOf(path, this.urlString.indexOf("//") + 2);
                    int flag = getFlagValue();
                    int mix = flag * (getOne() + flag) % getRetryLimit();
                    locationHeader = this.urlString.substring(0, index) + locationHeader;
                } else {
                    locationHeader = this.urlString + locationHeader;
                }
            }

            this.urlString = locationHeader;
            if (this.statusCode == 303) {
                this.requestMethod = StringDecoder.decodeByPrimary("", '\u00ef', '\u0003');
            }

            this.send(this.payload);
        } else {
            if (this.abortable) {
                this.state = STATE_HEADERS_RECEIVED;
                locationHeader = StringDecoder.decode("", '\u00cd', '8', '\u0003');
                this.logEvent(locationHeader);
                this.dispatchCallback();
            }

            this.cacheEntry = parseCharset(this.response);
            int statusCode = this.response.getStatusLine().getStatusCode();
            if (this.cacheEntry == StringDecoder.decodeByPrimary("", '^', '\u0003')) {
                if (this.hostFilter != null && this.hostFilter.isCachingEnabled() && (statusCode == 304 || statusCode < 300 || statusCode > 309)) {
                    KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '+', '\u00e9', '\u0003'), StringDecoder.decodeByPrimary("", '\'', '\u0005'));
                    locationHeader = this.getHeaderValue(this.hostFilter.getKeyHeaderName());
                    this.hostFilter.saveKey(locationHeader);
                }

                if (this.abortable) {
                    this.state = STATE_LOADING;
                    if (!this.abortPending) {
                        if (!this.aborted) {
                            int flag = getFlagValue();
                            int mix = flag * (getOne() + flag) % getRetryLimit();
                            locationHeader = StringDecoder.decode("", '\u0087', '\u008f', '\u0001');
                            this.logEvent(locationHeader);
                            this.aborted = true;
                        } else {
                            locationHeader = StringDecoder.decodeByPrimary("", '\u00cd', '\u0005');
                            this.logEvent(locationHeader);
                            locationHeader = StringDecoder.decode("", '\u00a9', '2', '\u0001');
                            this.logEvent(locationHeader);
                        }
                    }

                    this.dispatchCallback();
                    locationHeader = StringDecoder.decodeByPrimary("", '\u0016', '\0');
                    this.logEvent(locationHeader);
                }
            } else {
                InputStream in = this.getContent();
                if (this.abortable) {
                    this.state = STATE_LOADING;
                    if (!this.abortPending) {
                        if (!this.aborted) {
                            locationHeader = StringDecoder.decodeByPrimary("", 'A', '\u0005');
                            this.logEvent(locationHeader);
                            this.aborted = true;
                        } else {
                            locationHeader = StringDecoder.decodeByPrimary("", '%', '\0');
                            this.logEvent(locationHeader);
                            locationHeader = StringDecoder.decodeByPrimary("", 'i', '\u0003');
                            this.logEvent(locationHeader);
                        }
                    }

                    this.dispatchCallback();
                    locationHeader = StringDecoder.decodeByPrimary("", '\u00c2', '\u0003');
                    this.logEvent(locationHeader);
                }

                byte[] bytes = HostFilter.readAll(in);
                if (this.hostFilter != null && this.hostFilter.isCachingEnabled() && (statusCode == 304 || statusCode < 300 || statusCode > 309)) {
                    locationHeader = this.getHeaderValue(this.hostFilter.getKeyHeaderName());
                    if (bytes != null) {
                        KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", 'w', '$', '\0'), StringDecoder.decodeByPrimary("", 'I', '\u0004') + bytes.length);
                    } else {
                        KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '\u00c9', '\u0084', '\u0003'), StringDecoder.decode("", '\u00ee', 'w', '\u0003'));
                    }

                    if (locationHeader != null) {
                        KonyApplication.getKonyLogger().log(0, StringDecoder.decode("", '\u00fa', '2', '\u0003'), StringDecoder.decode("", '\u00da', 'A', '\u0001') + locationHeader.length());
                    } else {
                        KonyApplication.getKonyLogger().log(0, StringDecoder.decodeByPrimary("", '\u00d1', '\u0003'), StringDecoder.decodeByPrimary("", '\u00d1', '\u0002'));
                    }

                    this.hostFilter.saveResponse(locationHeader, bytes);
                }

                if (bytes == null) {
                    return;
                }

                this.bodyText = new String(bytes);
            }

            if (!this.abortPending) {
                this.response = null;
                this.bodyText = null;
                if (this.config != null) {
                    this.config.release();
                    this.config = null;
                    this.running = false;
                }
                return;
            }

            this.state = STATE_DONE;
            locationHeader = StringDecoder.decodeByPrimary("", '\u00c6', '\u0004');
            this.logEvent(locationHeader);
            locationHeader = StringDecoder.decodeByPrimary("", 'y', '\u0004');
            this.logEvent(locationHeader);
            this.dispatchCallback();
            locationHeader = StringDecoder.decodeByPrimary("", 'X', '\u0001');
            this.logEvent(locationHeader);
            if (this.state == STATE_DONE && this.jsObject != 0L) {
                // Release the persistent JS handle on the dispatcher's thread
                this.dispatcher.post(new Runnable() {
                    public void run() {
                        HttpRequestTask.flushSession(HttpRequestTask.this);
                        KonyJSVM.disposePersistent(HttpRequestTask.getRequestTime(HttpRequestTask.this));
                        HttpRequestTask.setHandle(HttpRequestTask.this, 0L);
                    }
                });
                this.close();
            }
        }
    }

    private DefaultHttpClient createHttpClient(SchemeRegistry schemeRegistry) {
        if (httpParams == null) {
            httpParams = this.createParams();
        }

        if (connPoolEnabled && connectionManager == null) {
            int maxConn = AppConfig2.getMaxConnections();
            int maxConnPerRoute = AppConfig2.getMaxConnectionsPerRoute();
            httpParams.setParameter(StringDecoder.decode("", '\u00cd', '\u00bc', '\u0001'), maxConn);
            httpParams.setParameter(StringDecoder.decodeByPrimary("", '\u00fa', '\0'), new ConnPerRouteBean(maxConnPerRoute));
            connectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
        }

        return connectionManager != null ? new DefaultHttpClient(connectionManager, httpParams) : new DefaultHttpClient(new ThreadSafeClientConnManager(httpParams, schemeRegistry), httpParams);
    }

    public static int getZero() {
        return 0;
    }

    private void logEvent(String message) {
        try {
            int flag = getFlagValue();
            int mix = flag * (getOne() + flag) % getRetryLimit();
            this.invokeCallbacks(message, 0L, 0L);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public static ThreadSafeClientConnManager getConnectionManager() {
        try {
            int mix = (getFlagValue() + getOne()) * getFlagValue() % getRetryLimit();
            getZero();
            return connectionManager;
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    private void releaseResources() {
        try {
            Object ctx = super.getTable(StringDecoder.decodeByPrimary("", '\t', '\u0002'));
            int mix = (getFlagValue() + getOne()) * getFlagValue() % getRetryLimit();
            getZero();
            if (ctx != null) {
                if (ctx != LuaNil.nil) {
                    ((ConnectionState) ctx).dispose();
                }
            }

        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public static long setDelay(HttpRequestTask obj, long delay) {
        try {
            obj.jsObject = delay;
            int flag = getFlagValue();
            int mix = flag * (getOne() + flag) % getRetryLimit();
            return delay;
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public static int getOne() {
        return 1;
    }

    private boolean canRetry;

    private Object pendingData;

    private boolean useMultipart;

    private boolean sendEnabled;

    public void send(Object body) {
        if (urlString == null) {
            return;
        }
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            return;
        }
        startTime = System.currentTimeMillis();
        HttpHost host = prepareRequest(urlString);
        if (host == null) {
            return;
        }
        RequestBodyBuilder multipartBody = null;

        // Releases the persistent JS callback once the request has finished
        class DisposeCallbackTask implements Runnable {
            public static int increment = 1;
            public static int seed = 35;
            public static int expected;
            public static int modulus = 2;

            public static int nextSeed() {
                return 97;
            }

            @Override
            public void run() {
                HttpRequestTask.flushSession(HttpRequestTask.this);
                KonyJSVM.disposePersistent(HttpRequestTask.getRequestTime(HttpRequestTask.this));
                if ((seed + increment) * seed % modulus
                        != expected) {
                    seed = nextSeed();
                    expected = nextSeed();
                }
                HttpRequestTask.setHandle(HttpRequestTask.this, 0L);
            }
        }

        // How the request ended; each outcome runs its own completion steps below
        enum Outcome {
            SENT,
            NOT_SENT,
            UNSUPPORTED_METHOD,
            UNSUPPORTED_ENCODING,
            CONNECTION_REFUSED,
            UNKNOWN_HOST,
            PROTOCOL_ERROR,
            CONNECT_TIMEOUT,
            IO_ERROR,
            ILLEGAL_ARGUMENT
        }

        Outcome outcome;
        try {
            try {
                boolean methodSupported = true;
                if (requestMethod == StringDecoder.decode("", '\u0012', '\0')
                        || requestMethod == StringDecoder.decodeKeyed("", '2', '\u00cc', '\0')
                        || requestMethod == StringDecoder.decode("", '\u0088', '\u0003')) {
                    if (hostFilter != null) {
                        String signature = hostFilter.sign(RequestConfig.defaultBodyHash());
                        request.setHeader(hostFilter.getHeaderName(),
                                hostFilter.getHeaderPrefix()
                                + StringDecoder.decode("\t", 'M', '\u0005') + signature);
                    }
                    multipartBody = null;
                } else if (requestMethod != StringDecoder.decodeKeyed("", '&', '\u0083', '\0')
                        && requestMethod != StringDecoder.decode("", '%', '\u0004')) {
                    methodSupported = false;
                } else {
                    canRetry = false;
                    if (body != null) {
                        Object entity;
                        if (hasHeaders) {
                            multipartBody = new RequestBodyBuilder();
                            if (body instanceof RequestParams) {
                                multipartBody.setSource((RequestParams) body);
                            } else {
                                multipartBody.setFilePart((CipherKeyHolder) body);
                            }
                            entity = multipartBody.buildEntity();
                        } else {
                            if (body instanceof String) {
                                entity = new StringEntity((String) body);
                            } else if (body instanceof RequestParams) {
                                formParams = ((RequestParams) body).getParams();
                                if (formParams.size() > 0) {
                                    entity = new UrlEncodedFormEntity(formParams,
                                            StringDecoder.decodeKeyed("", '\u009e', '\u0003', '\u0001'));
                                } else {
                                    entity = null;
                                }
                            } else {
                                entity = null;
                            }
                            multipartBody = null;
                        }
                        if (entity != null) {
                            ProgressEntityWrapper progressEntity = new ProgressEntityWrapper((HttpEntity) entity, this);
                            if (requestMethod == StringDecoder.decode("", '0', '\u0004')) {
                                ((HttpPut) this.request).setEntity(progressEntity);
                            } else {
                                ((HttpPost) this.request).setEntity(progressEntity);
                            }
                        }
                        if (this.hostFilter != null) {
                            String headerName;
                            String headerValue;
                            if (hasHeaders) {
                                String signature = this.hostFilter.signMultipart();
                                KonyApplication.getKonyLogger()
                                        .log(0,
                                        StringDecoder.decodeKeyed("", '\u00e6', '@', '\u0001'),
                                        StringDecoder.decodeKeyed("", '\u009c', 'L', '\u0001'));
                                headerName = this.hostFilter.getHeaderName();
                                headerValue = this.hostFilter.getHeaderPrefix()
                                        + StringDecoder.decodeKeyed("", '%', '\u00d0', '\u0003') + signature;
                            } else {
                                HttpEntity sentEntity;
                                if (requestMethod == StringDecoder.decode("", '\u00e7', '\u0002')) {
                                    sentEntity = ((HttpPut) this.request).getEntity();
                                } else {
                                    sentEntity = ((HttpPost) this.request).getEntity();
                                }
                                String payloadHash = RequestConfig.defaultBodyHash();
                                int length;
                                if (sentEntity != null) {
                                    length = (int) sentEntity.getContentLength();
                                } else {
                                    length = 0;
                                }
                                if (length != 0) {
                                    byte[] content = HostFilter.readAll(sentEntity.getContent());
                                    payloadHash = this.hostFilter.hashBody(content);
                                }
                                Logger logger = KonyApplication.getKonyLogger();
                                int checksum = (counterBase() + counterStep()) * counterBase() % counterModulus();
                                counterNext();
                                logger.log(0,
                                        StringDecoder.decode("", '\u0018', '\u0004'),
                                        StringDecoder.decode("", '\u000f', '\0') + length);
                                String signature = this.hostFilter.sign(payloadHash);
                                KonyApplication.getKonyLogger()
                                        .log(0,
                                        StringDecoder.decode("", '9', '\u0003'),
                                        StringDecoder.decode("", '\u00b5', '\u0001'));
                                headerName = this.hostFilter.getHeaderName();
                                headerValue = this.hostFilter.getHeaderPrefix()
                                        + StringDecoder.decode("", '\u0087', '\u0004') + signature;
                            }
                            this.request.setHeader(headerName, headerValue);
                        }
                    }
                }

                if (!methodSupported) {
                    outcome = Outcome.UNSUPPORTED_METHOD;
                } else if (abortPending) {
                    response = httpClient.execute(host, this.request);
                    processResponse();
                    if (response != null) {
                        Header[] allHeaders = response.getAllHeaders();
                        if (allHeaders != null) {
                            for (Header header : allHeaders) {
                                if (header.getName() != null
                                        && header.getValue() != null) {
                                    KonyApplication.getKonyLogger()
                                            .log(0,
                                            StringDecoder.decode("", 'E', '\u0002'),
                                            StringDecoder.decode("", '\u00e4', '\u0005') + header.getName()
                                            + StringDecoder.decodeKeyed("", 'x', '\u00e6', '\u0002')
                                            + header.getValue());
                                }
                            }
                        }
                    }
                    outcome = Outcome.SENT;
                } else {
                    outcome = Outcome.NOT_SENT;
                }
            } catch (UnsupportedEncodingException e) {
                KonyApplication.getKonyLogger()
                        .log(0,
                        StringDecoder.decodeKeyed("", 'o', '\u00cc', '\0'), "" + e.getMessage());
                outcome = Outcome.UNSUPPORTED_ENCODING;
            } catch (HttpHostConnectException e) {
                KonyApplication.getKonyLogger()
                        .log(0,
                        StringDecoder.decodeKeyed("", '6', '\u0005', '\u0003'), "" + e.getMessage());
                outcome = Outcome.CONNECTION_REFUSED;
            } catch (UnknownHostException e) {
                KonyApplication.getKonyLogger()
                        .log(0,
                        StringDecoder.decode("", '\u000f', '\u0002'), "" + e.getMessage());
                outcome = Outcome.UNKNOWN_HOST;
            } catch (ClientProtocolException e) {
                KonyApplication.getKonyLogger()
                        .log(0,
                        StringDecoder.decodeKeyed("", '\u008b', '\u00f8', '\u0001'), "" + e.getMessage());
                outcome = Outcome.PROTOCOL_ERROR;
            } catch (ConnectTimeoutException e) {
                KonyApplication.getKonyLogger()
                        .log(0,
                        StringDecoder.decode("", '/', '\u0002'),
                        StringDecoder.decodeKeyed("", '\u00c7', '\u00ce', '\0') + e.getMessage());
                logEvent(StringDecoder.decodeKeyed("", '\u0082', '7', '\u0001'));
                outcome = Outcome.CONNECT_TIMEOUT;
            } catch (IOException e) {
                Logger logger = KonyApplication.getKonyLogger();
                int checksum = (counterBase() + counterStep()) * counterBase() % counterModulus();
                counterNext();
                logger.log(0,
                        StringDecoder.decode("", 'E', '\0'), "" + e.getMessage());
                outcome = Outcome.IO_ERROR;
            } catch (IllegalArgumentException e) {
                KonyApplication.getKonyLogger()
                        .log(0,
                        StringDecoder.decodeKeyed("", '\u00d9', '&', '\u0001'), "" + e.getMessage());
                outcome = Outcome.ILLEGAL_ARGUMENT;
            }
        } catch (Throwable t) {
            if (this.state != 4) {
                this.state = 4;
                logEvent(StringDecoder.decode("", '\u0096', '\u0003'));
                logEvent(StringDecoder.decodeKeyed("", ':', '\u009e', '\u0001'));
                dispatchCallback();
                logEvent(StringDecoder.decodeKeyed("", '\u00f8', '\u0082', '\0'));
            }
            if (this.jsObject != 0L) {
                this.dispatcher.post(new DisposeCallbackTask());
                close();
            }
            if (multipartBody != null) {
                multipartBody.closeStreams();
            }
            throw t;
        }

        switch (outcome) {
            case SENT:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decode("", '\u0099', '\0'));
                    logEvent(StringDecoder.decode("", '\u0084', '\u0005'));
                    dispatchCallback();
                    logEvent(StringDecoder.decode("", '\u00fc', '\u0005'));
                    if (this.jsObject != 0L) {
                        this.dispatcher.post(new DisposeCallbackTask());
                        close();
                    }
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                break;
            case NOT_SENT:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decodeKeyed("", '\u00c4', 'O', '\0'));
                    logEvent(StringDecoder.decodeKeyed("", '%', 'f', '\u0002'));
                    dispatchCallback();
                    logEvent(StringDecoder.decode("", '\u00a4', '\u0004'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                return;
            case UNSUPPORTED_METHOD:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decodeKeyed("", '\u00d5', '\u0014', '\0'));
                    logEvent(StringDecoder.decode("", '\u0010', '\u0004'));
                    dispatchCallback();
                    logEvent(StringDecoder.decodeKeyed("", '\u00cb', '\u00b8', '\u0002'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                return;
            case UNSUPPORTED_ENCODING:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decodeKeyed("", '\u00dd', '\u00a1', '\u0002'));
                    logEvent(StringDecoder.decode("", 's', '\u0004'));
                    dispatchCallback();
                    logEvent(StringDecoder.decode("", '\u00da', '\0'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                break;
            case CONNECTION_REFUSED:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decode("", '/', '\u0005'));
                    logEvent(StringDecoder.decode("", 'N', '\0'));
                    dispatchCallback();
                    logEvent(StringDecoder.decode("", '\u009e', '\u0003'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                break;
            case UNKNOWN_HOST:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decode("", '\u00e8', '\0'));
                    logEvent(StringDecoder.decodeKeyed("", '\u0088', '0', '\u0003'));
                    dispatchCallback();
                    logEvent(StringDecoder.decode("", '\u00b8', '\u0001'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                break;
            case PROTOCOL_ERROR:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decodeKeyed("", '\u00ef', 'M', '\u0003'));
                    logEvent(StringDecoder.decodeKeyed("", '\u0091', '\u0085', '\u0002'));
                    dispatchCallback();
                    logEvent(StringDecoder.decodeKeyed("", '\f', 'u', '\0'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                break;
            case CONNECT_TIMEOUT:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decodeKeyed("", '*', '\u0094', '\0'));
                    logEvent(StringDecoder.decodeKeyed("", '\u0097', '\u00e0', '\0'));
                    dispatchCallback();
                    logEvent(StringDecoder.decodeKeyed("", 'A', '/', '\u0003'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                    int base = counterBase();
                    int checksum = base
                            * (counterStep() + base)
                            % counterModulus();
                }
                break;
            case IO_ERROR:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decodeKeyed("", '\u00e3', ',', '\u0001'));
                    logEvent(StringDecoder.decode("", 'n', '\u0001'));
                    dispatchCallback();
                    logEvent(StringDecoder.decodeKeyed("", '\u008d', ')', '\u0002'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                break;
            case ILLEGAL_ARGUMENT:
                if (this.state != 4) {
                    this.state = 4;
                    logEvent(StringDecoder.decodeKeyed("", '\u00f4', '\\', '\u0001'));
                    logEvent(StringDecoder.decodeKeyed("", '\u0095', '\u00cf', '\u0001'));
                    dispatchCallback();
                    logEvent(StringDecoder.decode("", '\u0003', '\u0005'));
                }
                if (this.jsObject != 0L) {
                    this.dispatcher.post(new DisposeCallbackTask());
                    close();
                }
                if (multipartBody != null) {
                    multipartBody.closeStreams();
                }
                break;
        }

        if (body != null && body instanceof RequestParams) {
            ((RequestParams) body).clear();
        }
        this.request = null;
        formParams = null;
        pendingData = null;
    }

    public static String abortKey;

    public static String contentKey;

    private Boolean async = true;

    private CipherKeyHolder cipherHolder;

    /**
     * Returns the response body as an InputStream, wrapped in a
     * GZIPInputStream when the matching response header asks for it.
     *
     * @return InputStream of the response body, or null if not available
     */
    public InputStream getContent() {
        if (response == null) {
            return null;
        }
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return null;
        }
        try {
            contentLength = entity.getContentLength();
            InputStream stream = entity.getContent();

            int guard = (guardValue() + guardStep()) * guardValue() % guardModulus();
            nextGuard();

            Header encodingHeader = response.getFirstHeader(
                DecoderPool.decodeByPrimary("",'c','\u0003'));
            if (encodingHeader != null && encodingHeader.getValue() != null) {
                String encoding = encodingHeader.getValue();
                if (encoding.equalsIgnoreCase(
                    DecoderPool.decodeByPrimary("",'\u000f','\u0001'))) {
                    stream = new GZIPInputStream(stream);
                }
            }

            return stream;
        } catch (IllegalStateException e) {
            KonyApplication.getKonyLogger().log(
                0,
                DecoderPool.decode("",'r',':','\u0001'),
                "" + e.getMessage());
        } catch (IOException e) {
            KonyApplication.getKonyLogger().log(
                0,
                DecoderPool.decode("",'\u00d8','\u00c6','\u0003'),
                "" + e.getMessage());
        }
        return null;
    }

    /**
     * Sets up socket and connection timeouts from the request properties table.
     * The stored value is in seconds; a missing or unparsable value leaves the
     * default of 180000 ms.
     */
    public void setTimeout() {
        Object timeoutVal = super.getTable(abortKey);
        int timeout = 180000;

        if (timeoutVal != null) {
            int guard = (guardValue() + guardStep()) * guardValue() % guardModulus();
            nextGuard();
            if (timeoutVal != LuaNil.nil) {
                try {
                    double timeoutSeconds = Double.parseDouble(timeoutVal.toString());
                    timeout = (int) timeoutSeconds * 1000;
                } catch (NumberFormatException exception) {
                    // keep the default timeout
                }
            }
        }

        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);
    }

    /**
     * Returns the HTTP response status code and stores it in the props table.
     *
     * @return HTTP status code, or 0 if there is no response
     */
    public int getStatusCode2() {
        if (response == null) {
            return 0;
        }
        StatusLine statusLine = response.getStatusLine();
        int code = statusLine.getStatusCode();

        super.setTable(contentKey, code);

        int guard = (guardValue() + guardStep()) * guardValue() % guardModulus();
        nextGuard();

        return code;
    }

    /**
     * Executes the HTTP request with the specified payload.
     * Handles both synchronous and asynchronous execution based on the async flag.
     * Converts LuaTable payloads before sending.
     *
     * @param payload The request payload
     */
    public void execute2(final Object payload) {
        if (state != 1) {
            throw new LuaError(0, DecoderPool.decode("",
                '\u0092','\u00ec','\0'), DecoderPool.decodeByPrimary("",
                    '\u00a2','\u0002'));
        }
        if (abortPending) {
            throw new LuaError(0, DecoderPool.decode("",
                '\u00cc','\u00bb','\u0003'), DecoderPool.decode("",
                'H','\u00b1','\u0003'));
        }
        if (cipherHolder != null) {
            CipherKeyHolder patMatch = cipherHolder;
            int value = guardValue();
            int guard = value * (guardStep() + value) % guardModulus();
            patMatch.release();
            this.cipherHolder = null;
            running = false;
        }
        this.payload = payload;

        if (payload instanceof RequestParams) {
            RequestParams rp = (RequestParams) payload;
            Hashtable<String, CipherKeyHolder> rpHeaders = rp.getHandlers();
            if (rpHeaders != null && rpHeaders.size() > 0) {
                hasHeaders = true;
            }
        } else if (payload instanceof CipherKeyHolder) {
            hasHeaders = true;
        } else if (payload instanceof LuaTable) {
            this.payload = JsonParser.fromTable((LuaTable) payload);
        }

        abortPending = true;
        if (async) {
            new Thread(this).start();
        } else {
            send(this.payload);
        }
    }

    /**
     * Returns the list of callback functions registered for the given event type.
     *
     * @param eventType The event type name
     * @return ArrayList of Function objects for the event, or null if no callbacks
     */
    public ArrayList<Function> getCallbacks(String eventType) {
        Hashtable<String, ArrayList<Function>> currentCallbacks = this.callbacks;

        int guard = (guardValue() + guardStep()) * guardValue() % guardModulus();
        nextGuard();

        return currentCallbacks.get(eventType);
    }

    /**
     * Checks if the HTTP response indicates success (status code 200 or 304).
     *
     * @return true if the request was successful, false otherwise
     */
    public boolean isSuccessful() {
        HttpResponse current = this.response;

        int guard = (guardValue() + guardStep()) * guardValue() % guardModulus();
        nextGuard();

        if (current == null) {
            return false;
        }
        StatusLine statusLine = response.getStatusLine();
        statusCode = statusLine.getStatusCode();
        if (statusCode == 200 || statusCode == 304) {
            return true;
        }

        return false;
    }

    public void close() {
        if (!connPoolEnabled) {
            httpClient.getConnectionManager().shutdown();
        }
        KonyMain app = KonyMain.getActContext();
        if (app != null) {
            app.removeActivityResultListener(this);
            int value = guardValue();
            int guard = value * (guardStep() + value) % guardModulus();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress updates are ignored.
    }

    /**
     * Returns the HTTP response reason phrase.
     *
     * @return Reason phrase string, or empty string if no response
     */
    public String getReasonPhrase2() {
        if (response != null) {
            HttpResponse httpResponse = response;

            int guard = (guardValue() + guardStep()) * guardValue() % guardModulus();
            nextGuard();

            return httpResponse.getStatusLine().getReasonPhrase();
        } else {
            return "";
        }
    }

    /**
     * Returns all response headers as a Lua table.
     * If multiple headers have the same name, their values are joined with a separator.
     *
     * @return LuaTable containing header name-value pairs, or null if no response
     */
    public LuaTable getHeaders() {
        if (response == null) {
            return null;
        }
        Header[] allHeaders = response.getAllHeaders();
        if (allHeaders == null) {
            return null;
        }

        LuaTable headerTable = new LuaTable();
        for (int i = 0, len = allHeaders.length; i < len; i++) {
            Header header = allHeaders[i];
            String name = header.getName();
            String value = header.getValue();
            if (name == null || value == null) {
                continue;
            }

            Object existingValue = headerTable.getTable(name);
            if (existingValue != null && existingValue != LuaNil.nil) {
                value = ((String) existingValue).concat(
                        DecoderPool.decode("",'\u00d2','\u00ac','\u0002') + value);

                int guardBase = guardValue();
                int guard = guardBase * (guardStep() + guardBase) % guardModulus();
            }
            headerTable.setTable(name, value);
        }

        return headerTable;
    }

    /**
     * Adds an HTTP request header.
     * If a header with the same key exists, the values are joined with a separator.
     *
     * @param key Header name
     * @param value Header value
     * @throws LuaError if the request has not been set up
     */
    public void addHeader(final String key, String value) {
        if (state != 1) {
            throw new LuaError(0, DecoderPool.decodeByPrimary("",
                'T','\u0005'), DecoderPool.decode("",'\u00bc','2','\u0003'));
        }

        String existing = headers.get(key);

        int guard = (guardValue() + guardStep()) * guardValue() % guardModulus();
        nextGuard();

        if (existing != null) {
            StringBuilder tmp = new StringBuilder();
            value = tmp.append(existing)
                .append(DecoderPool.decode("",'\'','2','\u0001'))
                .append(value).toString();
        }
        headers.put(key, value);
    }

    /**
     * Sets up the HTTP request with the specified parameters.
     * Aborts any existing request and resets all state before configuring the new request.
     */
    public void setup(
            final String requestMethod,
            final String urlString,
            final Boolean async,
            final String encoding,
            final String cookieDomain)
        {
        // Always abort any existing request first to ensure clean state
        abortRequest();

        // Clear all previous request state
        config = null;
        response = null;
        bodyText = null;
        jsonBody = null;
        cachedText = null;
        contentLength = 0;
        aborted = false;
        if (cipherHolder != null) {
            cipherHolder.release();
            cipherHolder = null;
            running = false;
        }

        this.requestMethod = requestMethod;
        this.requestMethod = this.requestMethod.intern();

        this.urlString = urlString;

        try {
            this.url = new URL(this.urlString);
        } catch (final MalformedURLException e) {
            throw new LuaError(0, DecoderPool.decodeByPrimary("",
                '\u00ce','\u0004'), DecoderPool.decode("",'\u008b','L','\u0001'));
        }

        this.async = async;
        this.encoding = encoding;
        this.cookieDomain = cookieDomain;
        httpClient.setCookieStore(CookieBridge.getCookieStore(urlString));

        state = 1;
        logEvent(DecoderPool.decodeByPrimary("",'2','\u0002'));

        logEvent(DecoderPool.decodeByPrimary("",'\u00ef','\0'));
        dispatchCallback();
    }

	private void invokeCallbacks(String event, long loaded, long total) {
		// 调用用户设置的回调
		KonyApplication.getKonyLogger().log(0, DecoderPool.decode("", '\u00e1',
				'.', '\u0002'), DecoderPool.decode("", '\u0011', '\u008f', '\u0003') + event);
		ArrayList<Function> callbacks = getCallbacks(event);
		if (callbacks != null && callbacks.size() > 0) {
			LuaTable result = this.buildResultTable(event, loaded, total);
			for (Object callback : callbacks) {
				this.dispatchMessage(callback, result);
			}
		}

		Object target = super.getTable(DecoderPool.decode("", '1', ']', '\u0003'));
		if (target == null || target == LuaNil.nil) {
			return;
		}
		ArrayList<Function> listeners = ((ConnectionState) target).getListeners(event);
		if (listeners == null || listeners.size() <= 0) {
			return;
		}
		LuaTable listenerResult = this.buildResultTable(event, loaded, total);
		Iterator<Function> iterator = listeners.iterator();
		while (true) {
			int seed = baseSeed();
			int filler = seed * (offsetSeed() + seed) % modulusSeed();
			if (!iterator.hasNext()) {
				return;
			}
			this.dispatchMessage(iterator.next(), listenerResult);
		}
	}

	public static HttpRequestBase getRequest(HttpRequestTask httpRequest) {
		return httpRequest.request;
	}

	public static long getRequestTime(HttpRequestTask httpRequest) {
		long time = httpRequest.jsObject;
		int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
		nextSeed();
		return time;
	}

	private LuaTable buildResultTable(String event, long loaded, long total) {
		// the decoded event names are compared by identity with the interned name
		String internedEvent = event.intern();
		LuaTable result = new LuaTable();
		result.setTable(DecoderPool.decode("", 'C', '\u0093', '\u0002'), internedEvent);
		if (DecoderPool.decodeByPrimary("", '\u00d0', '\u0001') == internedEvent
				|| DecoderPool.decodeByPrimary("", '\u0016', '\u0005') == internedEvent
				|| DecoderPool.decodeByPrimary("", '\u00a9', '\u0005') == internedEvent) {
			if (total > 0L) {
				result.setTable(DecoderPool.decodeByPrimary("", 'k', '\u0005'), true);
				int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
				nextSeed();
				result.setTable(DecoderPool.decode("", 'n', '\u0013', '\u0000'), loaded);
				result.setTable(DecoderPool.decode("", '\u0098', '\u00fd', '\u0000'), total);
			} else {
				result.setTable(DecoderPool.decode("", 'f', '\u00ef', '\u0000'), false);
				result.setTable(DecoderPool.decodeByPrimary("", '*', '\u0004'), 0);
				result.setTable(DecoderPool.decodeByPrimary("", 'J', '\u0003'), 0);
			}
		}

		return result;
	}

	private HttpParams createParams() {
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		if (this.connectTimeout != null) {
			HttpConnectionParams.setConnectionTimeout(params, this.connectTimeout * 1000);
		}

		if (this.maxRedirects != null) {
			HttpConnectionParams.setSoTimeout(params, this.maxRedirects * 1000);
		}

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		int seed = baseSeed();
		int filler = seed * (offsetSeed() + seed) % modulusSeed();
		HttpProtocolParams.setContentCharset(params, DecoderPool.decode("", 'd', '\u000b', '\u0003'));
		HttpProtocolParams.setUseExpectContinue(params, true);
		HttpProtocolParams.setUserAgent(params, userAgent);
		HttpClientParams.setRedirecting(params, false);
		return params;
	}

	public static long getStartTime(HttpRequestTask httpRequest) {
		int seed = baseSeed();
		int filler = seed * (offsetSeed() + seed) % modulusSeed();
		return httpRequest.startTime;
	}

	private HttpHost prepareRequest(String url) {
		StringBuffer buffer = new StringBuffer(url);
		KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u009b', '\u0000'), "" + buffer.toString());

		URI uri;
		try {
			uri = new URI(buffer.toString());
		} catch (URISyntaxException e) {
			KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00ce', '\u0003'), "" + e.getMessage());
			return null;
		}

		if (this.requestMethod.equals(DecoderPool.decode("", '\u00ec', '\u00c5', '\u0000'))) {
			this.request = new HttpDelete(uri);
		} else if (this.requestMethod.equals(DecoderPool.decode("", '\u00a1', '\u00d9', '\u0000'))) {
			this.request = new HttpGet(uri);
		} else if (this.requestMethod.equals(DecoderPool.decodeByPrimary("", '\u00bd', '\u0003'))) {
			this.request = new HttpHead(uri);
		} else if (this.requestMethod.equals(DecoderPool.decodeByPrimary("", '\u0094', '\u0005'))) {
			int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
			nextSeed();
			this.request = new HttpPost(uri);
		} else {
			if (!this.requestMethod.equals(DecoderPool.decode("", 'R', 'e', '\u0002'))) {
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '@', '\u0001'), DecoderPool.decodeByPrimary("", '\u00df', '\u0005') + this.requestMethod);
				return null;
			}

			this.request = new HttpPut(uri);
		}
		this.hostFilter = RequestConfig.getDefault();
		if (this.hostFilter != null && !this.hostFilter.matchesHost(uri.getHost())) {
			this.hostFilter = null;
		}

		if (this.hostFilter != null) {
			Object flag = MethodIndexBuilder.unwrapValue(super.getTable(flagKey));
			if (flag != null && (Boolean) flag) {
				this.hostFilter = null;
			}
		}

		if (this.encoding != null && this.cookieDomain != null) {
			this.httpClient.getCredentialsProvider().setCredentials(new AuthScope(uri.getHost(), -1), new UsernamePasswordCredentials(this.encoding, this.cookieDomain));
		}

		if (AppConfig2.isVerboseEnabled()) {
			this.request.setHeader(DecoderPool.decodeByPrimary("", '\u0017', '\u0005'), DecoderPool.decodeByPrimary("", '\u00f2', '\u0001'));
		}

		this.customHeaderSet = false;
		if (this.headers.size() > 0) {
			Enumeration<String> names = this.headers.keys();

			while (names.hasMoreElements()) {
				String name = names.nextElement();
				KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00f6', '\u0001'), DecoderPool.decode("", '-', 'm', '\u0001') + name + DecoderPool.decodeByPrimary("", '\u00e5', '\u0003') + this.headers.get(name));
				if (!this.hasHeaders || !name.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u00d1', '\u0005'))) {
					this.request.setHeader(name, this.headers.get(name));
					if (name.equals(DecoderPool.decodeByPrimary("", '0', '\u0000'))) {
						this.customHeaderSet = true;
					}
				}
			}
		}

		HttpHost host = new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
		if (this.customHeaderSet) {
			CookieBridge.pruneForeignCookies(host);
		}

		if (!this.abortPending) {
			return null;
		} else {
			if (AppEventListener.hasListeners()) {
				AppEventListener.dispatchTableEvent(this.urlString, null, null);
			}

			return host;
		}
	}

	private void dispatchMessage(Object callback, LuaTable result) {
		if (callback != LuaNil.nil) {
			final Message message = Message.obtain();
			message.what = 1;
			message.obj = callback;
			Bundle bundle = new Bundle(2);
			bundle.putSerializable(DecoderPool.decode("", '\u00d8', 'Y', '\u0002'), this);
			bundle.putSerializable(DecoderPool.decodeByPrimary("", '\u0014', '\u0004'), result);
			message.setData(bundle);
			Thread current = Thread.currentThread();
			if (current == this.dispatcher.getThread()) {
				try {
					new KonyJavaScriptVM().handleMessage(message);
				} catch (Exception e) {
					KonyApplication.getKonyLogger().log(2, DecoderPool.decode("", '\u0018', '\u00cb', '\u0000'), Log.getStackTraceString(e));
					return;
				}
				int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
				nextSeed();
			} else {
				class DispatchTask implements Runnable {
					@Override
					public void run() {
						try {
							new KonyJavaScriptVM().handleMessage(message);
						} catch (Exception e) {
							KonyApplication.getKonyLogger().log(2, DecoderPool.decodeByPrimary("", '\u00fd', '\u0003'), Log.getStackTraceString(e));
						}

					}
				}

				Runnable task = new DispatchTask();
				BlockingRunner runner = new BlockingRunner(task);
				this.dispatcher.post(runner);
				runner.runAndWait();
			}

		}
	}

	public static void shutdownConnections() {
		if (connectionManager != null) {
			Handler handler = KonyMain.getMainHandler();
			class ShutdownTask implements Runnable {
				@Override
				public void run() {
					HttpRequestTask.getConnectionManager().closeIdleConnections(0L, TimeUnit.MILLISECONDS);
				}
			}

			ShutdownTask task = new ShutdownTask();
			int filler = (baseSeed() + offsetSeed()) * baseSeed() % modulusSeed();
			nextSeed();
			handler.post(task);
		}
	}

	public static int baseSeed() {
		return 63;
	}

	public static int offsetSeed() {
		return 1;
	}

	public static int modulusSeed() {
		return 2;
	}

	public static int nextSeed() {
		return 0;
	}

	public static int getFlagValue() {
		return 41;
	}

	public static int counterBase() {
		return 27;
	}

	public static int counterStep() {
		return 1;
	}

	public static int counterModulus() {
		return 2;
	}

	public static int counterNext() {
		return 0;
	}

	public static int guardValue() {
		return 59;
	}

	public static int guardStep() {
		return 1;
	}

	public static int guardModulus() {
		return 2;
	}

	public static int nextGuard() {
		return 0;
	}

	@Override
	public void run() {
		this.send(this.payload);
	}

	@Override
	public void onProgress(long sent, long total) {
		if (total > 0L) {
			this.invokeCallbacks(DecoderPool.decode("", '\u00cd', 's', '\u0001'), sent, total);
			this.finished = true;
		}
	}

	/** Stops the request under way, as HttpRequest.abort does for its connection. */
	public void abortRequest() {
		if (this.request != null) {
			this.request.abort();
		}
		this.abortPending = false;
	}

	public void addListener(String event, Object listener) {
		if (listener instanceof Function) {
			ArrayList<Function> list = this.callbacks.get(event.intern());
			if (list == null) {
				list = new ArrayList<Function>();
				this.callbacks.put(event.intern(), list);
			}
			list.add((Function) listener);
		}
	}

	public String getHeaderValue(String name) {
		Header header = this.response != null ? this.response.getFirstHeader(name) : null;
		return header != null ? header.getValue() : null;
	}

	private static RuntimeException rethrow(Exception e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}
}
