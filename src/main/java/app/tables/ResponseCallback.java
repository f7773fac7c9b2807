/*
 * Declares four callbacks: start, an int status code, a WorkerManager result, and finish.
 */
package app.tables;

public interface ResponseCallback {
	void onStart();

	void onResponse(WorkerManager result);

	void onFinish();

	void onStatus(int code);
}
