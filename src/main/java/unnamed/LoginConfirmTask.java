/*
 * Confirms a scanned web login once the stored user can be tied to the scanned token. run reads
 * the saved user_id and asks ParseManager to set up a temporary session for the token. If that
 * fails, it posts TaskRunnable6 with code 21 to the activity's UI thread. If it succeeds, it calls
 * the confirmQRLogin cloud function in the background with the prepared params, and LoginCallback
 * receives the outcome along with the remaining fields.
 */
package unnamed;

import cn.ixmetec.hxhapp.WebLoginScannerActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;

import com.parse.ParseCloud;

import java.util.HashMap;

public final class LoginConfirmTask implements Runnable {
    public final WebLoginScannerActivity activity;
    public final String token;
    public final AlertDialog2 callback;
    public final HashMap params;
    public final boolean flag;
    public final String appName;
    public final String deviceInfo;
    public final String location;
    public final String clientIp;

    public LoginConfirmTask(WebLoginScannerActivity activity, String token, AlertDialog2 callback,
                     HashMap params, boolean flag, String appName, String deviceInfo,
                     String location, String clientIp) {
        this.activity = activity;
        this.token = token;
        this.callback = callback;
        this.params = params;
        this.flag = flag;
        this.appName = appName;
        this.deviceInfo = deviceInfo;
        this.location = location;
        this.clientIp = clientIp;
    }

    @Override
    public final void run() {
        int DEFAULT_MODE = WebLoginScannerActivity.DEFAULT_MODE;
        WebLoginScannerActivity activity = this.activity;
        String userId = PreferenceHelper.getPreferences(activity).getString("user_id", "");
        // The || chain short-circuits, so ensureTempUserSession is only called for a non-blank
        // user id, and a null or blank id counts as failure.
        boolean resultModule =
                userId == null
                        || userId.trim().isEmpty()
                        || !ParseManager.getInstance().ensureTempUserSession(this.token, userId);
        AlertDialog2 callback = this.callback;
        if (resultModule) {
            // On failure no cloud call is made; the activity and dialog callback go to
            // TaskRunnable6 on the UI thread.
            activity.runOnUiThread(new TaskRunnable6(activity, callback, (byte) 21));
        } else {
            LoginCallback loginCallback = new LoginCallback(
                    activity,
                    this.flag,
                    this.appName,
                    this.token,
                    this.deviceInfo,
                    this.location,
                    this.clientIp,
                    callback);
            ParseCloud.callFunctionInBackground("confirmQRLogin", this.params, loginCallback);
        }
    }
}
