/*
 * Background WorkManager job that builds a BKCommunicator on the application context and has it
 * process pushes.
 */
package com.quadavan;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quadavan.utils.BKUtilLogger;

public class BKPushWorker extends Worker {
    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public BKPushWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

    }

    @NonNull
    @Override
    public Result doWork() {
        // Any exception is logged and turns into Result.failure; a null context is only logged and
        // still reports success.
        try {
            Context appContext = getApplicationContext();
            if (appContext != null) {
                // A new communicator is built on every run; nothing is kept between runs.
                BKCommunicator brkCommunicator = new BKCommunicator(appContext);
                brkCommunicator.processPush(appContext);
                BKUtilLogger.showInfoLog("bk_test","doWork done success");
            } else {
                BKUtilLogger.showInfoLog("bk_test","context is null in worker class");
            }
            return Result.success();
        } catch (Exception e) {
            Log.e("bk_test", "doWork failed", e);
        }
        return Result.failure();
    }
}
