package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vmintf.KonyJSVM;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

// JS-facing HTTP request object backed by an HttpURLConnection.
public class HttpRequest extends KonyJSObject implements ProgressEntityWrapper.Listener, RequestHandler, Runnable {

    public static String timeoutKey;
    public static String statusKey;
    public static String headersKey;
    public static String methodKey;
    public static String altHostName;
    public static String altPath;
    public static String altEncoding;
    private Object pendingResult;
    private CipherKeyHolder connectionHolder;
    private String responseBody;
    private URL requestUrl;
    private int responseCode;
    private KonyJSONString jsonBody;
    private String debugTag;
    private String contentKind;
    private HttpURLConnection connection;
    private Boolean async;
    private EventTarget callback;
    private boolean dataSent;
    private int state;
    private Hashtable<String, ArrayList<Function>> listeners;
    private boolean active;
    private boolean compressed;
    private volatile boolean cancelled;
    private HostFilter config;

    public void sendRequest() {
        Object timeoutValue = MethodIndexBuilder.convertValue(super.getTable(timeoutKey), 1);
        int timeout;
        if (timeoutValue != null) {
            timeout = ((Double) timeoutValue).intValue();
        } else {
            timeout = 180000;
        }
        this.connection.setReadTimeout(timeout);
        this.connection.setConnectTimeout(timeout);
        AppLogger logger = KonyApplication.getKonyLogger();
        String tag = DecoderPool.decode("", '\u00dd', '\u00bc', '\u0003');
        int seed = hashSeedA();
        int check = seed * (constantOne() + seed) % constantTwo();
        logger.log(0, tag, DecoderPool.decodeByPrimary("", 'z', '\u0002') + timeout);
    }

    public void close() {
        String kind = this.contentKind;
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        if (kind != DecoderPool.decodeByPrimary("", '\u00b8', '\u0004') && this.connection != null) {
            this.connection.disconnect();
        }

        KonyMain activity = KonyMain.getActContext();
        if (activity != null) {
            activity.b042004200420Р0420Р0420Р(this);
        }
    }

    @Override
    public void onProgress(long sent, long total) {
        if (total > 0L) {
            int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
            defaultState();
            this.dispatchEvent(DecoderPool.decode("", '\u00cd', 's', '\u0001'), sent, total);
            this.dataSent = true;
        }
    }

    public int fetchResponseCode() {
        if (this.connection != null && this.cancelled) {
            int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
            defaultState();
            int code = 0;

            try {
                code = this.connection.getResponseCode();
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(2,
                        DecoderPool.decodeByPrimary("", '\u009a', '\u0001'), Log.getStackTraceString(e));
            }

            super.setTable(statusKey, code);
            return code;
        }
        return -1;
    }

    public boolean isResponseOk() {
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        if (this.connection == null) {
            return false;
        }

        try {
            this.responseCode = this.connection.getResponseCode();
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2,
                    DecoderPool.decode("", '\u008e', 'C', '\0'), Log.getStackTraceString(e));
        }

