/*
 * Sends a POST with headers, URL-encoded query parameters and a UTF-8 body, then hands the
 * response text and any error to the callback before returning. A bad URL or query is thrown as
 * OfflineObjectsException 2030. Connection and HTTP failures instead become a NetworkException
 * passed to the callback, along with whatever body the server sent. Each call opens, writes, reads
 * and disconnects its own connection, so calls share no state.
 */
package sync.kony.com.syncv2library.Android.Utils;

import com.wellato.sdkcommons.Exceptions.NetworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;
import sync.kony.com.syncv2library.Android.Interfaces.Handlers.INetworkSyncCallback;

/**
 * Sends the sync library's requests over HTTP and hands the answer to the callback.
 * Error codes: 2031 no connection, 2032 timed out, 2044 server error (5xx), 2045 request
 * rejected (other HTTP errors); the HTTP status is under "httpStatus" in the error's userInfo.
 */
public final class SyncNetworkUtils {

    /**
     * Applies separately to connecting and to each read, at 60 seconds each.
     */
    private static final int TIMEOUT_MILLIS = 60000;

    private SyncNetworkUtils() {
    }

    public static void POST(String urlString, Map<String, String> headers, Map<String, Object> queryParams, String body,
                            INetworkSyncCallback callback, Map<String, Object> options) throws OfflineObjectsException {
        URL url;
        try {
            // A null or empty parameter map adds nothing, which leaves the URL as given.
            url = new URL(urlString + buildQuery(queryParams));
        } catch (MalformedURLException e) {
            throw new OfflineObjectsException(2030, "OfflineObjectsError", "Invalid sync URL: " + urlString, e);
        } catch (UnsupportedEncodingException e) {
            throw new OfflineObjectsException(2030, "OfflineObjectsError", "Invalid query parameters", e);
        }
        String response = null;
        NetworkException error = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            OutputStream out = connection.getOutputStream();
            // A null body sends zero bytes instead of failing, and closing the stream completes
            // the request body before the status is read.
            out.write(body == null ? new byte[0] : body.getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request if needed and blocks until the status line
            // arrives; a timeout here or while reading surfaces as SocketTimeoutException.
            int status = connection.getResponseCode();
            // For statuses of 400 and above, getInputStream throws, so the error stream is read
            // instead. The error stream can be null when the server sent no body, which leaves
            // response null.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            response = in == null ? null : readAll(in);
            if (status >= 400) {
                Map<String, Object> userInfo = new HashMap<String, Object>();
                userInfo.put("httpStatus", status);
                // For example, 503 gives 2044 and 404 gives 2045, and the body read above is still
                // passed on with the error.
                error = new NetworkException(status >= 500 ? 2044 : 2045, "NetworkError", "Server answered with HTTP status " + status, userInfo);
            }
        } catch (SocketTimeoutException e) {
            error = new NetworkException(2032, "NetworkError", "Request timed out: " + e.getMessage(), null);
        } catch (IOException e) {
            error = new NetworkException(2031, "NetworkError", "Connection failed: " + e.getMessage(), null);
        } finally {
            // Skipped when openConnection threw before any connection existed.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs after cleanup on every path that reached the request: success gives a response with
        // a null error, and failure gives an error with a response that may be null.
        callback.onNetworkResponseReceived(response, error);
    }

    /**
     * Joins key=value pairs in the map's iteration order, putting '?' before the first and '&'
     * before the rest. Keys and values are form-encoded, so {q: "a b"} gives ?q=a+b, and a null
     * value becomes the text null.
     */
    private static String buildQuery(Map<String, Object> queryParams) throws UnsupportedEncodingException {
        if (queryParams == null || queryParams.isEmpty()) {
            return "";
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> param : queryParams.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&');
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return query.toString();
    }

    /**
     * Reads to end of stream in 4096-byte chunks and decodes all the bytes at once as UTF-8, so a
     * multi-byte character split across chunks still decodes whole.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
