package com.thirdparty.bumpapi;

/**
 * Stand-in for the Bump SDK's client interface (an outside service not served here); the app
 * only hands an instance of it to KonyMain.registerBumpInterface.
 */
public interface BumpInterface {
}
