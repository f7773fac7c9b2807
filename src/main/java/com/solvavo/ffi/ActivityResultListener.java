package com.solvavo.ffi;

import android.content.Intent;

/** Takes the result of an activity started with the request code it was registered for. */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
