package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP request executor.
 * Performs HTTP requests and manages associated state.
 */
public class HttpRequestTask extends KonyJSObject
    implements ProgressEntityWrapper.ConnectionOwner, RequestHandler, Runnable {

    public static String abortKey;
    public static String contentKey;
    private static boolean connPoolEnabled;
    private static HttpParams httpParams;
    private DefaultHttpClient httpClient;
    private HttpResponse response;
    private String urlString;
    private URL url;
    private String requestMethod;
    private Boolean async = true;
    private String encoding;
    private Hashtable<String, ArrayList<Function>> callbacks;
    private int state;
    private int statusCode;
    private Hashtable<String, String> headers = new Hashtable<>();
    private boolean aborted;
    private CipherKeyHolder cipherHolder;
    private Object payload;
    private String bodyText;
    private KonyJSONString jsonBody;
    private String cookieDomain;
    private boolean abortPending;
    private boolean running;
    private boolean hasHeaders;
    private long contentLength;
    private String cachedText;
    private HostFilter config;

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
            KonyApplication.getKonyLogger().bоооо043E043E043Eо(
                0,
                DecoderPool.decode("",'r',':','\u0001'),
                "" + e.getMessage());
        } catch (IOException e) {
            KonyApplication.getKonyLogger().bоооо043E043E043Eо(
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
            this.payload = JsonParser.parse((LuaTable) payload);
        }

        abortPending = true;
        if (async) {
            new Thread(this).start();
        } else {
            performRequest(this.payload);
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
            app.b042004200420Р0420Р0420Р(this);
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
}
