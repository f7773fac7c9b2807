package sync.kony.com.syncv2library.Android.Setup.Utils;

import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;
import sync.kony.com.syncv2library.Android.RequestResponseMetadata.UploadResponseMetadata;

/**
 * Checks of the metadata a sync response carries.
 */
public final class MetadataUtils {

    private MetadataUtils() {
    }

    /**
     * Throws 2473 when the metadata is missing or names an error ("errmsg"/"opstatus" other
     * than 0).
     */
    public static void checkForErrorsInMetadata(UploadResponseMetadata metadata) throws OfflineObjectsException {
        if (metadata == null) {
            throw new OfflineObjectsException(2473, "OfflineObjectsError", "Sync upload failed with an error: upload response has no metadata");
        }
        Object opstatus = metadata.get("opstatus");
        Object errmsg = metadata.get("errmsg");
        if (errmsg != null || (opstatus instanceof Number && ((Number) opstatus).intValue() != 0)) {
            throw new OfflineObjectsException(2473, "OfflineObjectsError", "Sync upload failed with an error: " + errmsg);
        }
    }
}
