package com.thirdparty.bumpapi;

/**
 * Stand-in for the Bump SDK's client interface (an outside service not served here); the app
 * hands an instance of it to KonyMain.registerBumpInterface, which passes it the data and status
 * of the connection.
 */
public interface BumpInterface {
    void onDataReceived(byte[] data);

    void onStatus(int statusType, String message);
}
