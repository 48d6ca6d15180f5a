/*
 * A Runnable that reports a message on the EnhancedLanSyncActivity reached through a
 * HotspotCallback. Mode 0 shows the message as given. Every other mode shows it inside a formatted
 * string resource and also shows a toast with the bare message.
 */
package unnamed;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

import java.security.SecureRandom;

public final class SyncNotifier implements Runnable {

    public final byte mode;
    public final HotspotCallback activityHolder;
	public final String message;

    public SyncNotifier(HotspotCallback activityHolder, String message, byte mode) {
		this.mode = mode;
        this.activityHolder = activityHolder;
		this.message = message;
	}

    @Override
	public void run() {
		byte mode = this.mode;
		String message = this.message;
		HotspotCallback holder = this.activityHolder;
		switch (mode){
			// holder.activity must be an EnhancedLanSyncActivity, or the cast throws.
			case 0: EnhancedLanSyncActivity syncActivity = (EnhancedLanSyncActivity)holder.activity;
					// message must be non-null on this path, because concat throws
					// NullPointerException when its argument is null.
					String text = "".concat(message);
					SecureRandom random = EnhancedLanSyncActivity.RAND;
					syncActivity.showMessage(text);
					break;
			default:EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity)holder.activity;
					// The string resource is formatted with message as its single argument, and
					// that result is shown. The toast that follows uses the raw message.
					activity.showMessage( activity.getString(2131887321, message));
					ToastUtil.show(activity, message);
					break;
		}
	}

	
}
