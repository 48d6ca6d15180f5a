/*
 * Binder proxy that hands connection, descriptor and type byte straight to BaseProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BaseProxy {
    public BinderConnection(IBinder conn, String descriptor, byte type) {
        super(conn, descriptor, type);
    }
}
