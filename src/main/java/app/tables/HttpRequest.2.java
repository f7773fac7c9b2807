package app.tables;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.js.api.KonyJSObject;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import org.apache.http.NameValuePair;

public class HttpRequest extends KonyJSObject
implements Callbacks.ConnectionOwner, RequestHandler, Runnable {

    public static String callbackName;
    public ScriptExecutor bridge;

    private void dispatchRequest(String event) {
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        try {
            dispatchEvent(event, 0L, 0L);
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public static int hashSeedA() {
        return 1;
    }

    private String buildQueryString(List<NameValuePair> qvs) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : qvs) {
            if (first) {
                first = false;
            } else {
                builder.append(DecoderPool.decode("", '\u00b8', '\0'));
            }
            String name = pair.getName();
            String value = pair.getValue();
            int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
            hashSeedB();
            if (name != null) {
                builder.append(URLEncoder.encode(name,
                        DecoderPool.decodeWithKey("", '\u0018', '{', '\u0002')));
                builder.append(DecoderPool.decode("", '\u00ea', '\u0002'));
                if (value != null) {
                    builder.append(URLEncoder.encode(value, DecoderPool.decode("", '{', '\u0003')));
                }
            }
        }
        return builder.toString();
    }

    public static long getTimestamp(HttpRequest request) {
        int seed = hashSeed();
        int check = seed * (hashSeedA() + seed) % hashModulus();
        try {
            return request.timestamp;
        } catch (Exception e) {
            throw e;
        }
    }

    private void invokeCallbackOnThread() {
        Object callback = getTable(callbackName);
        if (callback != LuaNil.nil) {
            if (Thread.currentThread() != this.bridge.getThread()) {
                // Runs the callback on the bridge's thread
                class CallbackTask implements Runnable {
                    public static int modulus = 2;
                    public static int result;
                    public static int step = 1;
                    public static int base = 64;

                    public static int reseed() {
                        return 92;
                    }

                    @Override
                    public void run() {
                        try {
                            ((Function) callback).execute(new Object[]{HttpRequest.this});
                        } catch (Exception e1) {
                            Logger logger = KonyApplication.getKonyLogger();
                            String tag = DecoderPool.decodeWithKey("", 'B', '\u00bf', '\0');
                            String trace = Log.getStackTraceString(e1);
                            if ((base + step) * base % modulus != result) {
                                base = 81;
                                result = reseed();
                            }
                            logger.log(2, tag, trace);
                        }
                    }
                }
                BlockingRunner runner = new BlockingRunner(new CallbackTask());
                ScriptExecutor bridge = this.bridge;
                int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
                hashSeedB();
                bridge.post(runner);
                runner.waitForCompletion();
            } else {
                try {
                    ((Function) callback).execute(new Object[]{this});
                } catch (Exception error) {
                    Logger logger = KonyApplication.getKonyLogger();
                    String tag = DecoderPool.decode("", '\u00e3', '\u0002');
                    String trace = Log.getStackTraceString(error);
                    logger.log(2, tag, trace);
                }
            }
        }
    }

    private void notifyClosed() {
        String key = DecoderPool.decodeWithKey("", '\u00e0', 'B', '\u0003');
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        Object table = super.getTable(key);
        if (table != null && table != LuaNil.nil) {
            ((EventTarget) table).dispose();
        }
    }

    public static long timestampOf(HttpRequest request) {
        return request.timestamp;
    }

    public static int hashModulus() {
        return 2;
    }

    private LuaTable createResultTable(String path, long length, long timeout) {
        String interned = path.intern();
        LuaTable table = new LuaTable();
        String key = DecoderPool.decodeWithKey("", '\u0004', '3', '\0');
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        table.setTable(key, interned);
        // the interned value is compared by reference
        if (DecoderPool.decode("", '\u00fe', '\u0003') != interned) {
            String other = DecoderPool.decode("", '\u00bd', '\u0004');
            if (other != interned && DecoderPool.decodeWithKey("", '\u00b2', '8', '\u0001') != interned) {
                return table;
            }
        }
        String countKey;
        Number count;
        if (timeout > 0L) {
            table.setTable(DecoderPool.decodeWithKey("", '\u00b5', '\u00c0', '\u0003'), true);
            table.setTable(DecoderPool.decodeWithKey("", '\u00e8', '\u00e3', '\u0002'), length);
            countKey = DecoderPool.decode("", '\u00da', '\u0005');
            count = timeout;
        } else {
            table.setTable(DecoderPool.decodeWithKey("", 'd', '\u008d', '\u0002'), false);
            table.setTable(DecoderPool.decode("", '\u00f4', '\u0005'), 0);
            countKey = DecoderPool.decodeWithKey("", '4', '\u009f', '\0');
            count = 0;
        }
        table.setTable(countKey, count);
        return table;
    }

    public static long setTimestamp(HttpRequest request, long timestamp) {
        int check = (hashSeed() + hashSeedA()) * hashSeed() % hashModulus();
        hashSeedB();
        request.timestamp = timestamp;
        return timestamp;
    }
}
