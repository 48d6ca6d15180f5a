/*
 * Abstract base that tracks one client connection attempt, with an id and an extras bundle.
 * Subclasses supply failure handling and the connected check. unregister first clears cachedResult
 * under this object's lock, then removes this tracker from the client's k collection while holding
 * that collection's lock.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionTracker {
    public final com.google.android.gms.common.internal.a client;
    public final com.google.android.gms.common.internal.a clientRef;
    public Boolean cachedResult;
    public boolean connected;
    public final Bundle extras;
    public final int clientId;

    public ConnectionTracker(com.google.android.gms.common.internal.a client, int i, Bundle bundle) {
        this.client = client;
        // cachedResult starts as TRUE, and unregister resets it to null.
        this.cachedResult = Boolean.TRUE;
        this.clientRef = client;
        this.connected = false;
        this.clientId = i;
        this.extras = bundle;
    }

    public abstract void onConnectionFailed(ConnectionResult result);

    public abstract boolean isConnected();

    public final void unregister() {
        synchronized (this) {
         this.cachedResult = null;
        }
        com.google.android.gms.common.internal.a trackedClient = this.clientRef;
            synchronized (trackedClient.k) {
                trackedClient.k.remove(this);
            }
        
    }


}
