package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbom;

/** The bundled text recognizer creator: a recognizer for a wrapped context, with or without options. */
public interface ITextRecognizerCreator extends IInterface {
    IInterface newTextRecognizer(IObjectWrapper context) throws RemoteException;

    IInterface newTextRecognizerWithOptions(IObjectWrapper context, zbom options) throws RemoteException;
}
