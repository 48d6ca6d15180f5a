/*
 * Binder client that asks a remote service for a barcode detector: createDetector marshals its
 * arguments, sends transaction 1, and turns the reply's binder into a NativeBarcodeDetectorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

public final class NativeBarcodeDetectorStub extends BaseProxy implements NativeBarcodeDetectorCreator {

    public final NativeBarcodeDetectorProxy createDetector(ObjectWrapper binderHolder, zzah options) throws RemoteException {
        Parcel data = obtainData();
        data.writeStrongBinder(binderHolder);
        // The 1 written before options marks a non-null parcelable, which the receiving side reads
        // before the object itself.
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = transact(1, data);
        IBinder binder = reply.readStrongBinder();
        NativeBarcodeDetectorProxy detector = null;
        if (binder != null) {
            // A binder living in the same process yields its local interface directly; otherwise a
            // new proxy wraps the remote binder. A null binder makes the method return null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (localInterface instanceof NativeBarcodeDetectorProxy) {
                detector = (NativeBarcodeDetectorProxy) localInterface;
            } else {
                detector = new NativeBarcodeDetectorProxy(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", (byte) 1);
            }
        }
        reply.recycle();
        return detector;
    }

    public NativeBarcodeDetectorStub(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }
}
