package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vmintf.KonyJSVM;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequestTask extends KonyJSObject implements ProgressHttpEntity.ProgressListener, NetworkRequest, Runnable {
    private String method;
    private HttpRequestBase request;
    private String urlString;
    private boolean canRetry;
    private URL url;
    private Object pendingData;
    private boolean useMultipart;
    private HttpResponse response;
    public List<NameValuePair> formParams = new ArrayList<>();
    // 4 marks the request as finished; the final events are dispatched only once
    private int readyState;
    private boolean sendEnabled;
    private long startTime;
    public TaskRunner taskRunner;
    private RequestSigner signer;
    private DefaultHttpClient httpClient;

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
        HttpHost host = resolveHost(urlString);
        if (host == null) {
            return;
        }
        MultipartBody multipartBody = null;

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
                HttpRequestTask.releaseCallbacks(HttpRequestTask.this);
                KonyJSVM.disposePersistent(HttpRequestTask.getCallbackHandle(HttpRequestTask.this));
                if ((seed + increment) * seed % modulus
                        != expected) {
                    seed = nextSeed();
                    expected = nextSeed();
                }
                HttpRequestTask.setCallbackHandle(HttpRequestTask.this, 0L);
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
                if (method == StringDecoder.decode("", '\u0012', '\0')
                        || method == StringDecoder.decodeKeyed("", '2', '\u00cc', '\0')
                        || method == StringDecoder.decode("", '\u0088', '\u0003')) {
                    if (signer != null) {
                        String signature = signer.sign(RequestSigner.emptyPayloadHash());
                        request.setHeader(signer.getHeaderName(),
                                signer.getHeaderPrefix()
                                + StringDecoder.decode("\t", 'M', '\u0005') + signature);
                    }
                    multipartBody = null;
                } else if (method != StringDecoder.decodeKeyed("", '&', '\u0083', '\0')
                        && method != StringDecoder.decode("", '%', '\u0004')) {
                    methodSupported = false;
                } else {
                    canRetry = false;
                    if (body != null) {
                        Object entity;
                        if (useMultipart) {
                            multipartBody = new MultipartBody();
                            if (body instanceof FormData) {
                                multipartBody.addFormData((FormData) body);
                            } else {
                                multipartBody.addPart((BodyPart) body);
                            }
                            entity = multipartBody.build();
                        } else {
                            if (body instanceof String) {
                                entity = new StringEntity((String) body);
                            } else if (body instanceof FormData) {
                                formParams = ((FormData) body).getNameValuePairs();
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
                            ProgressHttpEntity progressEntity = new ProgressHttpEntity((HttpEntity) entity, this);
                            if (method == StringDecoder.decode("", '0', '\u0004')) {
                                ((HttpPut) this.request).setEntity(progressEntity);
                            } else {
                                ((HttpPost) this.request).setEntity(progressEntity);
                            }
                        }
                        if (this.signer != null) {
                            String headerName;
                            String headerValue;
                            if (useMultipart) {
                                String signature = this.signer.signWithoutPayload();
                                KonyApplication.getKonyLogger()
                                        .log(0,
                                        StringDecoder.decodeKeyed("", '\u00e6', '@', '\u0001'),
                                        StringDecoder.decodeKeyed("", '\u009c', 'L', '\u0001'));
                                headerName = this.signer.getHeaderName();
                                headerValue = this.signer.getHeaderPrefix()
                                        + StringDecoder.decodeKeyed("", '%', '\u00d0', '\u0003') + signature;
                            } else {
                                HttpEntity sentEntity;
                                if (method == StringDecoder.decode("", '\u00e7', '\u0002')) {
                                    sentEntity = ((HttpPut) this.request).getEntity();
                                } else {
                                    sentEntity = ((HttpPost) this.request).getEntity();
                                }
                                String payloadHash = RequestSigner.emptyPayloadHash();
                                int length;
                                if (sentEntity != null) {
                                    length = (int) sentEntity.getContentLength();
                                } else {
                                    length = 0;
                                }
                                if (length != 0) {
                                    byte[] content = RequestSigner.readFully(sentEntity.getContent());
                                    payloadHash = this.signer.hashPayload(content);
                                }
                                AppLogger logger = KonyApplication.getKonyLogger();
                                int checksum = (counterBase() + counterStep()) * counterBase() % counterModulus();
                                counterNext();
                                logger.log(0,
                                        StringDecoder.decode("", '\u0018', '\u0004'),
                                        StringDecoder.decode("", '\u000f', '\0') + length);
                                String signature = this.signer.sign(payloadHash);
                                KonyApplication.getKonyLogger()
                                        .log(0,
                                        StringDecoder.decode("", '9', '\u0003'),
                                        StringDecoder.decode("", '\u00b5', '\u0001'));
                                headerName = this.signer.getHeaderName();
                                headerValue = this.signer.getHeaderPrefix()
                                        + StringDecoder.decode("", '\u0087', '\u0004') + signature;
                            }
                            this.request.setHeader(headerName, headerValue);
                        }
                    }
                }

                if (!methodSupported) {
                    outcome = Outcome.UNSUPPORTED_METHOD;
                } else if (sendEnabled) {
                    response = httpClient.execute(host, this.request);
                    handleResponse();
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
                dispatchEvent(StringDecoder.decodeKeyed("", '\u0082', '7', '\u0001'));
                outcome = Outcome.CONNECT_TIMEOUT;
            } catch (IOException e) {
                AppLogger logger = KonyApplication.getKonyLogger();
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
            if (this.readyState != 4) {
                this.readyState = 4;
                dispatchEvent(StringDecoder.decode("", '\u0096', '\u0003'));
                dispatchEvent(StringDecoder.decodeKeyed("", ':', '\u009e', '\u0001'));
                completeRequest();
                dispatchEvent(StringDecoder.decodeKeyed("", '\u00f8', '\u0082', '\0'));
            }
            if (this.callbackHandle != 0L) {
                this.taskRunner.post(new DisposeCallbackTask());
                cleanup();
            }
            if (multipartBody != null) {
                multipartBody.release();
            }
            throw t;
        }

        switch (outcome) {
            case SENT:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decode("", '\u0099', '\0'));
                    dispatchEvent(StringDecoder.decode("", '\u0084', '\u0005'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decode("", '\u00fc', '\u0005'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                break;
            case NOT_SENT:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u00c4', 'O', '\0'));
                    dispatchEvent(StringDecoder.decodeKeyed("", '%', 'f', '\u0002'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decode("", '\u00a4', '\u0004'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                return;
            case UNSUPPORTED_METHOD:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u00d5', '\u0014', '\0'));
                    dispatchEvent(StringDecoder.decode("", '\u0010', '\u0004'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u00cb', '\u00b8', '\u0002'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                return;
            case UNSUPPORTED_ENCODING:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u00dd', '\u00a1', '\u0002'));
                    dispatchEvent(StringDecoder.decode("", 's', '\u0004'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decode("", '\u00da', '\0'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                break;
            case CONNECTION_REFUSED:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decode("", '/', '\u0005'));
                    dispatchEvent(StringDecoder.decode("", 'N', '\0'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decode("", '\u009e', '\u0003'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                break;
            case UNKNOWN_HOST:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decode("", '\u00e8', '\0'));
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u0088', '0', '\u0003'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decode("", '\u00b8', '\u0001'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                break;
            case PROTOCOL_ERROR:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u00ef', 'M', '\u0003'));
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u0091', '\u0085', '\u0002'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decodeKeyed("", '\f', 'u', '\0'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                break;
            case CONNECT_TIMEOUT:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decodeKeyed("", '*', '\u0094', '\0'));
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u0097', '\u00e0', '\0'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decodeKeyed("", 'A', '/', '\u0003'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                    int base = counterBase();
                    int checksum = base
                            * (counterStep() + base)
                            % counterModulus();
                }
                break;
            case IO_ERROR:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u00e3', ',', '\u0001'));
                    dispatchEvent(StringDecoder.decode("", 'n', '\u0001'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u008d', ')', '\u0002'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                break;
            case ILLEGAL_ARGUMENT:
                if (this.readyState != 4) {
                    this.readyState = 4;
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u00f4', '\\', '\u0001'));
                    dispatchEvent(StringDecoder.decodeKeyed("", '\u0095', '\u00cf', '\u0001'));
                    completeRequest();
                    dispatchEvent(StringDecoder.decode("", '\u0003', '\u0005'));
                }
                if (this.callbackHandle != 0L) {
                    this.taskRunner.post(new DisposeCallbackTask());
                    cleanup();
                }
                if (multipartBody != null) {
                    multipartBody.release();
                }
                break;
        }

        if (body != null && body instanceof FormData) {
            ((FormData) body).release();
        }
        this.request = null;
        formParams = null;
        pendingData = null;
    }
}
