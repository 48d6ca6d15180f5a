/*
 * Reacts to a dialog button press in the LAN sync activity by switching on the action code fixed
 * when the listener was built. Depending on the code, it opens a system settings screen (this
 * app's details, location services or Wi-Fi), shows a message, starts the connection, closes the
 * activity, or copies the activity's pairing code to the clipboard. The listener reads and drives
 * the activity's state, such as pairingCode, stopAll, startConnection and showConfirmDialog, and
 * keeps no state of its own. Settings launches sit in try/catch, so a device without the requested
 * screen gets a toast or log entry instead of a crash.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.R;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; any code outside 0 to 14 falls to the default branch.
     */
    public final byte action;
    public final EnhancedLanSyncActivity activity;

    public ActionDialogClickListener(EnhancedLanSyncActivity enhancedLanSyncActivity, byte action) {
        this.action = action;
        this.activity = enhancedLanSyncActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The default label is written first but still only catches unmatched codes, so an unknown
        // action opens this app's details settings page.
        switch (this.action) {
            default: {
                try {
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" URI scheme makes the details screen open for this app rather
                    // than a settings list.
                    settingsIntent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                    this.activity.startActivity(settingsIntent);
                } catch (Exception e) {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_open_settings_failed));
                }
                break;
            }
            case 0: {
                // Stops the activity's running work before finishing it, so nothing keeps running
                // against a closed screen.
                this.activity.stopAll();
                this.activity.finish();
                break;
            }
            case 1: {
                this.activity.showMessage(this.activity.getString(R.string.msg_disconnect_needed));
                break;
            }
            case 2: {
                try {
                    this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    // The toast follows startActivity inside the try, so if the launch throws,
                    // only the failure toast appears.
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_enable_location_service));
                } catch (Exception e) {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_open_settings_failed));
                }
                break;
            }
            case 3: {
                this.activity.showMessage(this.activity.getString(R.string.msg_location_permission_limit));
                break;
            }
            case 4: {
                try {
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                    this.activity.startActivity(settingsIntent);
                    // Cases 4 and 6 open the same app details page as the default branch, but add
                    // a hint toast about location permission.
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_open_location_permission_settings));
                } catch (Exception e) {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_open_settings_failed));
                }
                break;
            }
            case 5: {
                this.activity.showMessage(this.activity.getString(2131887332));
                break;
            }
            case 6: {
                try {
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                    this.activity.startActivity(settingsIntent);
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_open_location_permission_settings));
                } catch (Exception e) {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_open_settings_failed));
                }
                break;
            }
            case 7: {
                this.activity.showMessage(this.activity.getString(2131887331));
                break;
            }
            case 8: {
                // Cases 8 and 12 both just start the connection, so either code gives the same
                // result.
                this.activity.startConnection();
                break;
            }
            case 9: {
                ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the activity's current pairing code on the clipboard as plain text, so it
                // can be pasted after switching networks.
                clipboard.setPrimaryClip(ClipData.newPlainText(this.activity.getString(R.string.label_pairing_code), this.activity.pairingCode));
                ToastUtil.show(this.activity, this.activity.getString(R.string.toast_code_copied_change_wifi));
                try {
                    // If the Wi-Fi screen cannot be opened, the user is told to open it by hand,
                    // and the flow still continues.
                    this.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (Exception e) {
                    ToastUtil.show(this.activity, this.activity.getString(R.string.toast_open_wifi_settings_manually));
                }
                // Shows the confirm dialog whether or not the Wi-Fi screen opened, so the user can
                // carry on once back in the app.
                this.activity.showConfirmDialog();
                break;
            }
            case 10: {
                this.activity.showMessage(this.activity.getString(R.string.msg_backup_before_code_limit));
                break;
            }
            case 11: {
                try {
                    this.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (Exception e) {
                    // Unlike case 9, a failed Wi-Fi settings launch here is only logged, and the
                    // user sees nothing.
                    Log.e("EnhancedLanSync", "\u65e0\u6cd5\u6253\u5f00 WiFi \u8bbe\u7f6e", e);
                }
                break;
            }
            case 12: {
                this.activity.startConnection();
                break;
            }
            case 13: {
                ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(this.activity.getString(R.string.label_pairing_code), this.activity.pairingCode));
                // Copies the code in the same way as case 9, but with a different toast and no
                // confirm dialog afterwards.
                ToastUtil.show(this.activity, this.activity.getString(R.string.toast_code_copied_backup_done));
                try {
                    this.activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (Exception e) {
                    Log.e("EnhancedLanSync", "\u65e0\u6cd5\u6253\u5f00 WiFi \u8bbe\u7f6e", e);
                }
                break;
            }
            case 14: {
                this.activity.showConfirmDialog();
                break;
            }
        }
    }
}
