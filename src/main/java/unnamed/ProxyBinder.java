package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ProxyBinder extends BaseProxy {

    public ProxyBinder(final IBinder binder, final String descriptor, final byte flag) {
        super(binder, descriptor, flag);
    }

    /**
     * Write order must match the order the remote side reads. Transaction code 2 separates this
     * call from createSecondStub.
     */
    public final ServiceInterface createFirstStub(final IBinderHolder first, final String s, final int n, final IBinderHolder second) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelHelper.writeInterface(data, first);
        data.writeString(s);
        data.writeInt(n);
        ParcelHelper.writeInterface(data, second);
        final Parcel reply = this.transact(2, data);
        final ServiceInterface result = IBinderHolder.asInterface(reply.readStrongBinder());
        // Recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    /**
     * Same layout as createFirstStub but sent with transaction code 3.
     */
    public final ServiceInterface createSecondStub(final IBinderHolder first, final String s, final int n, final IBinderHolder second) throws RemoteException {
        final Parcel data = this.obtainRequest();
        ParcelHelper.writeInterface(data, first);
        data.writeString(s);
        data.writeInt(n);
        ParcelHelper.writeInterface(data, second);
        final Parcel reply = this.transact(3, data);
        final ServiceInterface result = IBinderHolder.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

}
