/*
 * Keeps one cached upload request per sync object in the local database and replays it to the
 * object's endpoint. retryCachedRequests reads the cached row and updates its last-attempt
 * details. It then POSTs the stored body with the stored request id and feeds a successful
 * response into the object. Finally it either deletes the row or keeps it for a later retry.
 * persist, remove and clearAll write the rows, the shared instance is built lazily through a
 * holder class, and results come back through completion callbacks rather than return values.
 */
package sync.kony.com.syncv2library.Android.UploadCacheManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.wellato.sdkcommons.Database.KNYPreparedStatement;
import com.wellato.sdkcommons.Exceptions.NetworkException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sync.kony.com.syncv2library.Android.ApplicationObjects.KSApplicationObject;
import sync.kony.com.syncv2library.Android.Database.KSSyncDatabaseHelper;
import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;
import sync.kony.com.syncv2library.Android.Interfaces.Handlers.ICompletionHandler;
import sync.kony.com.syncv2library.Android.Interfaces.Handlers.INetworkSyncCallback;
import sync.kony.com.syncv2library.Android.Interfaces.Objects.ISyncableObject;
import sync.kony.com.syncv2library.Android.Logger.SyncLogger;
import sync.kony.com.syncv2library.Android.RequestResponseMetadata.UploadResponseMetadata;
import sync.kony.com.syncv2library.Android.Setup.Utils.MetadataUtils;
import sync.kony.com.syncv2library.Android.Utils.CommonUtils;
import sync.kony.com.syncv2library.Android.Utils.RequestResponseUtils;
import sync.kony.com.syncv2library.Android.Utils.SyncNetworkUtils;

public class UploadCacheManager {
    private String TAG = getClass().getName();

    /**
     * Holder idiom: the JVM initializes this class, and so builds INSTANCE, only on the first
     * getSharedInstance call, with class initialization guarding against a second instance.
     */
    private static class LazyLoader {
        private static final UploadCacheManager INSTANCE = new UploadCacheManager();
    }


    public static UploadCacheManager getSharedInstance() {
        return LazyLoader.INSTANCE;
    }

    public void persist(UploadCacheObject uploadCacheObject) throws OfflineObjectsException {

        // The single insert is wrapped in a list because the database helper takes a batch of
        // statements.
        List<KNYPreparedStatement> preparedStatements = new ArrayList<KNYPreparedStatement>();
        KNYPreparedStatement preparedStatement = UploadCacheSqlQueryGenerator.getPreparedStatementForCreate(uploadCacheObject.getUploadCacheObjectAsKeyValuePairs());
        preparedStatements.add(preparedStatement);

        KSSyncDatabaseHelper.executePreparedStatementsAsTransaction(preparedStatements);
    }

