package unnamed;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import java.util.Map;

/**
 * The team's daily reminder status as the server reports it (kind 21): shown in the status line
 * unless a save is running; an error leaves the line as it is and shows the notice.
 */
public final class FontRequest implements MapResultCallback {
    public final Object owner;
    public final byte kind;

    public FontRequest(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onMapReceived(Map result) {
        TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) owner;
        activity.runOnUiThread(() -> {
            if (activity.isSaving || !activity.enabledSwitch.isChecked()) {
                return;
            }
            boolean on = result != null && Boolean.TRUE.equals(result.get("enabled"));
            activity.statusText.setText(on ? R.string.team_notification_reminder_status_on : R.string.team_notification_reminder_status_off);
        });
    }

    @Override
    public final void onError(String error) {
        TeamNotificationSettingsActivity activity = (TeamNotificationSettingsActivity) owner;
        activity.runOnUiThread(() -> activity.showNotice(error));
    }
}
