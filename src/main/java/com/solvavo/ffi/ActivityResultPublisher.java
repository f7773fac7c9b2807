package com.solvavo.ffi;

/**
 * Hands activity results to listeners registered by request code; a null listener removes the
 * one registered for that code.
 */
public interface ActivityResultPublisher {
    void registerActivityResultListener(int requestCode, ActivityResultListener resultListener);
}
