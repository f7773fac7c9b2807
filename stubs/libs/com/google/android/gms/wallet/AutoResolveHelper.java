package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Pay's AutoResolveHelper (play-services-wallet is not served here). There is
 * no payment service, so a payment result always reads as cancelled (status code 16, CANCELED).
 */
public final class AutoResolveHelper {
    public static final int CANCELED = 16;

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        return new Status(CANCELED);
    }
}
