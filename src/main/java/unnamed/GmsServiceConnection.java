/*
 * Turns a connect or disconnect of a bound service into a message posted to the Handler held in
 * client field e, so the follow-up runs on that handler's thread. On connect the broker proxy is
 * stored in field h while the lock on g is held, and on disconnect h is cleared under the same
 * lock; the null-binder path reads m under the lock on f.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final com.google.android.gms.common.internal.a client;
    public final int serviceId;

    public GmsServiceConnection(com.google.android.gms.common.internal.a client, int serviceId) {
        super();
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        com.google.android.gms.common.internal.a client = this.client;
        // A null binder stores no proxy and only posts a message: code 5 after setting t when m
        // reads 3, otherwise code 4, both carrying v.get() and 16 as arguments.
        if (service == null) {
            byte state;
            synchronized(this.client.f) {
                state = client.m;
            }

            int what;
            if (state == 3) {
                client.t = true;
                what = 5;
            } else {
                what = 4;
            }

            Handler handler = client.e;
            handler.sendMessage(handler.obtainMessage(what, client.v.get(), 16));
        } else {
            synchronized(this.client.g) {
                com.google.android.gms.common.internal.a outer = this.client;
                // A same-process binder that is already a GmsBrokerProxy is reused; any other
                // binder is wrapped in a new proxy.
                IInterface broker = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                outer.h = broker != null && broker instanceof GmsBrokerProxy ? (GmsBrokerProxy)broker : new GmsBrokerProxy(service);
            }

            com.google.android.gms.common.internal.a outer = this.client;
            // Posted after the lock is released, carrying the service id and a BrokerReadyMessage.
            outer.e.sendMessage(outer.e.obtainMessage(7, serviceId, -1, new BrokerReadyMessage(outer, 0)));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        com.google.android.gms.common.internal.a outer;
        synchronized(this.client.g) {
            outer = this.client;
            // Message 6 with the service id follows once the lock is released.
            outer.h = null;
        }

        outer.e.sendMessage(outer.e.obtainMessage(6, serviceId, 1));
    }
}
