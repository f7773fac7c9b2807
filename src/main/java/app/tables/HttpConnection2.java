/*
 * Sends one network API request through HttpURLConnection and reads its reply in two steps.
 * execute installs a cookie handler as the process-wide default, opens and configures the
 * connection, connects, checks certificate pins for https, and then writes any form body.
 * executeRequest must follow execute: it reads the status, headers and body from the same
 * connection. abortAsync and close both disconnect the connection held in the field.
 */
package app.tables;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * A request of the network API sent with HttpURLConnection: https goes through
 * TrustingSocketFactory (trust mode, client key store, host name check) and the certificate
 * pins; cookies through CookieHandlerImpl (made the cookie handler as HttpRequest does).
 */
public class HttpConnection2 extends ApiConnection {

    private HttpURLConnection connection;

    public HttpConnection2(String url) {
        super(url);
    }

    @Override
    public void execute() throws WorkerException {
        try {
            boolean get = "GET".equals(method);
            URL target = new URL(get ? queryUrl() : url);
            // The process-wide default handler is replaced on every execute with one over the
            // cookie store for this URL.
            CookieHandler.setDefault(new CookieHandlerImpl(CookieHandlerImpl.getCookieStore(url),
                    CookiePolicy.ACCEPT_ORIGINAL_SERVER));
            connection = (HttpURLConnection) target.openConnection();
            // Only https connections get the socket factory and the host name verifier; plain http
            // is opened as is.
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                https.setSSLSocketFactory(TrustingSocketFactory.getInstance());
                TrustingSocketFactory.applyHostnameVerifier(https);
            }
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = null;
            if (!get) {
                // Fixed-length streaming announces body.length up front, so exactly these UTF-8
                // bytes must be written later.
                body = formBody().getBytes("UTF-8");
                connection.setDoOutput(true);
                // The form content type is added only when the caller set no header under exactly
                // this key.
                if (!headers.containsKey("Content-Type")) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                connection.setFixedLengthStreamingMode(body.length);
            }
            // Connecting first completes the handshake so the pin check can see the server
            // certificates; a check that throws stops the request before any body is written.
            connection.connect();
            if (connection instanceof HttpsURLConnection && CertificatePinner.isPinningEnabled()) {
                new CertificatePinner().checkConnection((HttpsURLConnection) connection);
            }
            if (body != null) {
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
        } catch (MalformedURLException e) {
            WorkerException error = new WorkerException(ERROR_BAD_URL, e.toString());
            error.setData(responseData());
            throw error;
        } catch (Exception e) {
            throw failure(e);
        }
    }

    /** Reads the response of a sent request: its body text and what responseData tells. */
    public static Object[] executeRequest(HttpConnection2 request) throws WorkerException {
        HttpURLConnection connection = request.connection;
        try {
            request.statusCode = connection.getResponseCode();
            // HttpURLConnection lists the status line under a null key, which is skipped; of a
            // repeated header only the first value is kept.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    request.responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            // For status 400 and above the body comes from the error stream, because
            // getInputStream throws for those codes.
            InputStream in = request.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = readBody(in, connection.getContentType());
            return new Object[] {body, request.responseData()};
        } catch (IOException e) {
            throw request.failure(e);
        }
    }

    @Override
    public void abortAsync() {
        aborted = true;
        // Read once into a local; disconnecting from another thread ends a request that is still
        // in progress.
        HttpURLConnection held = connection;
        if (held != null) {
            held.disconnect();
        }
    }

    @Override
    public void close() {
        // The connection is null when execute failed before opening it.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
