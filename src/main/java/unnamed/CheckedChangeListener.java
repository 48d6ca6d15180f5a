package unnamed;

import android.widget.CompoundButton;

import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

/** The team notification switches: kind 0 turns the webhook on or off, kind 1 the daily reminder; the status line follows. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final TeamNotificationSettingsActivity activity;
    public final byte kind;

    public CheckedChangeListener(TeamNotificationSettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 0) {
            activity.refreshEnabledState(isChecked, activity.reminderSwitch.isChecked());
        } else {
            activity.refreshEnabledState(activity.enabledSwitch.isChecked(), isChecked);
        }
    }
}
