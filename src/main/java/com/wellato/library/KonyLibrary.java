package com.wellato.library;

import android.util.Log;

/**
 * The client library's initialisation report: the start hands it the outcome of setting the
 * library up (a status code and the error, if any), which it logs.
 */
public final class KonyLibrary {

    private KonyLibrary() {
    }

    public static void libraryInitializationStatus(int statusCode, Exception error) {
        if (error != null) {
            Log.e("KonyLibrary", "Library initialisation failed with status " + statusCode, error);
        } else {
            Log.i("KonyLibrary", "Library initialisation status " + statusCode);
        }
    }
}
