/*
 * Hands out one lazily created instance, under a synchronized getInstance. The check methods have
 * empty bodies and never throw, so no chain is rejected.
 */
package com.solvavo.api.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * The trust manager of the allow-all trust mode: every certificate chain is taken as trusted.
 */
public class KonyAllowAllTrustManager implements X509TrustManager {

    private static KonyAllowAllTrustManager instance;

    public static synchronized KonyAllowAllTrustManager getInstance() {
        if (instance == null) {
            instance = new KonyAllowAllTrustManager();
        }
        return instance;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    /**
     * An empty array: no issuer is named as accepted.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
