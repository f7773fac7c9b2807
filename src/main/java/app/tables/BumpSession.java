package app.tables;

import com.thirdparty.bumpapi.BumpInterface;

/** The session with the Bump service the app registered a client for. */
public class BumpSession {
    private final BumpInterface client;

    private BumpSession(BumpInterface client) {
        this.client = client;
    }

    public static BumpSession create(BumpInterface client) {
        return new BumpSession(client);
    }

    /** Hands data read from the Bump connection to the client. */
    public void readData(byte[] data) {
        client.onDataReceived(data);
    }

    /** Hands a status of the Bump connection to the client. */
    public void reportStatus(int statusType, String message) {
        client.onStatus(statusType, message);
    }
}
