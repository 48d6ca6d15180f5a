package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.parse.ParseCloud;

import java.util.HashMap;

/**
 * Runs one settings action per instance, chosen by actionType. Codes 0 to 5 each pick a fixed
 * action, and any other code takes the enable-notifications path.
 */
public final class SettingsActionClickListener implements View.OnClickListener {
    public final byte actionType;
    public final TeamNotificationSettingsActivity activity;

    public SettingsActionClickListener(TeamNotificationSettingsActivity activity, byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                TeamNotificationSettingsActivity instance = this.activity;
                instance.saveConfig();
                return;
            }
            case 1: {
                TeamNotificationSettingsActivity instance3 = this.activity;
                MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
                builder.setTimeFormat(TimeFormat.CLOCK_24H);
                // The picker opens on the currently stored reminder time rather than a default.
                builder.setHour(instance3.reminderHour);
                builder.setMinute(instance3.reminderMinute);
                builder.setTitleText(instance3.getString(2131888815));

                MaterialTimePicker picker = builder.build();
                picker.addOnPositiveButtonClickListener(new ClickDispatchListener(instance3, picker, (byte) 22));
                // The tag "team_reminder_time" names this dialog in the fragment manager.
                picker.show(instance3.getSupportFragmentManager(), "team_reminder_time");
                return;
            }
            case 2: {
                TeamNotificationSettingsActivity instance4 = this.activity;
                // Disabled before the cloud call starts, so further taps do nothing until the
                // button is enabled again.
                instance4.testButton.setEnabled(false);
                instance4.showNotice(instance4.getString(2131888814));

                String teamIdRef = instance4.teamId;
                String deviceIdRef = instance4.deviceId;
                LegacyLoadCallback callbackRef = new LegacyLoadCallback(instance4, (byte) 22);

                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("teamId", teamIdRef);
                paramsMap.put("deviceId", deviceIdRef);
                // Signing runs after both ids are in the map, so it sees the final parameter set.
                RequestSigner.attachSignature(instance4, paramsMap);

                ParseCloud.callFunctionInBackground("testTeamWebhookConfig", paramsMap, new NotificationCallbackHandler(callbackRef, instance4, (byte) 6));
                return;
            }
            case 3: {
                TeamNotificationSettingsActivity instance5 = this.activity;
                AlertBuilder dialogBuilder = new AlertBuilder(instance5, 0);
                dialogBuilder.setTitle(2131888839);
                dialogBuilder.setMessage(2131888810);
                dialogBuilder.setPositiveButton(2131888838, new DialogClickHandler(instance5, (byte) 8));
                dialogBuilder.setNegativeButton(2131888624, null);
                dialogBuilder.show();
                return;
            }
            case 4: {
                TeamNotificationSettingsActivity ctx = this.activity;
                ctx.startActivity(new Intent(ctx, TeamLegacyWatchActivity.class));
                return;
            }
            case 5: {
                this.activity.finish();
                return;
            }
            default: {
                TeamNotificationSettingsActivity instance2 = this.activity;

                // Taps are ignored while a save is in progress.
                boolean isSaving = instance2.isSaving;
                if (!isSaving) {
                    // Any provider other than "serverchan" needs a webhook before it can be enabled
                    Editable providerEditable = instance2.webhookInput.getText();
                    // A null or whitespace-only webhook counts as empty.
                    if ("serverchan".equals(instance2.selectedProvider) || (providerEditable != null && !providerEditable.toString().trim().isEmpty())) {
                        instance2.enabledSwitch.setChecked(true);
                        instance2.sendTestNotification(true);
                        return;
                    }
                    // When neither condition holds, the switch stays as it was and only a message
                    // is shown.
                    instance2.showNotice(instance2.getString(2131888808));
                }
                return;
            }
        }
    }
}
