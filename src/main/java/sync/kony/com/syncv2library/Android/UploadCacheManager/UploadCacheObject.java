package sync.kony.com.syncv2library.Android.UploadCacheManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One pending upload of a sync object: the request body and context to send again and the id
 * the server knows the request by. Its columns are those of the upload cache table.
 */
public class UploadCacheObject {

    private final String objectName;
    private final String objectType;
    private final String requestBody;
    private final String requestCacheId;
    private final String requestContext;

    public UploadCacheObject(String objectName, String objectType, String requestBody, String requestCacheId, String requestContext) {
        this.objectName = objectName;
        this.objectType = objectType;
        this.requestBody = requestBody;
        this.requestCacheId = requestCacheId;
        this.requestContext = requestContext;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getRequestCacheId() {
        return requestCacheId;
    }

    public String getRequestContext() {
        return requestContext;
    }

    public Map<String, Object> getUploadCacheObjectAsKeyValuePairs() {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(UploadCacheSqlQueryGenerator.COLUMN_OBJECT_NAME, objectName);
        values.put(UploadCacheSqlQueryGenerator.COLUMN_OBJECT_TYPE, objectType);
        values.put(UploadCacheSqlQueryGenerator.COLUMN_REQUEST_BODY, requestBody);
        values.put(UploadCacheSqlQueryGenerator.COLUMN_REQUEST_ID, requestCacheId);
        values.put(UploadCacheSqlQueryGenerator.COLUMN_REQUEST_CONTEXT, requestContext);
        return values;
    }
}
