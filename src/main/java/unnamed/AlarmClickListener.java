package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.SettingsActivity;

/** The reminder buttons of the settings screen: kind 0 closes it, kind 1 stores the reminder time and switch and re-plans the check. */
public final class AlarmClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final byte kind;

    public AlarmClickListener(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        activity.alarmPrefs.edit()
                .putInt("alarm_hour", activity.timePicker.getHour())
                .putInt("alarm_minute", activity.timePicker.getMinute())
                .putBoolean("notifications_enabled", activity.notificationSwitch.isChecked())
                .apply();
        activity.syncNotificationState();
        activity.finish();
    }
}
