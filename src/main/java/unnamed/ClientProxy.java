/*
 * Makes a single Binder call with transaction code 2. It sends an ObjectWrapper and a
 * SignInButtonConfig and returns the IObjectWrapper built from the binder in the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.SignInButtonConfig;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.common.zzc;

public final class ClientProxy extends BaseProxy {
    public ClientProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final IObjectWrapper queryService(ObjectWrapper iBinderHolder, SignInButtonConfig request) throws RemoteException {
        Parcel data = obtainData();
        zzc.zza(data, iBinderHolder);
        zzc.zza(data, request);
        // The reply parcel is recycled in the catch on failure, or after the binder is read on
        // success. The request parcel is recycled in finally either way.
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(2, data, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply before the reply is
            // read.
            obtain.readException();
        } catch (RuntimeException | RemoteException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        IObjectWrapper service = ObjectWrapper.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return service;
    }
}
