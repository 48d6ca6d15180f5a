/*
 * Binder proxy that asks a remote creator for a text recognizer. newTextRecognizer writes the
 * wrapper binder and the zzvh value into a request parcel, makes transaction 2 and turns the
 * returned binder into a TextRecognizerRemote.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

public final class TextRecognizerProxy extends BaseProxy implements TextRecognizerCreator {
	public TextRecognizerProxy(IBinder base, String name, byte version) {
		super(base, name, version);
	}

	public final TextRecognizerRemote newTextRecognizer(ObjectWrapper binder, zzvh vh) throws RemoteException {
		Parcel in = this.obtainRequest();
		in.writeStrongBinder(binder);
		// The 1 marks the parcelable that follows as present before writeToParcel adds it.
		in.writeInt(1);
		vh.writeToParcel(in, 0);
		in = this.transact(2, in);
		IBinder ret = in.readStrongBinder();
		TextRecognizerRemote impl;
		if (ret == null) {
			impl = null;
		} else {
			// A binder living in this process is used directly; otherwise a new proxy wraps it,
			// and a null binder yields null.
			IInterface localRet = ret.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
			if (localRet instanceof TextRecognizerRemote) {
				impl = (TextRecognizerRemote) localRet;
			} else {
				impl = new TextRecognizerRemote(ret, "com.google.mlkit.vision.text.aidls.ITextRecognizer", (byte) 2);
			}
		}

		in.recycle();
		return impl;
	}
}