    /**
     * Reports through completionHandler in every case: (null, error) when reading or updating the
     * cache row fails, an empty map with no error when nothing is cached, and otherwise the
     * outcome of the replayed upload.
     */
    public void retryCachedRequests(final ISyncableObject syncableObject, final ICompletionHandler completionHandler) {
        UploadCacheObject uploadCacheObject;
        try {
            uploadCacheObject = get(syncableObject.getFullyQualifiedName());
        } catch (OfflineObjectsException e) {
            SyncLogger.getSharedInstance().logError(TAG, "Error while getting cache entry for: " + syncableObject.getFullyQualifiedName() + " with error : " + e.getMessage());
            completionHandler.completion(null, e);
            return;
        }

        if (uploadCacheObject == null) {
            SyncLogger.getSharedInstance().logInfo(TAG, "No cached requests found for object: " + syncableObject.getFullyQualifiedName());
            completionHandler.completion(new HashMap<String, Object>(), null);
        } else {
            try {
                // The attempt details are updated before the network call, so an attempt is
                // recorded even if the request never completes.
                updateDateAndReAttemptCountForCacheObject(uploadCacheObject);
            } catch (OfflineObjectsException e) {
                SyncLogger.getSharedInstance().logError(TAG, "Error while updating cache entry for: " + syncableObject.getFullyQualifiedName() + " with error : " + e.getMessage());
                completionHandler.completion(null, e);
                return;
            }
            retryUploadWithUploadCacheObject(syncableObject, uploadCacheObject, new ICacheProcessingCompletionHandler() {
                @Override
                public void completion(Object data, OfflineObjectsException error) {
                    // On success the cache row is deleted; if that delete fails, its exception
                    // replaces the null error so the caller sees it, while data is still passed
                    // on.
                    if (error == null) {
                        SyncLogger.getSharedInstance().logError(TAG, "Cache processing successful for object: " + syncableObject.getFullyQualifiedName());
                        try {
                            remove(syncableObject.getFullyQualifiedName());
                        } catch (OfflineObjectsException e) {
                            SyncLogger.getSharedInstance().logError(TAG, "Cache processing failed as unable to clear cache for object: " + syncableObject.getFullyQualifiedName() + " with error : " + e.getMessage());
                            error = e;
                        }
                        completionHandler.completion(data, error);
                        return;
                    }
                    // The HTTP status comes from the error's userInfo when that has entries.
                    // Otherwise it is read from an httpStatusCode field in the JSON form of data,
                    // and it stays -1 if neither source yields one.
                    Map<String, Object> userInfo = error.getUserInfo();
                    int httpStatus = -1;
                    if (userInfo == null || userInfo.size() == 0) {
                        if (data != null) {
                            Gson gson = new Gson();
                            Map<String, Object> dataDict = null;
                            try {
                                // Gson parses into a raw HashMap, so JSON numbers arrive as
                                // Double, which is why httpStatusCode is read through Number
                                // below.
                                dataDict = gson.fromJson(data.toString(), HashMap.class);
                            } catch (JsonParseException e) {
                                SyncLogger.getSharedInstance().logError(TAG, "Unable to parse retry response for object: " + syncableObject.getFullyQualifiedName() + " with error : " + e.getMessage());
                            }
                            if (dataDict != null && dataDict.size() != 0 && dataDict.containsKey("httpStatusCode")) {
                                httpStatus = ((Number) dataDict.get("httpStatusCode")).intValue();
                            }
                        }
                    } else {
                        // Casting Object to int unboxes the Integer stored under httpStatus.
                        httpStatus = (int) userInfo.get("httpStatus");
                    }

                    // Error codes 2031, 2032 and 2044, or HTTP 429, keep the cache row so a later
                    // call can retry it; any other failure deletes the row. For example, error
                    // 2476 with status 500 deletes the row, while status 429 keeps it.
                    if (error.getErrorCode() == 2031 || error.getErrorCode() == 2032 || error.getErrorCode() == 2044 || httpStatus == 429) {
                        completionHandler.completion(data, error);
                    } else {
                        try {
                            UploadCacheManager.getSharedInstance().remove(syncableObject.getFullyQualifiedName());
                        } catch (OfflineObjectsException e) {
                            SyncLogger.getSharedInstance().logError("[ClientChangeUploaderTask:uploadDataForObject]", "Upload failed as there was an error while clearing upload cache: " + error.toString());
                            // If deleting the row fails, that exception is reported in place of
                            // the upload error.
                            completionHandler.completion(data, e);
                            return;
                        }
                        completionHandler.completion(data, error);
                    }
                }
            });
        }
    }

