package sync.kony.com.syncv2library.Android.Interfaces.Objects;

import java.util.List;

import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;
import sync.kony.com.syncv2library.Android.RequestResponseMetadata.UploadResponseMetadata;

/**
 * An object that is uploaded to the sync server: its name, end point and API version, and the
 * steps that take in an upload's results.
 */
public interface ISyncableObject {

    String getFullyQualifiedName();

    String getEndPointURLString();

    String version();

    void onObjectsUpload(List<Object> dataObjects, UploadResponseMetadata metadata) throws OfflineObjectsException;

    void persistUpdatesFromUploadResponse() throws OfflineObjectsException;
}
