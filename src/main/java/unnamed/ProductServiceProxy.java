/*
 * Client-side Binder proxy for a remote service. Each method writes its arguments into a parcel
 * from obtainParcel in a fixed order and sends it with transact under its own code. It then reads
 * one strong binder from the reply and wraps it as an IObjectWrapper. The write order and the
 * codes 2, 8, 4 and 7 must match what the service side reads, or the arguments are read wrongly.
 * The reply parcel is recycled once the binder has been read, so it must not be used after that.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.common.zzc;

public final class ProductServiceProxy extends BaseProxy {

    public ProductServiceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final IObjectWrapper getProductSeries(ObjectWrapper iBinderHolder, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        zzc.zza(obtainParcel, iBinderHolder);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // Code 2 carries the wrapper, string and int with no trailing argument.
        Parcel transact = transact(2, obtainParcel);
        IObjectWrapper serviceInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return serviceInterface;
    }

    public final IObjectWrapper getProductSeriesFiltered(ObjectWrapper iBinderHolder, String str, int i, ObjectWrapper iBinderHolder2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        zzc.zza(obtainParcel, iBinderHolder);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // The second wrapper is written after the string and int, so the request has the layout of
        // code 2 plus this one trailing argument, under code 8.
        zzc.zza(obtainParcel, iBinderHolder2);
        Parcel transact = transact(8, obtainParcel);
        IObjectWrapper serviceInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return serviceInterface;
    }

    public final IObjectWrapper getProductBatch(ObjectWrapper callback, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        zzc.zza(obtainParcel, callback);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        Parcel transact = transact(4, obtainParcel);
        IObjectWrapper serviceInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return serviceInterface;
    }

    public final IObjectWrapper getProductTimeline(ObjectWrapper iBinderHolder, String str, boolean z, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        zzc.zza(obtainParcel, iBinderHolder);
        obtainParcel.writeString(str);
        // The boolean travels as an int: true writes 1 and false writes 0.
        int i = 1;
        if (!z) {
            i = 0;
        }
        obtainParcel.writeInt(i);
        obtainParcel.writeLong(j);
        Parcel transact = transact(7, obtainParcel);
        IObjectWrapper serviceInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return serviceInterface;
    }
}
