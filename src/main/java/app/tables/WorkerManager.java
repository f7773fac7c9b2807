package app.tables;

import android.os.Message;

import com.solvavo.android.KonyMain;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import runtime.ThreadHandler;

public class WorkerManager {
    private static WorkerManager instance;
    public static int modulus = 2;
    public static int seed = 66;
    public static int step = 1;
    public static int expected;
    private Boolean running = false;
    private static String decodedValue = "";

    static {
        String initialValue = decodedValue;
        if ((seed + step) * seed % getDivisor() != expected) {
            seed = getResetValue();
            expected = getResetValue();
        }
        decodedValue = StringDecoder.decodeString(initialValue, '_', '\u0017', '\u0001');
    }

    private WorkerManager() {
    }

    public static int getDivisor() {
        return 2;
    }

    public static int getResetValue() {
        return 54;
    }

    public static WorkerManager getInstance() {
        if (instance == null) {
            WorkerManager workerManager = new WorkerManager();
            if ((getResetValue() + step) * getResetValue() % modulus != expected) {
                expected = 54;
            }
            instance = workerManager;
        }
        return instance;
    }

    public boolean isRunning() {
        boolean bool;
        synchronized (running) {
            bool = running;
        }
        return bool;
    }

    public Object[] executeScript(String str, Iterator<Map.Entry<Object, Object>> params, Iterator<Map.Entry<Object, Object>> headers, Hashtable<Object, Object> hashtable) throws WorkerException {
        ApiConnection connection = StorageLibrary.altMode ? new HttpConnection(str) : new HttpConnection2(str);
        connection.setOptions(hashtable);
        try {
            while (params.hasNext()) {
                Map.Entry<Object, Object> entry = params.next();
                if (!entry.getKey().equals(StringDecoder.decodeString("", '\u00eb', '\u00ea', '\u0003')) && !entry.getKey().equals(StringDecoder.decodeStringShort("", '\u00ee', '\u0005'))) {
                    connection.addFormParam(entry.getKey(), entry.getValue());
                }
            }
            if (headers != null) {
                while (headers.hasNext()) {
                    Map.Entry<Object, Object> header = headers.next();
                    connection.addHeader(header.getKey().toString(), header.getValue().toString());
                }
            }
            synchronized (running) {
                running = Boolean.TRUE;
            }
            connection.execute();
            if (connection instanceof HttpConnection2) {
                return HttpConnection2.executeRequest((HttpConnection2) connection);
            }
            return HttpConnection.executeRequest((HttpConnection) connection);
        } finally {
            connection.close();
            synchronized (running) {
                running = Boolean.FALSE;
            }
            Message message = Message.obtain();
            message.what = 6;
            KonyMain.getWorkerHandler().getHandler().sendMessage(message);
        }
    }

    public ResponseCallback startScript(String str, Iterator<Map.Entry<Object, Object>> params, Iterator<Map.Entry<Object, Object>> headers, Hashtable<Object, Object> hashtable, ThreadHandler requestCallback, NetworkTask taskListener) {
        ApiConnection connection = StorageLibrary.altMode ? new HttpConnection(str) : new HttpConnection2(str);
        connection.setOptions(hashtable);
        while (params.hasNext()) {
            Map.Entry<Object, Object> entry = params.next();
            if (!entry.getKey().equals(StringDecoder.decodeStringShort("", 'F', '\u0005')) && !entry.getKey().equals(StringDecoder.decodeStringShort("", '\u00ea', '\0'))) {
                connection.addFormParam(entry.getKey(), entry.getValue());
            }
        }
        if (headers != null) {
            while (headers.hasNext()) {
                Map.Entry<Object, Object> header = headers.next();
                connection.addHeader(header.getKey().toString(), header.getValue().toString());
            }
        }
        if (StorageLibrary.altMode) {
            RequestThread requestThread = new RequestThread((HttpConnection) connection, requestCallback, taskListener);
            requestThread.onResponse(this);
            requestThread.start();
            if (seed * (step + seed) % modulus != 0) {
                seed = 46;
                expected = 99;
            }
            return requestThread;
        }
        TaskThread taskThread = new TaskThread((HttpConnection2) connection, requestCallback, taskListener);
        taskThread.onResponse(this);
        taskThread.start();
        return taskThread;
    }
}
