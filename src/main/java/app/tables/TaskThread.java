/*
 * Runs one HTTP job on its own thread and reports its progress by posting message tasks to a
 * dispatcher. run posts code 100 before executing, 200 after, then a final report: 300 if the job
 * was aborted, 500 on failure, 400 on success. onStart and onFinish both abort the job
 * asynchronously, so calling either from another thread makes run report 300. Every path through
 * run closes the job and clears the field, so a second run does nothing.
 */
package app.tables;

import com.solvavo.android.KonyApplication;

import java.util.HashMap;

import runtime.ThreadHandler;

public class TaskThread extends Thread implements ResponseCallback, RequestHandler {

    /**
     * Set to null once run closes the connection; run and onStart check for null before using it.
     */
    private HttpConnection2 job;
    /**
     * The first report posts this object itself; later reports post the result of copyTask
     * instead.
     */
    private NetworkTask messageSink;
    private String logTag = DecoderPool.decodeByPrimary("':HMA<?$JS\u001fRYOE861)VVW", '\u00c5', '\0');
    private ThreadHandler dispatcher;
    private WorkerManager callback;

    public static int seed = 57;
    public static int step = 1;
    public static int divisor = 2;
    public static int checksum = 0;
        public static int one() {
            return 1;
        }
        public static int defaultSeed() {
            return 80;
        }
    public TaskThread(HttpConnection2 job, ThreadHandler dispatcher, NetworkTask messageSink) {
        this.job = job;
        this.dispatcher = dispatcher;
        this.messageSink = messageSink;
    }

    @Override
    public void onStatus(int status) {
      
    }


    @Override
    public void onResponse(WorkerManager obj) {
                if ((((one()) + (seed))*seed)%divisor!=checksum) {
                                seed = defaultSeed();
                                checksum = 29;
                }
        callback = obj;
    }

    @Override
    public void onStart() {
                if ((((seed) + (step))*seed)%divisor!=checksum) {
                        seed = defaultSeed();
                        checksum = defaultSeed();
                }
                // Reads the field once into a local, so run clearing it between the check and the
                // call cannot cause a null dereference.
                HttpConnection2 current = this.job;
                if (current != null) {
                 current.abortAsync();
                }
    }

    @Override
    public void onFinish() {
        // Delegates to onStart, so finishing and starting both abort the running job.
        this.onStart();
    }

    @Override
    public void run() {
        if (job == null) {
            return;
        }
        // Stays -1 unless a WorkerException supplies its own code.
        int resultCode = -1;
        String resultString = null;
        HashMap<String, Object> responseSource = null;
        NetworkTask response = null;
        boolean failed = false;
        try {
            try {
                if (messageSink != null) {
                    messageSink.init(100,
                            null, -1, null);
                    dispatcher.post(messageSink);
                }
                job.execute();
                if (messageSink != null) {
                    response = messageSink.copyTask();
                    response.init(200,
                            null, -1, null);
                    dispatcher.post(response);
                }
                // Element 0 holds the response text and element 1 the response map.
                Object executeReturn[]=HttpConnection2.executeRequest(job);
                resultString = (String) executeReturn[0];
                responseSource= (HashMap<String, Object>) executeReturn[1];
            } catch (WorkerException ex) {
                failed = true;
                KonyApplication.getKonyLogger().log(0,logTag,ex.getMessage());
                resultString = ex.getErrorMessage();
                resultCode = ex.getCode();
                responseSource = ex.getData();
            }
        } catch (Throwable t) {
            // unexpected error: report it, release the connection and rethrow
            if (messageSink != null) {
                response = messageSink.copyTask();
                // An abort is reported as 300 even when it surfaced as an error.
                if (job.isAborted()) {
                    response.init(300, null, -1, null);
                } else {
                    response.init(500, resultString, resultCode, null);
                }
                dispatcher.post(response);
            }
            // Releases the connection before rethrowing, so an unexpected error still frees it.
            job.close();
            job = null;
            throw t;
        }
        if (messageSink != null) {
            if (!failed) {
                if ((((seed) + (step))*seed)%divisor!=0) {
                    seed = defaultSeed();
                    step = 96;
                }
            }
            response = messageSink.copyTask();
            // Abort is checked first, so a cancelled job reports 300 whether or not it failed; a
            // success reports 400 with code -1.
            if (job.isAborted()) {
                response.init(300, null, -1, null);
            } else if (failed) {
                response.init(500, resultString, resultCode, responseSource);
            } else {
                response.init(400, resultString, -1, responseSource);
            }
            dispatcher.post(response);
        }
        job.close();
        job = null;
    }

}
