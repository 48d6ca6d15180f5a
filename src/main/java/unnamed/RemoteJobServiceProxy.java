/*
 * A Binder client that packs start and stop calls into Parcels under the IRemoteJobService
 * interface token and sends them to the remote binder. Both calls are one-way transactions, so
 * neither waits for a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteJobServiceProxy implements RemoteJobServiceInterface {

    /**
     * Must be set before start or stop is called; asBinder returns this same object.
     */
    public IBinder remote;

    @Override
    public final void stop(Bundle bundle, boolean flag) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.firebase.jobdispatcher.IRemoteJobService");
            // The 1 marks a present Bundle ahead of its contents, so a null bundle throws at
            // writeToParcel instead of being sent.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(flag ? 1 : 0);
            // Transaction code 2 means stop; with flag 1 (one-way) there is no reply parcel, and
            // the call returns without waiting for the remote side.
            this.remote.transact(2, parcel, null, 1);
        } finally {
            // The parcel is recycled in finally, even when transact throws RemoteException.
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void start(Bundle bundle, JobResultCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.firebase.jobdispatcher.IRemoteJobService");
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            // A null callback is sent as a null binder instead of failing.
            parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // Transaction code 1 means start, sent one-way like stop.
            this.remote.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
