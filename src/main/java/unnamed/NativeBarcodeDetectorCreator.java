package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

/** Makes remote native barcode detectors for a wrapped context and scanner options. */
public interface NativeBarcodeDetectorCreator extends IInterface {
    NativeBarcodeDetectorProxy createDetector(ObjectWrapper context, zzah options) throws RemoteException;
}
