package unnamed;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.network.inner.api.NetworkReceiver;

/** Hands connectivity broadcasts to the network kit's registered receivers; status counts them. */
public final class ConnectivityReceiver extends SafeIntentReceiver {
    public static volatile int status;

    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        status++;
        for (Object listener : ListenerRegistry2.INSTANCE.listeners) {
            ((NetworkReceiver) listener).onReceiveMsg(context, intent);
        }
    }
}
