/*
 * Sends one network API request through the Apache HTTP client and reads its reply in two steps.
 * execute builds a client for this request with the shared scheme registry, the request's timeouts
 * and the cookie store for its URL, sends a GET or a form POST, and keeps the response in a field.
 * executeRequest must follow a successful execute: it copies the status, headers and body text
 * from that stored response. abortAsync may be called from another thread while the request runs,
 * and close shuts down the connection manager execute created.
 */
package app.tables;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

/**
 * A request of the network API sent with the legacy HTTP client: https goes through
 * TlsSocketFactory, cookies through CookieBridge's store.
 */
public class HttpConnection extends ApiConnection {

    /**
     * Shared by every connection in the process; the first execute that finds it null builds it
     * through initNetwork.
     */
    private static SchemeRegistry schemeRegistry;

    private DefaultHttpClient client;
    private HttpRequestBase request;
    private HttpResponse response;

    public HttpConnection(String url) {
        super(url);
    }

    /** Registers the http and https schemes the clients connect with. */
    public static synchronized void initNetwork() {
        // Fills a new registry and swaps it in whole, so clients already built keep the registry
        // they were given.
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", TlsSocketFactory.getInstance(), 443));
        schemeRegistry = registry;
    }

    @Override
    public void execute() throws WorkerException {
        try {
            if (schemeRegistry == null) {
                initNetwork();
            }
            // One timeout serves both for opening the connection and for each wait on a read.
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
            HttpConnectionParams.setSoTimeout(params, timeoutMillis);
            // Each request gets its own client and connection manager, and close shuts down that
            // manager.
            client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
            client.setCookieStore(CookieBridge.getCookieStore(url));
            // GET carries its parameters in the URL built by queryUrl; any other method is sent as
            // a POST with the form-encoded body.
            if ("GET".equals(method)) {
                request = new HttpGet(new URI(queryUrl()));
            } else {
                HttpPost post = new HttpPost(new URI(url));
                StringEntity entity = new StringEntity(formBody(), "UTF-8");
                entity.setContentType("application/x-www-form-urlencoded");
                post.setEntity(entity);
                request = post;
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.setHeader(header.getKey(), header.getValue());
            }
            response = client.execute(request);
        } catch (java.net.URISyntaxException | IllegalArgumentException e) {
            // A malformed URI or a rejected argument becomes ERROR_BAD_URL with responseData
            // attached; I/O failures are wrapped by failure instead.
            WorkerException error = new WorkerException(ERROR_BAD_URL, e.toString());
            error.setData(responseData());
            throw error;
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /** Reads the response of a sent request: its body text and what responseData tells. */
    public static Object[] executeRequest(HttpConnection request) throws WorkerException {
        // Set only by execute, so this must run after execute has returned normally.
        HttpResponse response = request.response;
        request.statusCode = response.getStatusLine().getStatusCode();
        for (Header header : response.getAllHeaders()) {
            request.responseHeaders.put(header.getName(), header.getValue());
        }
        HttpEntity entity = response.getEntity();
        try {
            // With no entity the body text is null; otherwise the stream and the content type, or
            // null when the reply sends none, go to readBody.
            String body = entity == null ? null : readBody(entity.getContent(),
                    entity.getContentType() == null ? null : entity.getContentType().getValue());
            return new Object[] {body, request.responseData()};
        } catch (IOException e) {
            throw request.failure(e);
        }
    }

    @Override
    public void abortAsync() {
        aborted = true;
        // Read once into a local; before execute has built a request, only the aborted flag is
        // set.
        HttpRequestBase held = request;
        if (held != null) {
            held.abort();
        }
    }

    @Override
    public void close() {
        // The client is null when execute never got as far as building it.
        if (client != null) {
            client.getConnectionManager().shutdown();
        }
    }
}