        return this.responseCode == 200 || this.responseCode == 304;
    }

    public ArrayList<Function> getCallbacks(String name) {
        int seed = hashSeedA();
        int check = seed * (constantOne() + seed) % constantTwo();
        return this.listeners.get(name);
    }

    public void cancel() {
        if (!this.async || this.connection == null) {
            return;
        }
        this.connection.disconnect();
        AppLogger logger = KonyApplication.getKonyLogger();
        String tag = DecoderPool.decodeByPrimary("", '\u0001', '\u0003');
        StringBuilder message = new StringBuilder()
                .append(DecoderPool.decodeByPrimary("", '\u00cc', '\u0002'))
                .append(Thread.currentThread().getId())
                .append(DecoderPool.decode("", '\u008a', '\u009a', '\u0001'))
                .append(this.requestUrl);
        int seed = hashSeedA();
        int check = seed * (constantOne() + seed) % constantTwo();
        logger.log(0, tag, message.toString());
        this.active = false;
        this.dispatchRequest(DecoderPool.decodeByPrimary("", '%', '\u0001'));
    }

    @Override
    public void release() {
        this.dispatchRequest();
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
    }

    @Override
    public Object getTable(Object key) {
        String name = ((String) key).intern();
        if (name == statusKey) {
            return this.fetchResponseCode();
        }

        if (name == headersKey) {
            return this.readResponseMessage();
        }

        if (name == methodKey) {
            return this.contentKind == null ? super.getTable(name) : this.contentKind;
        }

        if (name == altHostName) {
            if (this.connection == null) {
                return null;
            }

            if (this.contentKind == DecoderPool.decode("", '\u00f7', 'e', '\u0001')) {
                if (this.jsonBody == null && this.debugTag != null) {
                    this.jsonBody = new KonyJSONString(this.debugTag, null);
                }

                return this.jsonBody;
            }

            if (this.contentKind == DecoderPool.decodeByPrimary("", '\u0098', '\0')) {
                if (this.connectionHolder == null) {
                    InputStream stream = this.getResponseStream();
                    if (stream == null) {
                        return null;
                    }

                    this.connectionHolder = (CipherKeyHolder) KonyJSVM.createJSObject(
                            DecoderPool.decodeByPrimary("", 'T', '\u0005'), new Object[]{stream, 1006});
                    this.compressed = true;
                }
                return this.connectionHolder;
            }

            return this.debugTag;
        }

        if (name == altPath) {
            return new Double(this.state);
        }

        if (name == altEncoding) {
            return this.config != null ? this.config.getCurrentValue() : 0;
        }

        if (name == DecoderPool.decode("", '\u00a9', '\f', '\u0003')) {
            if (this.contentKind == DecoderPool.decodeByPrimary("", '\u008b', '\u0005')) {
                if (this.responseBody != null) {
                    return this.responseBody;
                }

                if (this.connectionHolder == null) {
                    InputStream stream = this.getResponseStream();
                    if (stream == null) {
                        return null;
                    }

                    this.connectionHolder = (CipherKeyHolder) KonyJSVM.createJSObject(
                            DecoderPool.decodeByPrimary("", '\u00b9', '\u0003'), new Object[]{stream, 1006});
                    this.compressed = true;
                }

                this.responseBody = this.connectionHolder.readAsString();
                return this.responseBody;
            }
            return this.debugTag;
        }

        if (name == DecoderPool.decode("", '\u00a3', '\u00f9', '\u0003')) {
            Object table = super.getTable(DecoderPool.decodeByPrimary("", 'e', '\0'));
            if (table != null && table != LuaNil.nil) {
                return table;
            }
            this.callback = EventTarget.createInstance();
            super.setTable(DecoderPool.decode("", '-', '\u009b', '\0'), this.callback);
            return this.callback;
        }

        if (name == DecoderPool.decodeByPrimary("", '\u00c1', '\u0004')) {
            return new Double(4.0);
        }

        if (name == DecoderPool.decodeByPrimary("", '\u00b8', '\0')) {
            return new Double(3.0);
        }

        if (name == DecoderPool.decodeByPrimary("", 'Y', '\0')) {
            return new Double(2.0);
        }

        if (name == DecoderPool.decodeByPrimary("", '6', '\u0001')) {
            return new Double(1.0);
        }

        if (name != DecoderPool.decode("", '\u0019', 'k', '\u0003')) {
            return super.getTable(name);
        }

        Double zero = new Double(0.0);
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        return zero;
    }

    @Override
    public void run() {
        this.cancel();
        this.active = true;
        int check = (hashSeedA() + constantOne()) * hashSeedA() % constantTwo();
        defaultState();
        this.sendRequest(this.pendingResult);
    }

    @Override
    public void setJSObject(long handle) {
        super.setJSObject(handle);
        if (this.contentKind == DecoderPool.decodeByPrimary("", '\u00c0', '\u0004')
                && !this.compressed && this.connection != null) {
            this.connection.disconnect();
        }
    }

    @Override
    public void setTable(Object key, Object value) {
        super.setTable(key, value);
        String name = ((String) key).intern();
        String eventName;
        if (name == DecoderPool.decode("", '\u00c1', '}', '\u0001')) {
            int seed = hashSeedA();
            int check = seed * (constantOne() + seed) % constantTwo();
            eventName = DecoderPool.decode("", (char) 15, (char) 142, '\u0002');
        } else if (name == DecoderPool.decode("", '\u0006', '\u00ab', '\0')) {
            eventName = DecoderPool.decodeByPrimary("", '&', '\u0004');
        } else if (name == DecoderPool.decode("", '\u0013', '#', '\u0002')) {
            eventName = DecoderPool.decode("", (char) 84, (char) 23, '\u0002');
        } else if (name == DecoderPool.decodeByPrimary("", '\u00e6', '\u0005')) {
            eventName = DecoderPool.decodeByPrimary("", '\u00f9', '\u0003');
        } else if (name == DecoderPool.decode("", '\u00e8', '\u00ad', '\u0003')) {
            eventName = DecoderPool.decode("", '\u001f', '\u00c7', '\u0003');
        } else if (name == DecoderPool.decodeByPrimary("", '\'', '\u0002')) {
            eventName = DecoderPool.decode("", '\u00ab', '/', '\u0003');
        } else if (name == DecoderPool.decodeByPrimary("", '\u009e', '\u0004')) {
            eventName = DecoderPool.decodeByPrimary("", 'N', '\u0002');
        } else if (name == DecoderPool.decode("", '\u00c2', '\u00e5', '\0')) {
            eventName = DecoderPool.decodeByPrimary("", '\u00e5', '\u0001');
        } else {
            return;
        }

        this.addListener(eventName, value);
    }
}