    /**
     * Returns null when no row matches and the row as an UploadCacheObject when exactly one
     * matches. It throws error 2913 when several rows match, because duplicate rows for one object
     * are treated as an error.
     */
    private UploadCacheObject get(String objectName) throws OfflineObjectsException {

        KNYPreparedStatement preparedStatement = UploadCacheSqlQueryGenerator.getPreparedStatementForSelect(objectName);
        List<HashMap<String, Object>> result = KSSyncDatabaseHelper.executeSelectPreparedStatement(preparedStatement);

        UploadCacheObject uploadCacheObject;

        if (result.size() == 0) {
            SyncLogger.getSharedInstance().logDebug(TAG, "No cache entry for given object");
            uploadCacheObject = null;
            return uploadCacheObject;
        }

        if (result.size() > 1) {
            SyncLogger.getSharedInstance().logError(TAG, "Duplicate entry for objectName: " + objectName + " in upload cache");
            throw new OfflineObjectsException(2913, "OfflineObjectsError", "Upload cache has duplicate cache entry for same sync object");
        } else {
            HashMap<String, Object> resultDict = result.get(0);
            // String.valueOf turns a null column value into the text "null" rather than a null
            // reference.
            uploadCacheObject = new UploadCacheObject(String.valueOf(resultDict.get("object_name")),
                    String.valueOf(resultDict.get("object_type")),
                    String.valueOf(resultDict.get("request_body")),
                    String.valueOf(resultDict.get("request_id")),
                    String.valueOf(resultDict.get("request_context")));
        }

        // return the first found match
        return uploadCacheObject;
    }

    /**
     * The success log is written only when the delete did not throw.
     */
    public void remove(String objectName) throws OfflineObjectsException {

        KNYPreparedStatement preparedStatement = UploadCacheSqlQueryGenerator.getPreparedStatementForDelete(objectName);

        KSSyncDatabaseHelper.executePreparedStatement(preparedStatement);

        SyncLogger.getSharedInstance().logInfo(TAG, "Successfully cleared upload cache entry for the sync object: " + objectName);
    }

    public void clearAll() throws OfflineObjectsException {

        // Passes null as the object name, where remove passes a specific one.
        KNYPreparedStatement preparedStatement = UploadCacheSqlQueryGenerator.getPreparedStatementForDelete(null);

        KSSyncDatabaseHelper.executePreparedStatement(preparedStatement);
    }

    public void updateDateAndReAttemptCountForCacheObject(UploadCacheObject uploadCacheObject) throws OfflineObjectsException {
        // The update is keyed by the cached request id, not by the object name.
        String query = UploadCacheSqlQueryGenerator.getQueryForUpdatingLastAttemptDetails(uploadCacheObject.getRequestCacheId());

        KSSyncDatabaseHelper.executeQuery(query);

        SyncLogger.getSharedInstance().logInfo(TAG, "Successfully cleared upload cache");
    }

