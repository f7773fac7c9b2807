package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONObject;

public class HttpRequest extends KonyJSObject implements ProgressEntityWrapper.Listener, RequestHandler, Runnable {
    private Object pendingResult;
    private CipherKeyHolder connectionHolder;
    private URL requestUrl;
    private String httpMethod;
    private int responseCode;
    private String responseText;
    private String requestUrlString;
    private String contentKind;
    private HttpURLConnection connection;
    private Boolean async;
    private boolean aborted;
    private boolean dataSent;
    private int state;
    private boolean active;
    private boolean compressed;
    private long startTime;
    public ThreadBridge bridge;
    private volatile boolean cancelled;
    private HostFilter config;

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
                AppEventListener.dispatchJsonEvent(this.requestUrlString, null, jsonResult);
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
            if (state == 4 && timeout != 0L) {
                final HttpRequest inst = this;
                // Dispose the persistent JS handle on the bridge's thread
                bridge.post(new Runnable() {
                    @Override
                    public void run() {
                        releaseResources(inst);
                        KonyJSVM.disposePersistent(getTimeoutMillis(inst));
                        setTimeout(inst, 0L);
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
                int pos = requestUrlString.indexOf(fullRedirectUrl);
                redirectUrl = requestUrlString.substring(0, pos) + redirectUrl;
            } else {
                redirectUrl = requestUrlString + redirectUrl;
            }
        }
        this.requestUrlString = redirectUrl;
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
        ArrayList<Function> list = getEventListeners(eventName);
        if (list != null && list.size() > 0) {
            LuaTable eventTable = createEventTable(eventName, first, second);
            for (Object o : list) {
                invokeFunction(o, eventTable);
            }
        }
        Object table = super.getTable(DecoderPool.decode("", '\u00b0', 'f', '\u0002'));
        if (table != null && table != LuaNil.nil) {
            ArrayList<Function> handlers = ((ListenerTable) table).getFunctions(eventName);
            if (handlers != null && handlers.size() > 0) {
                LuaTable handlerTable = createEventTable(eventName, first, second);
                Iterator<Function> iterator = handlers.iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    invokeFunction(o, handlerTable);
                }
            }
        }
    }

    public static long assignTimeout(HttpRequest request, long timeout) {
        request.timeout = timeout;
        return timeout;
    }

    public static int hashZero() {
        return 0;
    }

}
