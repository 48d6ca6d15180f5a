/*
 * One click handler serves the three buttons of the webhook dialog, told apart by kind. Kind 2
 * only asks the activity for a member session with a test action. Kinds 0 and 1 read every dialog
 * field and pass the values to the activity's runWithWebhookSettings, along with a follow-up
 * MemberManagementTask.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

/**
 * A button of the member screen's webhook dialog: kind 0 saves the settings switched off, kind 1
 * saves them as entered, kind 2 sends a test message to the saved webhook.
 */
public final class WebhookButtonListener implements View.OnClickListener {
    public final MemberManagementActivity activity;
    public final Switch enabledSwitch;
    public final Spinner providerSpinner;
    public final EditText urlInput;
    public final EditText secretInput;
    public final EditText expiringDaysInput;
    public final CheckBox remindExpiredCheck;
    public final CheckBox remindExpiringCheck;
    public final byte kind;

    public WebhookButtonListener(MemberManagementActivity activity, Switch enabledSwitch, Spinner providerSpinner, EditText urlInput,
                                 EditText secretInput, EditText expiringDaysInput, CheckBox remindExpiredCheck,
                                 CheckBox remindExpiringCheck, byte kind) {
        this.activity = activity;
        this.enabledSwitch = enabledSwitch;
        this.providerSpinner = providerSpinner;
        this.urlInput = urlInput;
        this.secretInput = secretInput;
        this.expiringDaysInput = expiringDaysInput;
        this.remindExpiredCheck = remindExpiredCheck;
        this.remindExpiringCheck = remindExpiringCheck;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The test path reads none of the dialog's fields, so values that have not been saved play
        // no part in it.
        if (kind == 2) {
            activity.ensureSession(new MemberManagementAction(activity, (byte) 2), null);
            return;
        }
        // The switch is turned off before it is read below, so kind 0 saves enabled as false but
        // keeps the other entered values. The switch also stays off on screen.
        if (kind == 0) {
            enabledSwitch.setChecked(false);
        }
        // The provider is sent as a name looked up from the spinner position, and the expiring
        // days as the raw text of the field. Both checkboxes and the switch are read at click
        // time.
        activity.runWithWebhookSettings(enabledSwitch.isChecked(), urlInput.getText().toString(),
                MemberManagementActivity.getProviderName(providerSpinner.getSelectedItemPosition()),
                secretInput.getText().toString(), expiringDaysInput.getText().toString(),
                remindExpiredCheck.isChecked(), remindExpiringCheck.isChecked(), new MemberManagementTask(activity, (byte) 3));
    }
}
