/*
 * Turns a button click on either notification settings screen into one action, chosen by a byte
 * code fixed at construction. Each constructor sets one screen reference and leaves the other
 * null, so an instance is bound to one screen. onClick routes to the personal branch whenever that
 * reference is set. Team actions call the team activity's fields and methods directly. Personal
 * test and save actions start from personalParams, add fields, sign the map with RequestSigner and
 * send it to a Parse cloud function in the background. Time actions open a 24-hour
 * MaterialTimePicker seeded from the screen's stored hour and minute.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import cn.ixmetec.hxhapp.parse.PersonalDeviceSecret;
import cn.ixmetec.hxhapp.parse.RequestSigner;
import cn.ixmetec.hxhapp.settings.PersonalNotificationSettingsActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;
import cn.ixmetec.hxhapp.settings.TeamNotificationSettingsActivity;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.parse.ParseCloud;

import java.util.HashMap;

/**
 * Runs one settings action per instance, chosen by actionType. On the team screen codes 0 to 5
 * each pick a fixed action, and any other code takes the enable-notifications path; on the
 * personal screen 0 tests, 1 saves, 2 asks to clear, 3 picks the reminder time, 4 goes back.
 */
public final class SettingsActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick or onPersonalClick; a code past the listed cases falls to that
     * switch's default.
     */
    public final byte actionType;
    /**
     * Team screen, or null when the personal constructor was used.
     */
    public final TeamNotificationSettingsActivity activity;
    /**
     * Personal screen, or null when the team constructor was used; when set, it decides the
     * routing in onClick.
     */
    public final PersonalNotificationSettingsActivity personal;

    public SettingsActionClickListener(TeamNotificationSettingsActivity activity, byte actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.personal = null;
    }

    public SettingsActionClickListener(PersonalNotificationSettingsActivity personal, byte actionType) {
        this.actionType = actionType;
        this.activity = null;
        this.personal = personal;
    }

    @Override
    public final void onClick(View view) {
        // A set personal reference sends every code to onPersonalClick, so the team switch below
        // runs only for instances built with the team constructor.
        if (personal != null) {
            onPersonalClick();
            return;
        }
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
                builder.setHour(instance3.reminderHour);
                builder.setMinute(instance3.reminderMinute);
                builder.setTitleText(instance3.getString(2131888815));

                MaterialTimePicker picker = builder.build();
                // Only a positive-button listener is added, so cancelling the picker runs no
                // handler from this method.
                picker.addOnPositiveButtonClickListener(new ClickDispatchListener(instance3, picker, (byte) 22));
                picker.show(instance3.getSupportFragmentManager(), "team_reminder_time");
                return;
            }
            case 2: {
                TeamNotificationSettingsActivity instance4 = this.activity;
                // The button is turned off before the request starts and nothing in this method
                // turns it back on, so further taps cannot start another test while it stays off.
                instance4.testButton.setEnabled(false);
                instance4.showNotice(instance4.getString(2131888814));

                String teamIdRef = instance4.teamId;
                String deviceIdRef = instance4.deviceId;
                LegacyLoadCallback callbackRef = new LegacyLoadCallback(instance4, (byte) 22);

                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("teamId", teamIdRef);
                paramsMap.put("deviceId", deviceIdRef);
                // The map is signed only after both ids are in it, and only then handed to the
                // cloud call.
                RequestSigner.attachSignature(instance4, paramsMap);

                // The call runs in the background; its result goes to NotificationCallbackHandler,
                // which wraps the LegacyLoadCallback built above.
                ParseCloud.callFunctionInBackground("testTeamWebhookConfig", paramsMap, new NotificationCallbackHandler(callbackRef, instance4, (byte) 6));
                return;
            }
            case 3: {
                TeamNotificationSettingsActivity instance5 = this.activity;
                AlertBuilder dialogBuilder = new AlertBuilder(instance5, 0);
                dialogBuilder.setTitle(2131888839);
                dialogBuilder.setMessage(2131888810);
                // Only the positive button gets a handler; the negative button is given null, so
                // choosing it runs no handler from this code.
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

                // While a save is in progress the tap does nothing, not even a notice.
                boolean isSaving = instance2.isSaving;
                if (!isSaving) {
                    // Any provider other than "serverchan" needs a webhook before it can be enabled
                    Editable providerEditable = instance2.webhookInput.getText();
                    // A null Editable counts as empty. For example, provider "serverchan" with an
                    // empty field passes, while any other provider with input "   " trims to empty
                    // and falls through to the notice.
                    if ("serverchan".equals(instance2.selectedProvider) || (providerEditable != null && !providerEditable.toString().trim().isEmpty())) {
                        // The switch is checked before the test notification is sent with true.
                        instance2.enabledSwitch.setChecked(true);
                        instance2.sendTestNotification(true);
                        return;
                    }
                    instance2.showNotice(instance2.getString(2131888808));
                }
                return;
            }
        }
    }

    public final void onPersonalClick() {
        PersonalNotificationSettingsActivity screen = this.personal;
        switch (actionType) {
            case 0: {
                // Disabled before the request is sent; nothing in this method enables it again.
                screen.testButton.setEnabled(false);
                HashMap<String, Object> params = personalParams(screen);
                RequestSigner.attachSignature(screen, params);
                ParseCloud.callFunctionInBackground("testPersonalNotificationConfig", params,
                        new NotificationCallbackHandler(new BatchingCallback(screen, (byte) 21), screen, (byte) 3));
                return;
            }
            case 1: {
                HashMap<String, Object> params = personalParams(screen);
                // Save sends the whole form: provider, trimmed webhook URL, optional secret,
                // enabled state, expiry days, reminder time and both reminder switches.
                params.put("provider", screen.selectedProvider);
                params.put("webhookUrl", screen.targetInput.getText().toString().trim());
                EditText secretInput = screen.extraLayout.getEditText();
                // getEditText returns null when the layout holds no EditText; in that case no
                // "secret" key is put, rather than an empty value.
                if (secretInput != null) {
                    params.put("secret", secretInput.getText().toString().trim());
                }
                params.put("enabled", screen.enabledSwitch.isChecked());
                int expiringDays;
                try {
                    // Blank or non-numeric text such as "" or "7d" throws NumberFormatException
                    // and becomes 7; text such as "0" or "-3" parses and is sent unchanged.
                    expiringDays = Integer.parseInt(screen.daysInput.getText().toString().trim());
                } catch (NumberFormatException e) {
                    expiringDays = 7;
                }
                params.put("expiringDays", expiringDays);
                // Hour and minute come from the screen's stored fields, the same ones the picker
                // in case 3 starts from.
                params.put("reminderHour", screen.hour);
                params.put("reminderMinute", screen.minute);
                params.put("remindExpired", screen.dailySwitch.isChecked());
                params.put("remindExpiring", screen.digestSwitch.isChecked());
                // Signing runs last, on the finished map.
                RequestSigner.attachSignature(screen, params);
                ParseCloud.callFunctionInBackground("savePersonalNotificationConfig", params,
                        new NotificationCallbackHandler(new MultiTypeHolder(screen, (byte) 16), screen, (byte) 2));
                return;
            }
            case 2: {
                AlertBuilder dialogBuilder = new AlertBuilder(screen, 0);
                dialogBuilder.setTitle(2131888839);
                dialogBuilder.setMessage(2131888810);
                // Same dialog as the team clear action, but the positive button is wired to the
                // personal screen.
                dialogBuilder.setPositiveButton(2131888838, new DialogClickHandler(screen, (byte) 3));
                dialogBuilder.setNegativeButton(2131888624, null);
                dialogBuilder.show();
                return;
            }
            case 3: {
                MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
                builder.setTimeFormat(TimeFormat.CLOCK_24H);
                builder.setHour(screen.hour);
                builder.setMinute(screen.minute);
                builder.setTitleText(screen.getString(2131888815));
                MaterialTimePicker picker = builder.build();
                picker.addOnPositiveButtonClickListener(new ClickDispatchListener(screen, picker, (byte) 8));
                picker.show(screen.getSupportFragmentManager(), "personal_reminder_time");
                return;
            }
            // Code 4 and every other code not handled above close the screen.
            default:
                screen.finish();
        }
    }

    /**
     * Base parameters for the personal test and save calls: the device id and the device secret,
     * both obtained through the screen. Each call returns a new mutable map, so callers can add
     * keys without affecting other calls.
     */
    public static HashMap<String, Object> personalParams(PersonalNotificationSettingsActivity screen) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", DeviceIdProvider.getDeviceId(screen));
        params.put("deviceSecret", PersonalDeviceSecret.getOrCreateDeviceSecret(screen));
        return params;
    }
}
