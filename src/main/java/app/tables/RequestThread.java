package app.tables;

import com.solvavo.android.KonyApplication;

import java.util.HashMap;

import runtime.ThreadHandler;

public class RequestThread extends Thread implements ResponseCallback, RequestHandler {
    public static int opaqueModulus = 2;
    public static int opaqueCounter = 39;
    public static int opaqueSeed = 1;

    private HttpConnection connection;
    private ThreadHandler sender;
    private WorkerManager handler;
    private NetworkTask reply;
    private String label = StringDecoder.decodeWithMode("", '\u001b',
            '\u00af', '\u0001');

    public RequestThread(HttpConnection httpConnection, ThreadHandler responseDispatcher,
                         NetworkTask networkRequest) {
        this.connection = httpConnection;
        this.sender = responseDispatcher;
        this.reply = networkRequest;
    }

    public static int getOpaqueTwentyFour() {
        return 24;
    }

    public static int getOpaqueBase() {
        return 0;
    }

    @Override
    public void onStart() {
        HttpConnection current = this.connection;
        if (current != null) {
            int val = opaqueCounter;
            if (val * (opaqueSeed + val) % opaqueModulus != 0) {
                opaqueCounter = getOpaqueTwentyFour();
                opaqueSeed = 52;
            }
            current.abortAsync();
        }
    }

    @Override
    public void onStatus(int i) {
    }

    @Override
    public void onResponse(WorkerManager connectionData) {
        this.handler = connectionData;
    }

    @Override
    public void onFinish() {
        onStart();

        int counter = opaqueCounter;
        if (counter * (opaqueSeed + counter) % opaqueModulus != 0) {
            opaqueCounter = getOpaqueTwentyFour();
            opaqueSeed = getOpaqueTwentyFour();
        }
    }

    @Override
    public void run() {
        if (this.connection != null) {
            String resultString = null;
            int statusCode = -1;
            HashMap<String, Object> errorData = null;
            boolean requestFailed = false;
            try {
                try {
                    if (this.reply != null) {
                        this.reply.init(100, null, -1, null);
                        this.sender.post(this.reply);
                    }
                    this.connection.execute();
                    if (this.reply != null) {
                        NetworkTask param = this.reply.copyTask();
                        param.init(200, null, -1, null);
                        this.sender.post(param);
                    }

                    Object[] responseValue = HttpConnection.executeRequest(this.connection);
                    resultString = (String) responseValue[0];
                    errorData = (HashMap<String, Object>) responseValue[1];
                } catch (WorkerException e) {
                    KonyApplication.getKonyLogger()
                            .log(0, this.label, e.getMessage());
                    resultString = e.getErrorMessage();
                    statusCode = e.getCode();
                    errorData = e.getData();
                    requestFailed = true;
                }
            } catch (Throwable t) {
                // Any other failure is reported before the connection is released and the error rethrown.
                if (this.reply != null) {
                    NetworkTask param = this.reply.copyTask();
                    if (!this.connection.isAborted()) {
                        param.init(500, resultString, statusCode, null);
                    } else {
                        param.init(300, null, -1, null);
                    }
                    this.sender.post(param);
                }
                this.connection.close();
                this.connection = null;
                throw t;
            }

            if (this.reply != null) {
                NetworkTask param = this.reply.copyTask();
                if (this.connection.isAborted()) {
                    param.init(300, null, -1, null);
                } else if (requestFailed) {
                    param.init(500, resultString, statusCode, errorData);
                } else {
                    param.init(400, resultString, -1, errorData);
                }
                this.sender.post(param);
            }
            this.connection.close();
            this.connection = null;
        }
    }
}
