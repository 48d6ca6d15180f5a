package unnamed;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import java.util.Map;

/**
 * The answer to the team's test reminder: the saving state ends and the switches' status is shown
 * again; with feedback on, the notice tells that the test was sent, and an error is always shown.
 */
public final class TestNotificationCallback implements ErrorCallback2 {
    public final TeamNotificationSettingsActivity activity;
    public final boolean showFeedback;

    public TestNotificationCallback(TeamNotificationSettingsActivity activity, boolean showFeedback) {
        this.activity = activity;
        this.showFeedback = showFeedback;
    }

    @Override
    public final void onResult(Map map) {
        activity.runOnUiThread(() -> {
            finish();
            if (showFeedback) {
                activity.showNotice(activity.getString(R.string.team_notification_test_success));
            }
        });
    }

    @Override
    public final void onError(String error) {
        activity.runOnUiThread(() -> {
            finish();
            activity.showNotice(error);
        });
    }

    public final void finish() {
        activity.isSaving = false;
        activity.refreshEnabledState(activity.enabledSwitch.isChecked(), activity.reminderSwitch.isChecked());
    }
}
