package sync.kony.com.syncv2library.Android.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;
import sync.kony.com.syncv2library.Android.Interfaces.Objects.ISyncableObject;
import sync.kony.com.syncv2library.Android.RequestResponseMetadata.UploadResponseMetadata;

/**
 * Reads a sync server's JSON answer into the parts the sync steps use.
 */
public final class RequestResponseUtils {

    private RequestResponseUtils() {
    }

    /**
     * Gives "dataObjects" (the records under the object's fully qualified name), "metadataObject"
     * (from "metadata") and "uploadBatchErrors"; a body that is not a JSON object throws 2473.
     */
    public static Map<String, Object> getResponseDictionaryFormResponse(ISyncableObject syncableObject, String response) throws OfflineObjectsException {
        Map<String, Object> json;
        try {
            json = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (JsonParseException e) {
            throw new OfflineObjectsException(2473, "OfflineObjectsError", "Sync upload failed with an error: response is not valid JSON", e);
        }
        if (json == null) {
            throw new OfflineObjectsException(2473, "OfflineObjectsError", "Sync upload failed with an error: empty response");
        }
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("dataObjects", json.get(syncableObject.getFullyQualifiedName()));
        result.put("metadataObject", json.get("metadata") == null ? null : new UploadResponseMetadata((Map<String, Object>) json.get("metadata")));
        result.put("uploadBatchErrors", json.get("uploadBatchErrors"));
        return result;
    }
}
