package com.wellato.sdkcommons.Exceptions;

import java.util.Map;

/**
 * A failed network call: an error code, its domain, the message and extra details (the HTTP
 * status under "httpStatus" when the server answered).
 */
public class NetworkException extends Exception {

    private final int errorCode;
    private final String domain;
    private final Map<String, Object> userInfo;

    public NetworkException(int errorCode, String domain, String message, Map<String, Object> userInfo) {
        super(message);
        this.errorCode = errorCode;
        this.domain = domain;
        this.userInfo = userInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDomain() {
        return domain;
    }

    public Map<String, Object> getUserInfo() {
        return userInfo;
    }
}
