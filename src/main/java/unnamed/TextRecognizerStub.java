/*
 * Server side of a Binder interface that creates text recognizers. asInterface turns a binder into
 * an ITextRecognizerCreator. onTransact decodes incoming calls 1 and 2 and forwards them to
 * newTextRecognizer or newTextRecognizerWithOptions, which the abstract class leaves to
 * subclasses. It then writes back the created recognizer's binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbom;

/**
 * TextRecognizerStubクラス
 */
public abstract class TextRecognizerStub extends BaseBinderStub implements ITextRecognizerCreator {

    public TextRecognizerStub(String descriptor) {
        super(descriptor);
    }

    public static ITextRecognizerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
        // In the same process, queryLocalInterface returns the implementing object itself and
        // calls skip parceling; otherwise a TextRecognizerCreatorProxy wraps the remote binder.
        return iInterfaceQueryLocalInterface instanceof ITextRecognizerCreator ? (ITextRecognizerCreator) iInterfaceQueryLocalInterface : new TextRecognizerCreatorProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        IInterface iInterfaceNewTextRecognizerWithOptions;
        switch (code) {
            case 1: {
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                // finishRead runs after the last field is read and before the implementation is
                // called.
                ParcelChecks.finishRead(data);
                iInterfaceNewTextRecognizerWithOptions = newTextRecognizer(wrapper);
                reply.writeNoException();
                if (iInterfaceNewTextRecognizerWithOptions == null) {
                    // A null recognizer is sent as a null binder, so the caller receives null
                    // rather than an error.
                    reply.writeStrongBinder(null);
                } else {
                    reply.writeStrongBinder(iInterfaceNewTextRecognizerWithOptions.asBinder());
                }
                return true;
            }
            case 2:
                IObjectWrapper wrapper = ObjectWrapper.asInterface(data.readStrongBinder());
                Parcelable.Creator<zbom> creator = zbom.CREATOR;
                // A leading int of 0 marks absent options; any other value means an options
                // parcelable follows and is built by its CREATOR.
                zbom options = (zbom) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
                ParcelChecks.finishRead(data);
                iInterfaceNewTextRecognizerWithOptions = newTextRecognizerWithOptions(wrapper, options);
                reply.writeNoException();
                if (iInterfaceNewTextRecognizerWithOptions == null) {
                    reply.writeStrongBinder(null);
                } else {
                    reply.writeStrongBinder(iInterfaceNewTextRecognizerWithOptions.asBinder());
                }
                return true;
        }
        // Unknown codes return false, so the transaction is reported as not handled.
        return false;
    }
}
