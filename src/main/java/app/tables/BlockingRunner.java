package app.tables;

/**
 * Runs a task on the thread it is posted to while the poster waits for it: the poster hands the
 * runner to a handler (or an executor) and then waits until the task has run or was cancelled.
 * A runner cancelled before it runs does not run its task.
 */
public class BlockingRunner implements Runnable {
    private final Runnable task;
    private boolean done;
    private boolean cancelled;

    public BlockingRunner(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
            }
            task.run();
        } finally {
            synchronized (this) {
                done = true;
                notifyAll();
            }
        }
    }

    /** Stops the task from running if it has not started, and frees the waiting thread. */
    public synchronized void cancel() {
        cancelled = true;
        done = true;
        notifyAll();
    }

    /** Waits until the task has run (or was cancelled). */
    public synchronized void runAndWait() {
        boolean interrupted = false;
        while (!done) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
