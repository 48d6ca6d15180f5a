package unnamed;

import android.os.IBinder;

/** Client side of a remote text recognizer made by the text recognizer creator. */
public final class TextRecognizerRemote extends BaseProxy {
    public TextRecognizerRemote(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
    }
}
