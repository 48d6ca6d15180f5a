package unnamed;

import android.os.IBinder;

/** Client side of a remote native barcode detector made by the detector creator. */
public final class NativeBarcodeDetectorProxy extends BaseProxy {
    public NativeBarcodeDetectorProxy(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
    }
}
