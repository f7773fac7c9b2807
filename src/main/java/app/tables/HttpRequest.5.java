package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpRequest extends KonyJSObject implements ProgressEntityWrapper.Listener, RequestHandler, Runnable {

    private CipherKeyHolder connectionHolder;
    private String httpMethod;
    private URL requestUrl;
    private String cookieHeader;
    private Boolean async;
    private String authToken;
    private String method;
    private Object pendingResult;
    private boolean active;
    private boolean aborted;
    private HttpURLConnection connection;
    private int responseCode;
    private int state;
    private String responseBody;
    private KonyJSONString jsonBody;
    private HostFilter config;
    private boolean compressed;
    public static String headersKey;
    private Hashtable<String, String> formParams;
    private Hashtable<String, ArrayList<Function>> listeners;
    private String debugTag;
    private boolean hostHeaderOverride;

    public void setRequestData(Object data) {
        KonyApplication.getKonyLogger().bоооо043E043E043Eо(0,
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
                KonyApplication.getKonyLogger().bоооо043E043E043Eо(0,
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
                KonyApplication.getKonyLogger().bоооо043E043E043Eо(2,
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
        KonyApplication.getKonyLogger().bоооо043E043E043Eо(0,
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
        KonyApplication.getKonyLogger().bоооо043E043E043Eо(0,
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
        if(Thread.currentThread() == KonyMain.bР0420РРР0420РР().getLooper().getThread()) {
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
            int entryLength = headerFieldsMap.size();
            headers = new LuaTable();

            for(int headerField = 0; headerField < entryLength; ++headerField) {
                this.connection.getHeaderField(headerField);
                String headerKey = this.connection.getHeaderFieldKey(headerField);
                String headerValue = this.connection.getHeaderField(headerKey);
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

}
