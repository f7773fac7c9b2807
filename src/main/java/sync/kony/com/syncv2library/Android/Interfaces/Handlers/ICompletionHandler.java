package sync.kony.com.syncv2library.Android.Interfaces.Handlers;

import sync.kony.com.syncv2library.Android.Exceptions.OfflineObjectsException;

/**
 * Receives the outcome of a sync operation: its data, or the error that stopped it.
 */
public interface ICompletionHandler {
    void completion(Object data, OfflineObjectsException error);
}
