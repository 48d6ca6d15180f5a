/*
 * Sends the two creator calls across a binder and turns each reply into a recognizer interface.
 * Both calls build a request parcel, write the wrapped context and, for the second call, the
 * options, then use transaction code 1 or 2 and pass the reply to readRecognizer.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbom;

/** Client side of a remote bundled text recognizer creator. */
public final class TextRecognizerCreatorProxy extends BaseProxy implements ITextRecognizerCreator {
    public TextRecognizerCreatorProxy(IBinder remote) {
        // The descriptor must match the one the remote creator checks, or calls are rejected.
        super(remote, "com.google.mlkit.vision.text.aidls.ITextRecognizerCreator", (byte) 0);
    }

    @Override
    public IInterface newTextRecognizer(IObjectWrapper context) throws RemoteException {
        // The parcel comes from BaseProxy and is ready for the arguments to be written.
        Parcel data = obtainRequest();
        zzc.zza(data, context);
        return readRecognizer(transact(1, data));
    }

    @Override
    public IInterface newTextRecognizerWithOptions(IObjectWrapper context, zbom options) throws RemoteException {
        Parcel data = obtainRequest();
        zzc.zza(data, context);
        // Options are written after the context; the remote side reads them in this order.
        zzc.zza(data, options);
        return readRecognizer(transact(2, data));
    }

    /**
     * Reads the returned binder and recycles the reply parcel before using the binder. A null
     * binder gives null. In the same process the local recognizer object is returned directly.
     * Otherwise it is wrapped in a TextRecognizerRemote with the recognizer descriptor.
     */
    private static IInterface readRecognizer(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
        if (local != null) {
            return local;
        }
        return new TextRecognizerRemote(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", (byte) 2);
    }
}
