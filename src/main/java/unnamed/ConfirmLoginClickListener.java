/*
 * Holds every value a confirmation needs, captured when the dialog was built, so a click only has
 * to pass them to the activity's startLoginConfirm.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import cn.ixmetec.hxhapp.WebLoginScannerActivity;

/** Confirms a web login from its QR code: the button is disabled and the confirmation sent with this device's id. */
public final class ConfirmLoginClickListener implements View.OnClickListener {

    public final WebLoginScannerActivity activity;
    public final Button confirmButton;
    public final AlertDialog2 dialog;
    public final String qrToken;
    public final String teamId;
    public final String teamName;
    public final String adminUsername;

    public ConfirmLoginClickListener(WebLoginScannerActivity activity, Button confirmButton, AlertDialog2 dialog, String qrToken, String teamId, String teamName, String adminUsername) {
        this.activity = activity;
        this.confirmButton = confirmButton;
        this.dialog = dialog;
        this.qrToken = qrToken;
        this.teamId = teamId;
        this.teamName = teamName;
        this.adminUsername = adminUsername;
    }

    @Override
    public final void onClick(View view) {
        // Disabled first, so a second tap on the button does not start a second confirmation.
        confirmButton.setEnabled(false);
        // Unlike the other values, the device id is read at click time from DeviceIdProvider
        // rather than stored in a field.
        activity.startLoginConfirm(qrToken, teamId, teamName, adminUsername, DeviceIdProvider.getDeviceId(activity), dialog, false);
    }
}
