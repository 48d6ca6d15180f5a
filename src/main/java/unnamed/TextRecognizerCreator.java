package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

/** Makes remote text recognizers for a wrapped context and recognizer options. */
public interface TextRecognizerCreator extends IInterface {
    TextRecognizerRemote newTextRecognizer(ObjectWrapper context, zzvh options) throws RemoteException;
}
