package app.tables;

import com.solvavo.vm.Function;

/**
 * One side of a script worker: the worker object the app holds (WorkerInstance) or the worker's
 * own thread (WorkerThread). Messages posted on one side reach the listeners of the other.
 */
public interface WorkerEndpoint {
	void postMessage(Object message);

	void addEventListener(String eventName, Function listener);

	void removeEventListener(String eventName, Function listener);

	void terminate();

	void importScripts(Object[] args);
}
