package sync.kony.com.syncv2library.Android.Utils;

/**
 * Small checks shared by the sync library.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isNullOrEmptyString(String value) {
        return value == null || value.trim().length() == 0;
    }
}
