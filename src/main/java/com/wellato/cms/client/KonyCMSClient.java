package com.wellato.cms.client;

import android.content.Context;

import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Map;

/**
 * The CMS client: set up from the app key, app secret and the service document the script
 * passes, then given client parameters to send with its requests.
 */
public class KonyCMSClient {

    private Context context;
    private String appKey;
    private String appSecret;
    private JSONObject serviceDoc;
    private final Hashtable<Object, Object> clientParams = new Hashtable<Object, Object>();

    public KonyCMSClient() {
    }

    /** Throws IllegalArgumentException when the key, the secret or the service document is missing. */
    public void initWithServiceDoc(Context context, String appKey, String appSecret, JSONObject serviceDoc) {
        if (appKey == null || appKey.length() == 0 || appSecret == null || appSecret.length() == 0) {
            throw new IllegalArgumentException("CMS client needs an app key and an app secret");
        }
        if (serviceDoc == null) {
            throw new IllegalArgumentException("CMS client needs a service document");
        }
        this.context = context;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.serviceDoc = serviceDoc;
    }

    public void setClientParams(Hashtable params) {
        if (params == null) {
            return;
        }
        for (Object entry : params.entrySet()) {
            Map.Entry param = (Map.Entry) entry;
            if (param.getKey() != null && param.getValue() != null) {
                clientParams.put(param.getKey(), param.getValue());
            }
        }
    }
}
