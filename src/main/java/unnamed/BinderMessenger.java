/*
 * Wraps a service binder in a Messenger. It refuses a null binder or one that fails a ping when it
 * is built, so sends begin on a binder that answered.
 */
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Sends messages to a service through the binder it handed back. */
public final class BinderMessenger {
    public final Messenger messenger;

    public BinderMessenger(IBinder binder) throws RemoteException {
        if (binder == null || !binder.pingBinder()) {
            throw new RemoteException("service binder is not alive");
        }
        this.messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
