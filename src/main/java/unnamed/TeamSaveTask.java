/*
 * Asks the server for a member identity token on the executor and shows the result through the
 * handler. The other fields are owned by the dialog that creates this task: savedResult and
 * expiryTime are one-element arrays written here, and countdown[0] holds the runnable that this
 * task restarts once a code is shown. Results that arrive after the dialog closes are dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.parse.ParseManager;

import java.time.Instant;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * Fetches a member identity QR code for the team on the executor and shows it in the dialog: the
 * code text, its QR image and, through the countdown, how long it stays valid. Run again when it
 * runs out.
 */
public final class TeamSaveTask implements Runnable {
    public final TeamFragment fragment;
    public final ExecutorService executor;
    public final Handler handler;
    public final TextView progressView;
    public final String[] savedResult;
    public final long[] expiryTime;
    public final AlertDialog2 dialog;
    public final TextView codeView;
    public final TeamMember member;
    public final ImageView qrView;
    public final Runnable[] countdown;

    public TeamSaveTask(TeamFragment fragment, ExecutorService executor, Handler handler, TextView progressView,
            String[] savedResult, long[] expiryTime, AlertDialog2 dialog, TextView codeView, TeamMember member,
            ImageView qrView, Runnable[] countdown) {
        this.fragment = fragment;
        this.executor = executor;
        this.handler = handler;
        this.progressView = progressView;
        this.savedResult = savedResult;
        this.expiryTime = expiryTime;
        this.dialog = dialog;
        this.codeView = codeView;
        this.member = member;
        this.qrView = qrView;
        this.countdown = countdown;
    }

    @Override
    public void run() {
        // The network call runs on the executor, and all view changes go back through the handler.
        executor.execute(this::fetch);
    }

    private void fetch() {
        try {
            HashMap result = ParseManager.getInstance().generateMemberIdentityQr(member.getTeamId());
            Object token = result == null ? null : result.get("token");
            // A missing or empty token is a failure. The server's "message" is shown if present,
            // otherwise a fixed string.
            if (token == null || String.valueOf(token).isEmpty()) {
                String message = result != null && result.get("message") != null
                        ? String.valueOf(result.get("message")) : fragment.getString(2131888461);
                handler.post(() -> showFailure(message));
                return;
            }
            long expiresAt = 0L;
            Object value = result.get("expiresAt");
            if (value != null) {
                try {
                    // expiresAt is read as an ISO-8601 instant; text that does not parse leaves 0
                    // and falls through to the next step.
                    expiresAt = Instant.parse(String.valueOf(value)).toEpochMilli();
                } catch (Exception ignored) {
                }
            }
            // Without a usable instant the deadline is now plus "expiresIn" seconds, or 300
            // seconds when that is not a number: expiresIn 120 gives now + 120000 ms.
            if (expiresAt <= 0L) {
                Object seconds = result.get("expiresIn");
                expiresAt = System.currentTimeMillis() + (seconds instanceof Number ? ((Number) seconds).longValue() : 300L) * 1000L;
            }
            // The QR encodes the token behind a fixed prefix, while the code text view shows only
            // the bare token.
            String content = "HXHAPP_MEMBER_ID:" + token;
            // A 220 dp square: at density 2.0 this is 440 px.
            int size = (int) (220F * fragment.getResources().getDisplayMetrics().density);
            Bitmap qr = QrBitmaps.create(size, content);
            // Copied into an effectively final local so the lambda can capture it.
            long deadline = expiresAt;
            handler.post(() -> show(String.valueOf(token), content, qr, deadline));
        } catch (Exception e) {
            // Network or QR errors show their message, or the fixed fallback when they have none.
            handler.post(() -> showFailure(e.getMessage() != null ? e.getMessage() : fragment.getString(2131888461)));
        }
    }

    private void show(String token, String content, Bitmap qr, long deadline) {
        // A result that arrives after the dialog closed is dropped, so nothing is written to the
        // shared arrays or views.
        if (!dialog.isShowing()) {
            return;
        }
        // savedResult[0] keeps the full QR content, prefix included, for the dialog's other
        // actions.
        savedResult[0] = content;
        if (codeView != null) {
            codeView.setText(token);
        }
        if (qrView != null && qr != null) {
            qrView.setImageBitmap(qr);
        }
        expiryTime[0] = deadline;
        // Removing before posting leaves one countdown chain running even when a refresh happens
        // while an older countdown is pending.
        handler.removeCallbacks(countdown[0]);
        handler.post(countdown[0]);
    }

    private void showFailure(String message) {
        // Failures are shown in the progress text only while the dialog is open.
        if (dialog.isShowing() && progressView != null) {
            progressView.setText(message);
        }
    }
}