    /**
     * Rebuilds the cached request as a POST with an UPLOAD method-override header and the cached
     * request id. The query parameters are taken from the stored request-context JSON, and the
     * cached body is sent unchanged.
     */
    private void retryUploadWithUploadCacheObject(final ISyncableObject syncableObject, UploadCacheObject uploadCacheObject, final ICacheProcessingCompletionHandler completionHandler) {

        try {
            String kURLString = syncableObject.getEndPointURLString();
            Map<String, String> headerInfo = new HashMap<String, String>(4);
            headerInfo.put("X-Http-Method-Override", "UPLOAD");
            headerInfo.put("X-Kony-RequestCacheId", uploadCacheObject.getRequestCacheId());
            String apiVersion = syncableObject.version();
            // The API version header is added only when the object reports a version.
            if (apiVersion != null)
                headerInfo.put("X-Kony-API-Version", apiVersion);
            final String payloadString = uploadCacheObject.getRequestBody();
            String requestContext = uploadCacheObject.getRequestContext();

            Map<String, Object> options = new HashMap<String, Object>(2);
            Map<String, Object> requestContextDictionary = null;
            options.put("context", KSApplicationObject.getInstance().getApplicationContext());

            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
            // The TypeToken keeps the generic HashMap<String, Object> type so Gson builds a map,
            // from which queryParams is read next.
            requestContextDictionary = gson.fromJson(requestContext, type);

            Map<String, Object> queryParams = (Map<String, Object>)requestContextDictionary.get("queryParams");
            SyncNetworkUtils.POST(kURLString, headerInfo, queryParams, payloadString, new INetworkSyncCallback() {
                @Override
                public void onNetworkResponseReceived(String response, NetworkException error) {
                    try {
                        if (error == null) {
                            // A response without a network error but with a null or empty body is
                            // treated as failure 2476, and that body is still passed on as data.
                            if (!CommonUtils.isNullOrEmptyString(response)) {
                                //Get the updated mapping
                                Map<String, Object> responseDataMap = RequestResponseUtils.getResponseDictionaryFormResponse(syncableObject, response);

                                // Applying the response to the sync object happens before
                                // completion, so an OfflineObjectsException thrown there reaches
                                // the catch below and is reported instead of success.
                                processParsedUploadResponse(syncableObject, responseDataMap);

                                final List<Object> uploadResponseErrorList = (List<Object>) responseDataMap.get("uploadBatchErrors");
                                // Double-brace initialization makes an anonymous HashMap subclass
                                // that holds the batch error list under cacheUploadErrors. This
                                // map is the data that retryCachedRequests receives on success.
                                Map<String,Object> errors = new HashMap<String, Object>()
                                {
                                    {
                                        put("cacheUploadErrors", uploadResponseErrorList);
                                    }
                                };

                                completionHandler.completion(errors, null);

                            } else {
                                SyncLogger.getSharedInstance().logError(TAG, "Upload cache response validation failed ");
                                OfflineObjectsException sdkError;
                                sdkError = new OfflineObjectsException(2476, "OfflineObjectsError", "Pending sync requests failed with an error");
                                completionHandler.completion(response, sdkError);
                            }
                        } else {
                            OfflineObjectsException sdkError;
                            // The network error's code, domain, message and userInfo are copied so
                            // retryCachedRequests can read the HTTP status from userInfo.
                            sdkError = new OfflineObjectsException(error.getErrorCode(), error.getDomain(), error.getMessage(), error);
                            sdkError.setUserInfo(error.getUserInfo());
                            completionHandler.completion(response, sdkError);
                        }
                    } catch (OfflineObjectsException sdkError) {
                        completionHandler.completion(response, sdkError);
                    }
                }
            }, options);
        } catch (OfflineObjectsException sdkError) {
            completionHandler.completion(null, sdkError);
            return;
        }
    }

    private void processParsedUploadResponse(ISyncableObject syncableObject, Map<String, Object> responseDataMap)
    throws OfflineObjectsException {
        List<Object> dataObjects;
        UploadResponseMetadata uploadResponseMetadata;

        // The casts sit inside the try so that a value of the wrong type in the map surfaces as
        // ClassCastException, which is wrapped into error 2473.
        try {
            dataObjects =   (List<Object>) responseDataMap.get("dataObjects");
            uploadResponseMetadata = (UploadResponseMetadata)responseDataMap.get("metadataObject");
        }catch (RuntimeException rtme) {
            SyncLogger.getSharedInstance().logError(TAG, rtme.toString());
            throw new OfflineObjectsException(2473, "OfflineObjectsError", String.format("%s: %s", "Sync upload failed with an error", "Error while retrieving objects from parsed upload response " + rtme.getMessage()), rtme);
        }
        // This check runs before onObjectsUpload and persistUpdatesFromUploadResponse, so if it
        // throws, neither of them is called.
        MetadataUtils.checkForErrorsInMetadata(uploadResponseMetadata);

        // call onObjectsUpload
        syncableObject.onObjectsUpload(dataObjects,uploadResponseMetadata);

        syncableObject.persistUpdatesFromUploadResponse();
    }

    /**
     * Callback for replay results: data plus a nullable error, where a null error means the replay
     * succeeded.
     */
    private interface ICacheProcessingCompletionHandler{
        void completion(Object data,OfflineObjectsException error);
    }
}
