package unnamed;

import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;

import java.util.Map;

/**
 * A cloud call's answer handler built with a kind and the screen or store it reports to. Kind 14
 * takes the answer to unbinding the personal notification config: the screen shows the config as
 * it now stands, or the error.
 */
public final class UnbindTask implements MapResultCallback {
    public final Object owner;
    public final byte kind;

    public UnbindTask(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMapReceived(Map result) {
        PersonalNotificationSettingsActivity activity = (PersonalNotificationSettingsActivity) owner;
        activity.runOnUiThread(() -> {
            activity.clearButton.setEnabled(true);
            activity.setErrorText("");
            activity.loadConfig();
        });
    }

    @Override
    public void onError(String error) {
        PersonalNotificationSettingsActivity activity = (PersonalNotificationSettingsActivity) owner;
        activity.runOnUiThread(() -> {
            activity.clearButton.setEnabled(true);
            activity.setErrorText(error);
        });
    }
}
