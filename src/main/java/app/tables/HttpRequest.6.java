package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.LuaError;
import com.solvavo.vmintf.KonyJSVM;

import java.io.IOException;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public class HttpRequest extends KonyJSObject implements
        ProgressEntityWrapper.Listener, RequestHandler, Runnable {
    private static final int STATE_EXPIRED = 4;
    private String httpMethod;
    private URL requestUrl;
    private HttpURLConnection connection;
    private boolean hostHeaderOverride;
    private RequestConfig config;
    private Object pendingResult;
    private String debugTag;
    public TaskRunner bridge;
    private int state;
    private volatile boolean cancelled;
    private boolean bodySent = false;
    private boolean active;

    private long startTime;

    private String cookieHeader;
    public List<NameValuePair> nameValuePairs;

    public void sendRequest(Object data) {
        HostFilter hostFilter;
        if (cookieHeader == null) {
            return;
        }
        try {
            requestUrl = new URL(cookieHeader);
        } catch (MalformedURLException e) {
            throw new LuaError(0, DecoderPool.decode("", 'p', 'è', '\003'),
                    DecoderPool.decode("", 'Â', 'Ë', '\000') + cookieHeader);
        }
        CookieStore cookieStore = HostFilter
                .getCookieStore(requestUrl.toString());
        hostFilter = new HostFilter(cookieStore,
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

                if (timeoutId != 0) {
                    bridge.post(new DisposeTask());
                    close();
                }
                return;
            }

            OutputStream out = null;

            String contentData = null;
            byte[] contentBytes = null;

            MultipartBuilder2 multipartEntity = null;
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
                            multipartEntity = new MultipartBuilder2();
                            if (data instanceof RequestParams) {
                                multipartEntity.addParams((RequestParams) data);
                            } else {
                                multipartEntity.addBody((RequestBodyBuilder) data);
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

                if (timeoutId != 0) {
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

                if (timeoutId != 0) {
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

                if (timeoutId != 0) {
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

                if (timeoutId != 0) {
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

                    if (timeoutId != 0) {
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
                }

                if (timeoutId != 0) {
                    bridge.post(new DisposeTask());
                    close();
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
            long id = getTimeout(HttpRequest.this);
            KonyJSVM.disposePersistent(id);
            setStartTime(HttpRequest.this, 0L);
        }
    }
}
