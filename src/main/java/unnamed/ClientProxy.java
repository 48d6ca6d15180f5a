package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zax;

public final class ClientProxy extends BaseProxy {
    public ClientProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final ServiceInterface queryService(IBinderHolder iBinderHolder, zax request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, iBinderHolder);
        ParcelHelper.writeParcelable(data, request);
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(2, data, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        ServiceInterface service = IBinderHolder.fromBinder(obtain.readStrongBinder());
        obtain.recycle();
        return service;
    }
}
