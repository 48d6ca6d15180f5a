/*
 * Dialog button handler for the server settings screen, with its action fixed at construction.
 * Action 0 clears the URL, app id and key inputs and their stored values, reinitializes the
 * manager and shows a toast with the outcome. Every other action restarts at the splash screen and
 * finishes the settings screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.SplashScreenActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseServerSettingsActivity;

public final class ParseSettingsClickListener implements DialogInterface.OnClickListener {
    public final byte action;
    public final ParseServerSettingsActivity activity;

    public ParseSettingsClickListener(ParseServerSettingsActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0: {
                final ParseServerSettingsActivity this_ = activity;
                this_.serverUrlInput.setText("");
                this_.appIdInput.setText("");
                this_.clientKeyInput.setText("");

                // The two saved values go through the activity's own removal helper, while the URL
                // and the three temporary keys are removed below in one editor batch.
                this_.removePref("parse_app_id");
                this_.removePref("parse_client_key");

                final SharedPreferences.Editor editor = this_.prefs.edit();
                editor.remove("parse_server_url");
                editor.remove("parse_server_url_temp");
                editor.remove("parse_app_id_temp");
                editor.remove("parse_client_key_temp");
                editor.apply();

                try {
                    // apply() updates the in-memory preferences at once, so this reinitialization
                    // already sees the cleared values; true shows the success text, false one
                    // error text, and a thrown exception a different error text.
                    if (ParseManager.getInstance().initialize(this_, true)) {
                        ToastUtil.showSuccess(this_, this_.getString(2131887788));
                    } else {
                        ToastUtil.showError(this_, this_.getString(2131887790), true, 1);
                    }
                } catch (final Exception e) {
                    ToastUtil.showError(this_, this_.getString(2131887789), true, 1);
                }
                break;
            }
            case 1: {
                reload(activity);
                break;
            }
            default: {
                reload(activity);
            }
        }
    }

    private static void reload(final ParseServerSettingsActivity this_) {
        final Intent intent = new Intent(this_, SplashScreenActivity.class);
        intent.addFlags(335577088);
        this_.startActivity(intent);
        this_.finish();
    }
}
