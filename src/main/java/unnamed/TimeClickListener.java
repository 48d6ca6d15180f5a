/*
 * Holds a settings screen, a fixed hour and minute and a kind, and on click hands that time to the
 * matching screen's reminder setter.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

/** A reminder time chip: sets that time on the personal (kind 0) or team (kind 1) notification screen. */
public final class TimeClickListener implements View.OnClickListener {

    public final Object activity;
    public final int hour;
    public final int minute;
    public final byte kind;

    public TimeClickListener(Object activity, int hour, int minute, byte kind) {
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 goes to the personal screen; every other kind value, not just 1, casts
        // activity to the team screen, so a mismatched activity throws ClassCastException.
        if (kind == 0) {
            ((PersonalNotificationSettingsActivity) activity).setReminderTime(hour, minute);
        } else {
            ((TeamNotificationSettingsActivity) activity).updateReminderTime(hour, minute);
        }
    }
}
