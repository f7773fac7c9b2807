package sync.kony.com.syncv2library.Android.Exceptions;

import java.util.Map;

/**
 * An error of the offline objects (sync) layer: a numeric code, its domain and message, with
 * optional extra details (userInfo).
 */
public class OfflineObjectsException extends Exception {

    private final int errorCode;
    private final String domain;
    private Map<String, Object> userInfo;

    public OfflineObjectsException(int errorCode, String domain, String message) {
        super(message);
        this.errorCode = errorCode;
        this.domain = domain;
    }

    public OfflineObjectsException(int errorCode, String domain, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.domain = domain;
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

    public void setUserInfo(Map<String, Object> userInfo) {
        this.userInfo = userInfo;
    }
}
