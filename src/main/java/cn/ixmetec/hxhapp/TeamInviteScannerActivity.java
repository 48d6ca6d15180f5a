/*
 * Runs a barcode scanner and turns its result into a team-invite or member-identity reply for the
 * activity that started this one. onCreate opens the scanner with request code 1003.
 * onActivityResult reads the scanned text and reopens the scanner when a scan comes too fast or is
 * not recognised; otherwise it vibrates and finishes with scanType plus either inviteToken or
 * memberIdentityToken. parseInviteToken is the static parser behind the invite case. It tries a
 * prefixed form, then a URL query parameter, then a bare token, in that order.
 */
package cn.ixmetec.hxhapp;

import unnamed.VibratorUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BaseActivity;
import unnamed.ToastUtil;

public class TeamInviteScannerActivity extends BaseActivity {

    /**
     * A bare token must be the whole string: 16 to 256 letters, digits, underscores or hyphens. A
     * 15- or 257-character string is rejected.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("^[A-Za-z0-9_-]{16,256}$");
    /**
     * Matches inviteToken=, inviteQrToken= or token= in any case. The lookbehind refuses a name
     * glued to a preceding letter, digit, dot, underscore or hyphen, so ?token=x and
     * &INVITETOKEN=x match while mytoken=x does not. Group 1 runs up to the next &, # or
     * whitespace.
     */
    public static final Pattern URL_TOKEN_PATTERN =
            Pattern.compile("(?<![A-Za-z0-9_.-])(?:inviteToken|inviteQrToken|token)=([^&#\\s]+)", Pattern.CASE_INSENSITIVE);

    public Vibrator vibrator;
    /**
     * Epoch milliseconds of the last accepted scan. Starting at 0 means the first scan always
     * clears the 800 ms debounce.
     */
    public long lastScanTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = VibratorUtil.getVibrator(this);
        String hint = getString(R.string.team_invite_scanner_hint);
        Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
        intent.putExtra("hint", hint);
        // The scanner is launched only on a fresh start, so an activity recreated from saved state
        // does not open a second scanner.
        if (savedInstanceState == null) {
            startActivityForResult(intent, 1003);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1003) {
            return;
        }
        // A cancelled scan or missing data ends this screen with RESULT_CANCELED and no extras.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The scanner may report text under qrContent or barcode; qrContent wins when both are
        // present.
        String content = data.getStringExtra("qrContent");
        if (content == null) {
            content = data.getStringExtra("barcode");
        }

        if (content == null || content.trim().isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        long currentTime = System.currentTimeMillis();
        // A result within 800 ms of the last accepted one is dropped and the scanner reopened,
        // without moving lastScanTime. For example, after an acceptance at 10000 ms, a result at
        // 10500 is dropped and one at 10900 is processed.
        if (currentTime - lastScanTime < 800) {
            String hint = getString(R.string.team_invite_scanner_hint);
            Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
            intent.putExtra("hint", hint);
            startActivityForResult(intent, 1003);
            return;
        }
        lastScanTime = currentTime;

        // Member identity is tested on the untrimmed text, whereas parseInviteToken trims and
        // strips a byte-order mark first.
        boolean isMemberIdentity = content.startsWith("HXHAPP_MEMBER_ID:");
        String inviteToken = null;
        String scanType;

        if (isMemberIdentity) {
            scanType = "member";
        } else {
            inviteToken = parseInviteToken(content);
            scanType = inviteToken != null ? "invite" : null;
        }

        // Neither form was recognised, so a toast is shown and the scanner reopened instead of
        // finishing, keeping the user in the scanning loop.
        if (scanType == null) {
            ToastUtil.showToast(this, getString(R.string.team_invite_invalid_qr));
            String hint = getString(R.string.team_invite_scanner_hint);
            Intent intent = new Intent(this, SmartQRCodeScannerActivity.class);
            intent.putExtra("hint", hint);
            startActivityForResult(intent, 1003);
            return;
        }

        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        Intent result = new Intent();
        result.putExtra("scanType", scanType);
        if ("invite".equals(scanType)) {
            result.putExtra("inviteToken", inviteToken);
        } else if ("member".equals(scanType)) {
            // 17 is the length of the HXHAPP_MEMBER_ID: prefix, so the token is everything after
            // the colon.
            String memberIdentityToken = isMemberIdentity ? content.substring(17) : null;
            result.putExtra("memberIdentityToken", memberIdentityToken);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Expects non-null text. Trims it and drops a leading U+FEFF byte-order mark, returning null
     * if nothing is left. It then returns the first hit of: the trimmed text after
     * HXHAPP_TEAM_INVITE:, the trimmed value of a URL token parameter, or the whole text if it
     * fits TOKEN_PATTERN; otherwise it returns null. Example: join?inviteToken=Ab_12&x=1 yields
     * Ab_12, because the 16-character minimum applies only to bare tokens.
     */
    public static String parseInviteToken(String rawContent) {
        String content = rawContent.trim();
        if (!content.isEmpty() && content.charAt(0) == '\ufeff') {
            content = content.substring(1).trim();
        }
        if (content.isEmpty()) {
            return null;
        }

        if (content.startsWith("HXHAPP_TEAM_INVITE:")) {
            String token = content.substring("HXHAPP_TEAM_INVITE:".length()).trim();
            return token.isEmpty() ? null : token;
        }

        Matcher matcher = URL_TOKEN_PATTERN.matcher(content);
        if (matcher.find()) {
            String token = matcher.group(1);
            return token == null || token.trim().isEmpty() ? null : token.trim();
        }

        return TOKEN_PATTERN.matcher(content).matches() ? content : null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any vibration still running before dropping the reference.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
