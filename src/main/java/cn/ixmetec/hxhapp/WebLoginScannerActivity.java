/*
 * Runs a scanner loop that accepts a web-login QR code and, once confirmed, starts a
 * login-confirmation request on a background thread. launchScanner opens the scanner under request
 * code 1002 and runs again after most rejected scans. onActivityResult debounces repeats, checks
 * the HXHAPP_WEB_LOGIN: prefix and the stored team and admin preferences, then shows a confirm
 * dialog. The confirm button's listener is given the token and team data. startLoginConfirm packs
 * those values into form data for LoginConfirmTask.
 */
package cn.ixmetec.hxhapp;

import unnamed.VibratorUtil;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.ConfirmLoginClickListener;
import unnamed.BaseActivity;
import unnamed.LoginConfirmTask;
import unnamed.ToastUtil;
import unnamed.AlertBuilder;
import unnamed.AlertDialog2;
import unnamed.ClickDispatchListener;
import unnamed.PreferenceHelper;
import unnamed.CommonUtils;

public class WebLoginScannerActivity extends BaseActivity {

    public Vibrator vibrator;
    /**
     * Epoch milliseconds of the last accepted scan; a result within 1000 ms of it reopens the
     * scanner without being processed.
     */
    public long lastScanTime = 0;
    public static final int DEFAULT_MODE = 0;
    public boolean loginPending = false;
    /**
     * While true, a valid scan only produces a busy toast. This class reads the flag but never
     * sets it.
     */
    public boolean busy = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = VibratorUtil.getVibrator(this);
        launchScanner();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. A cancelled result, missing data or blank text finishes
        // with RESULT_CANCELED.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data != null) {
                String barcode = data.getStringExtra("qrContent");
                if (barcode == null) barcode = data.getStringExtra("barcode");
                if (barcode == null || barcode.trim().isEmpty()) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }

                long currentTime = System.currentTimeMillis();
                if (currentTime - lastScanTime < 1000) {
                    launchScanner();
                } else {
                    // The timestamp is updated before the prefix check, so an invalid code also
                    // starts a new 1000 ms window.
                    lastScanTime = currentTime;

                    if (!barcode.isEmpty() && barcode.startsWith("HXHAPP_WEB_LOGIN:")) {
                        if (vibrator != null && vibrator.hasVibrator()) {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        }

                        // Inside this branch the prefix is always present, and 17 is its length,
                        // so qrToken is the text after the colon.
                        String qrToken = barcode.startsWith("HXHAPP_WEB_LOGIN:") ? barcode.substring(17) : null;

                        // When busy, neither the scanner nor a dialog is opened, so the activity
                        // stays on screen with just the toast.
                        if (busy) {
                            ToastUtil.showToast(this, getString(R.string.user_action_busy_wait));
                        } else {
                            SharedPreferences prefs = PreferenceHelper.getPreferences(this);
                            String teamId = prefs.getString("current_team_id", "");
                            String teamName = prefs.getString("current_team_name", "");
                            String adminUsername = prefs.getString("user_name", "");
                            boolean isAdmin = prefs.getBoolean("is_admin", false);

                            // Needs a current team id and name first, then admin status with a
                            // non-empty user name. Each failed check shows its own toast and
                            // reopens the scanner.
                            if (teamId.isEmpty() || teamName.isEmpty()) {
                                ToastUtil.showToast(this, getString(R.string.qr_no_current_team));
                                launchScanner();
                            } else if (!isAdmin || adminUsername.isEmpty()) {
                                ToastUtil.showToast(this, getString(R.string.qr_admin_only));
                                launchScanner();
                            } else {
                                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_qr_login_confirm, null);
                                TextView tvTeamName = dialogView.findViewById(R.id.tv_team_name_value);
                                TextView tvAdminName = dialogView.findViewById(R.id.tv_admin_name_value);
                                tvTeamName.setText(teamName);
                                tvAdminName.setText(adminUsername);

                                AlertBuilder builder = new AlertBuilder(this, R.style.QrLoginConfirmDialog);
                                builder.setView(dialogView);
                                builder.notCancelable();

                                AlertDialog2 dialog = builder.create();

                                Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
                                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

                                // The confirm listener receives the button itself, the dialog and
                                // every value the login needs. The cancel listener gets the dialog
                                // and selector 24.
                                btnConfirm.setOnClickListener(new ConfirmLoginClickListener(this, btnConfirm, dialog, qrToken, teamId, teamName, adminUsername));
                                btnCancel.setOnClickListener(new ClickDispatchListener(this, dialog, (byte) 24));
                                dialog.show();
                            }
                        }
                    } else {
                        ToastUtil.showToast(this, getString(R.string.qr_invalid));
                        launchScanner();
                    }
                }
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    public final void launchScanner() {
        String hint = getString(R.string.qr_scanner_hint);
        Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
        intent.putExtra("hint", hint);
        startActivityForResult(intent, 1002);
    }

    /**
     * Puts qrToken, teamId, teamName, adminUsername and deviceId into the form map. It then starts
     * LoginConfirmTask on a new thread named ConfirmQRLoginAuth, so the task runs off the UI
     * thread. Each call creates its own thread, and the dialog, isRetry and the raw values are
     * passed to the task as well.
     */
    public final void startLoginConfirm(String qrToken, String teamId, String teamName, String adminUsername, String deviceId, AlertDialog2 dialog, boolean isRetry) {
        HashMap<String, String> formData = CommonUtils.mapOfPairs(
                "qrToken", qrToken,
                "teamId", teamId
        );
        formData.put("teamName", teamName);
        formData.put("adminUsername", adminUsername);
        formData.put("deviceId", deviceId);
        Thread thread = new Thread(new LoginConfirmTask(this, teamId, dialog, formData, isRetry, qrToken, teamName, adminUsername, deviceId), "ConfirmQRLoginAuth");
        thread.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any vibration still playing before dropping the reference.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
