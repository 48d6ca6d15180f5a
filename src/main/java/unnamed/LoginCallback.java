package unnamed;

import android.app.Activity;

import cn.ixmetec.hxhapp.WebLoginScannerActivity;
import cn.ixmetec.hxhapp.parse.SessionManager;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * The answer to a web login confirmed by scanning its QR code: success closes the scanner screen; an
 * expired session is renewed and the confirmation sent once more; any other error shows its message
 * and scans again.
 */
public final class LoginCallback implements FunctionCallback<Object> {
    public final WebLoginScannerActivity activity;
    public final boolean isRetry;
    public final String qrToken;
    public final String teamId;
    public final String teamName;
    public final String adminUsername;
    public final String deviceId;
    public final AlertDialog2 dialog;

    public LoginCallback(WebLoginScannerActivity activity, boolean isRetry, String qrToken, String teamId, String teamName,
                         String adminUsername, String deviceId, AlertDialog2 dialog) {
        this.activity = activity;
        this.isRetry = isRetry;
        this.qrToken = qrToken;
        this.teamId = teamId;
        this.teamName = teamName;
        this.adminUsername = adminUsername;
        this.deviceId = deviceId;
        this.dialog = dialog;
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e != null && !isRetry && SessionManager.isSessionError(e)) {
            activity.startLoginConfirm(qrToken, teamId, teamName, adminUsername, deviceId, dialog, true);
            return;
        }
        activity.loginPending = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (e == null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        ToastUtil.show(activity, e.getMessage());
        activity.launchScanner();
    }
}
