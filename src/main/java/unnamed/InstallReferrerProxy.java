/*
 * Client-side Binder proxy that sends a request Bundle to the install referrer service through
 * remote, which must be set before the call, and returns the Bundle the service replies with.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerService {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Bundle getInstallReferrer(final Bundle bundle) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // The 1 marks that a non-null Bundle follows in the parcel, so the bundle argument
            // must not be null. Transaction code 1 below selects the remote method.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            this.remote.transact(1, obtain, obtain2, 0);
            // readException rethrows any exception the service reported. A reply flag of 0 yields
            // null, and both parcels are recycled even when the call fails.
            obtain2.readException();
            return (Bundle)((obtain2.readInt() != 0) ? Bundle.CREATOR.createFromParcel(obtain2) : null);
        }
        finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
