package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.network.inner.api.NetworkReceiver;

/** Hands connectivity broadcasts to the network kit's registered receivers; status counts them. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public static volatile int status;

    @Override
    public void onReceive(Context context, Intent intent) {
        status++;
        for (Object listener : ListenerRegistry2.INSTANCE.listeners) {
            ((NetworkReceiver) listener).onReceiveMsg(context, intent);
        }
    }
}
