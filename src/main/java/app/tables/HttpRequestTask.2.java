package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaNil;
import com.solvavo.vmintf.KonyJSVM;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class HttpRequestTask extends KonyJSObject implements ProgressEntityWrapper.ConnectionOwner, Runnable, RequestHandler {
    private static final int STATE_HEADERS_RECEIVED = 2;
    private static final int STATE_LOADING = 3;
    private static final int STATE_DONE = 4;

    private static ThreadSafeClientConnManager connectionManager;
    private static HttpParams httpParams;
    private static boolean connPoolEnabled;
    public Dispatcher dispatcher;

    private Object payload;
    private String requestMethod;
    private String urlString;
    private String bodyText;
    private String cacheEntry;
    private URL url;
    private HttpResponse response;
    private HostFilter hostFilter;

    private int state;
    private int statusCode;

    private boolean running;
    private boolean abortPending;
    private boolean finished;
    private boolean aborted;
    private Boolean abortable = Boolean.TRUE;
    private long startTime;

    private CipherKeyHolder config;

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
                KonyApplication.getKonyLogger().bоооо043E043E043Eо(2, StringDecoder.decodeByPrimary("", '\u00b0', '\u0003'), Log.getStackTraceString(e));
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
                    int index = this.urlString.indexOf(path);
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
                if (this.hostFilter != null && this.hostFilter.isEnabled() && (statusCode == 304 || statusCode < 300 || statusCode > 309)) {
                    KonyApplication.getKonyLogger().bоооо043E043E043Eо(0, StringDecoder.decode("", '+', '\u00e9', '\u0003'), StringDecoder.decodeByPrimary("", '\'', '\u0005'));
                    locationHeader = this.getHeaderValue(this.hostFilter.getKey());
                    this.hostFilter.remove(locationHeader);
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

                byte[] bytes = HostFilter.readBytes(in);
                if (this.hostFilter != null && this.hostFilter.isEnabled() && (statusCode == 304 || statusCode < 300 || statusCode > 309)) {
                    locationHeader = this.getHeaderValue(this.hostFilter.getKey());
                    if (bytes != null) {
                        KonyApplication.getKonyLogger().bоооо043E043E043Eо(0, StringDecoder.decode("", 'w', '$', '\0'), StringDecoder.decodeByPrimary("", 'I', '\u0004') + bytes.length);
                    } else {
                        KonyApplication.getKonyLogger().bоооо043E043E043Eо(0, StringDecoder.decode("", '\u00c9', '\u0084', '\u0003'), StringDecoder.decode("", '\u00ee', 'w', '\u0003'));
                    }

                    if (locationHeader != null) {
                        KonyApplication.getKonyLogger().bоооо043E043E043Eо(0, StringDecoder.decode("", '\u00fa', '2', '\u0003'), StringDecoder.decode("", '\u00da', 'A', '\u0001') + locationHeader.length());
                    } else {
                        KonyApplication.getKonyLogger().bоооо043E043E043Eо(0, StringDecoder.decodeByPrimary("", '\u00d1', '\u0003'), StringDecoder.decodeByPrimary("", '\u00d1', '\u0002'));
                    }

                    this.hostFilter.store(locationHeader, bytes);
                }

                if (bytes == null) {
                    return;
                }

                this.bodyText = new String(bytes);
            }

            if (!this.finished) {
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
            if (this.state == STATE_DONE && this.delay != 0L) {
                // Release the persistent JS handle on the dispatcher's thread
                this.dispatcher.enqueue(new Runnable() {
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
                    ((EventTarget) ctx).dispose();
                }
            }

        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public static long setDelay(HttpRequestTask obj, long delay) {
        try {
            obj.delay = delay;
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
}
