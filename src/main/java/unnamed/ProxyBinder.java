/*
 * Client-side Binder proxy with two calls that marshal the same argument list and differ only in
 * transaction code, 2 or 3. Each returns the binder from the reply as an IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.common.zzc;

public final class ProxyBinder extends BaseProxy {

    public ProxyBinder(final IBinder binder, final String descriptor, final byte flag) {
        super(binder, descriptor, flag);
    }

    public final IObjectWrapper createFirstStub(final ObjectWrapper first, final String s, final int n, final ObjectWrapper second) throws RemoteException {
        // Arguments are written in a fixed order (wrapper, string, int, wrapper), and the
        // receiving side must read them in that same order.
        final Parcel data = this.obtainRequest();
        zzc.zza(data, first);
        data.writeString(s);
        data.writeInt(n);
        zzc.zza(data, second);
        final Parcel reply = this.transact(2, data);
        // The binder is read before the reply is recycled, and the reply must not be touched after
        // recycle.
        final IObjectWrapper result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper createSecondStub(final ObjectWrapper first, final String s, final int n, final ObjectWrapper second) throws RemoteException {
        final Parcel data = this.obtainRequest();
        zzc.zza(data, first);
        data.writeString(s);
        data.writeInt(n);
        zzc.zza(data, second);
        final Parcel reply = this.transact(3, data);
        final IObjectWrapper result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

}
