package sync.kony.com.syncv2library.Android.Interfaces.Handlers;

import com.wellato.sdkcommons.Exceptions.NetworkException;

/**
 * Receives the body of a sync request's response, or the network error that ended it.
 */
public interface INetworkSyncCallback {
    void onNetworkResponseReceived(String response, NetworkException error);
}
