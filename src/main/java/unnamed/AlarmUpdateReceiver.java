/*
 * On each broadcast it reads the switch again from the AlarmPrefs preferences and ignores the
 * intent's content. A switch never set counts as off, and the expiry check is then cancelled
 * rather than scheduled.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.ixmetec.hxhapp.MainActivity;

/** Re-plans the expiry check when the reminder settings change while the main screen is open. */
public final class AlarmUpdateReceiver extends BroadcastReceiver {

    public final MainActivity activity;
    public final byte kind;

    public AlarmUpdateReceiver(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean enabled = activity.getSharedPreferences("AlarmPrefs", Context.MODE_PRIVATE).getBoolean("notifications_enabled", false);
        if (enabled) {
            ExpiringNotificationScheduler.scheduleExpiringCheck(activity);
        } else {
            ExpiringNotificationScheduler.cancelExpiringCheck(activity);
        }
    }
}
