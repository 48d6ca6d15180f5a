/*
 * One-shot broadcast receiver: on a broadcast it refreshes every registered AppInstance under
 * their shared lock, then unregisters itself through the context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class UnregisterReceiver extends BroadcastReceiver {
	public static final AtomicReference pending = new AtomicReference();
	public final Context context;

	public UnregisterReceiver(Context context) {
		this.context = context;
	}

	@Override
	public final void onReceive(Context receiverContext, Intent intent) {
		synchronized (AppInstance.LOCK) {
			for (AppInstance app : (Iterable<AppInstance>) (ValuesCollection) AppInstance.INSTANCES.values()) {
				app.refresh();
			}
		}

		this.context.unregisterReceiver(this);
	}
}
