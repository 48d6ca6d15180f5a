/*
 * Receives connection failures for one ConnectionKey and posts each one to the owner's handler as
 * a DispatchTask4 of kind 27, so the work runs on that handler's thread. dispatchFailure
 * separately looks up the manager registered for the key and passes the result to it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class ConnectionFailureCallback implements ConnectionReportCallback {
    public final ClientOwner client;
    public boolean connecting;
    public final ConnectionKey key;
    public BaseClient lastResult;
    public final BaseClient callbacks;
    public Set pendingRequests = null;

    public ConnectionFailureCallback(ClientOwner clientOwner, BaseClient baseClient, ConnectionKey connectionKey) {
        this.client = clientOwner;
        this.lastResult = null;
        this.connecting = false;
        this.callbacks = baseClient;
        this.key = connectionKey;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.client.handler.post(new DispatchTask4((byte) 27, this, connectionResult, false));
    }

    public final void dispatchFailure(ConnectionResult connectionResult) {
        // When no manager is registered under key, the result is dropped without any error.
        ConnectionManager connectionManager = (ConnectionManager) this.client.managers.get(this.key);
        if (connectionManager != null) {
            connectionManager.handleFailure(connectionResult);
        }
    }
}
