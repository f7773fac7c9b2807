package app.tables;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of the network API's request call: the URL, the form parameters, the headers
 * and the options of its config table (method: get or post, the default; timeout in seconds),
 * sent by one of the two HTTP stacks (HttpConnection on the legacy client, HttpConnection2 on
 * HttpURLConnection). A failure ends in a WorkerException with one of the codes below.
 */
public abstract class ApiConnection {

    /** The request could not be sent or its response not read. */
    public static final int ERROR_REQUEST_FAILED = 1012;
    /** The server did not answer within the timeout. */
    public static final int ERROR_TIMEOUT = 1014;
    /** The URL is not one that can be requested. */
    public static final int ERROR_BAD_URL = 1015;

    protected final String url;
    protected final Map<String, String> formParams = new LinkedHashMap<String, String>();
    protected final Map<String, String> headers = new LinkedHashMap<String, String>();
    protected String method = "POST";
    protected int timeoutMillis = 0;
    protected volatile boolean aborted = false;
    protected int statusCode = -1;
    protected HashMap<String, String> responseHeaders = new HashMap<String, String>();

    protected ApiConnection(String url) {
        this.url = url;
    }

    public void setOptions(Hashtable<Object, Object> options) {
        if (options == null) {
            return;
        }
        Object value = options.get("method");
        if (value instanceof String) {
            method = ((String) value).toUpperCase();
        }
        value = options.get("timeout");
        if (value instanceof Number) {
            timeoutMillis = (int) (((Number) value).doubleValue() * 1000);
        }
    }

    public void addFormParam(Object name, Object value) {
        formParams.put(String.valueOf(name), String.valueOf(value));
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Sends the request; the response is read by the stack's executeRequest. */
    public abstract void execute() throws WorkerException;

    /** Stops the request from another thread. */
    public abstract void abortAsync();

    public boolean isAborted() {
        return aborted;
    }

    /** Releases the connection. */
    public abstract void close();

    /** The form parameters as an application/x-www-form-urlencoded body. */
    protected String formBody() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : formParams.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    /** The request URL with the form parameters as its query (for GET). */
    protected String queryUrl() {
        String query = formBody();
        if (query.length() == 0) {
            return url;
        }
        return url + (url.indexOf('?') < 0 ? '?' : '&') + query;
    }

    /** What the caller learns of the request besides the body: URL, method, status and headers. */
    protected HashMap<String, Object> responseData() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("url", url);
        data.put("method", method);
        data.put("httpStatusCode", statusCode);
        data.put("headers", responseHeaders);
        return data;
    }

    protected WorkerException failure(Exception e) {
        WorkerException error = new WorkerException(e instanceof SocketTimeoutException
                || e instanceof org.apache.http.conn.ConnectTimeoutException ? ERROR_TIMEOUT : ERROR_REQUEST_FAILED,
                e.toString());
        error.setData(responseData());
        return error;
    }

    /** The response body as text in the charset of its content type (UTF-8 when none is named). */
    protected static String readBody(InputStream in, String contentType) throws IOException {
        if (in == null) {
            return null;
        }
        String charset = "UTF-8";
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    charset = part.substring(8).replace("\"", "").trim();
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        } finally {
            in.close();
        }
    }
}
