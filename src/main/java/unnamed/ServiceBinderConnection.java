package unnamed;

import android.os.IBinder;

/**
 * Passes the binder, string and type byte to BaseProxy unchanged.
 */
public final class ServiceBinderConnection extends BaseProxy {
    public ServiceBinderConnection(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
