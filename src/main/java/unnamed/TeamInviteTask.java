/*
 * Runnable behind a team invite dialog, with two actions chosen by the constructor used. Action 1
 * checks the team password: if it is blank or a password is required, it opens a password dialog
 * once; otherwise it marks a request as running and submits an action 0 task to the executor.
 * Action 0 asks ParseManager for an invite token, works out its expiry time, renders a QR code,
 * and posts the result or the failure back through the handler. The one-element arrays are flags,
 * times and task slots shared by reference with the other dialog callbacks, so each side sees the
 * others' writes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.parse.ParseManager;

import java.io.Serializable;
import java.time.Instant;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class TeamInviteTask implements Runnable {
    public final TeamFragment strings;
    public final Team team;
    /**
     * payload holds the password String for action 0 and the one-element dialog-shown flag array
     * for action 1; run casts it to match.
     */
    public final Serializable payload;
    public final Handler handler;
    public final boolean[] running;
    public final TextView statusView;
    public final boolean[] passwordRequired;
    public final ExecutorService executor;
    public final Runnable[] pendingTasks;
    public final Context context;
    public final AlertDialog2 dialog;
    public final long[] expiryTimes;
    public final ImageView qrCodeView;
    public final Runnable[] cancelTasks;
    public final byte action;

    public TeamInviteTask(TeamFragment strings, Team team, String password, Handler handler, boolean[] running, TextView statusView, boolean[] passwordRequired, ExecutorService executor, Runnable[] pendingTasks, Context context, AlertDialog2 dialog, long[] expiryTimes, ImageView qrCodeView, Runnable[] cancelTasks) {
        this.action = (byte) 0;
        this.strings = strings;
        this.team = team;
        this.payload = password;
        this.handler = handler;
        this.running = running;
        this.statusView = statusView;
        this.passwordRequired = passwordRequired;
        this.executor = executor;
        this.pendingTasks = pendingTasks;
        this.context = context;
        this.dialog = dialog;
        this.expiryTimes = expiryTimes;
        this.qrCodeView = qrCodeView;
        this.cancelTasks = cancelTasks;
    }

    public TeamInviteTask(TeamFragment strings, boolean[] running, Team team, boolean[] passwordRequired, boolean[] defaultOnTeamPassword, TextView statusView, Context context, ExecutorService executor, Runnable[] pendingTasks, Runnable[] cancelTasks, Handler handler, AlertDialog2 dialog, long[] expiryTimes, ImageView qrCodeView) {
        this.action = (byte) 1;
        this.strings = strings;
        this.running = running;
        this.team = team;
        this.passwordRequired = passwordRequired;
        this.payload = defaultOnTeamPassword;
        this.statusView = statusView;
        this.context = context;
        this.executor = executor;
        this.pendingTasks = pendingTasks;
        this.cancelTasks = cancelTasks;
        this.handler = handler;
        this.dialog = dialog;
        this.expiryTimes = expiryTimes;
        this.qrCodeView = qrCodeView;
    }

    @Override
    public final void run() {
        boolean wrongPassword;
        boolean inviteInvalid;
        String folder;
        boolean noDocuments;
        switch (this.action) {
            case 0: {
                TeamFragment strings = this.strings;
                Team team = this.team;
                String password = (String) this.payload;
                Handler handler = this.handler;
                boolean[] running = this.running;
                TextView statusView = this.statusView;
                boolean[] passwordRequired = this.passwordRequired;
                ExecutorService executor = this.executor;
                Runnable[] pendingTasks = this.pendingTasks;
                Context context = this.context;
                AlertDialog2 dialog = this.dialog;
                long[] expiryTimes = this.expiryTimes;
                ImageView qrCodeView = this.qrCodeView;
                Runnable[] cancelTasks = this.cancelTasks;
                String message;
                try {
                    // The invite code comes from the team and the password from the caller. Any
                    // exception from this call, or from a cast of the returned values, goes to the
                    // catch below.
                    HashMap inviteResult = ParseManager.getInstance().generateTeamInviteQr(team.getInviteCode(), password);
                    // Success requires a non-null map whose success entry is Boolean.TRUE; a
                    // string "true" does not count.
                    if (inviteResult != null && Boolean.TRUE.equals(inviteResult.get("success"))) {
                        String token = (String) inviteResult.get("inviteToken");
                        String value = (String) inviteResult.get("expiresAt");
                        Number n = inviteResult.get("expiresIn") instanceof Number ? (Number) inviteResult.get("expiresIn") : null;
                        long expiresAt = 0L;
                        // expiresAt is parsed as an ISO-8601 instant; a missing or unparsable
                        // value leaves 0 and triggers the fallback below.
                        if (value != null) {
                            try {
                                expiresAt = Instant.parse(value).toEpochMilli();
                            } catch (Exception ignored) {}
                        }
                        // Without a usable absolute expiry, use the relative lifetime (300 s by default)
                        if (expiresAt <= 0L) {
                            long seconds = n != null ? n.longValue() : 300L;
                            // Example: expiresIn of 120 at time T gives T + 120000 ms; with
                            // neither field present, T + 300000 ms.
                            expiresAt = System.currentTimeMillis() + seconds * 1000L;
                        }
                        Resources resources = context.getResources();
                        // 220 dp converted to pixels: a density of 2.0 gives a 440-pixel square.
                        int qrSize = (int) (220F * resources.getDisplayMetrics().density);
                        Bitmap qrCode = QrBitmaps.create(qrSize, "HXHAPP_TEAM_INVITE:" + token);
                        // Display is left to InviteQrRunnable, posted to the handler together with
                        // the shared running flag, expiry array and cancel slot.
                        handler.post(
                            new InviteQrRunnable(
                                running,
                                dialog,
                                expiryTimes,
                                expiresAt,
                                qrCodeView,
                                qrCode,
                                cancelTasks,
                                handler
                            )
                        );
                        return;
                    }
                    // The failure text comes from the server's message entry, or else from a
                    // string resource.
                    if (inviteResult != null && inviteResult.containsKey("message")) {
                        message = String.valueOf(inviteResult.get("message"));
                    } else {
                        message = strings.getString(2131888461);
                    }
                    // wrongPassword and inviteInvalid are set by checking the text for fixed
                    // substrings, and both are passed to AsyncResultRunnable variant 0 along with
                    // the text.
                    wrongPassword = message != null && (message.contains("\u56e2\u961f\u5bc6\u7801\u9519\u8bef") || message.contains("\u5bc6\u7801\u9519\u8bef"));
                    inviteInvalid = message != null && (message.contains("\u9080\u8bf7\u7801\u65e0\u6548") || message.contains("\u9080\u8bf7\u7801"));
                    handler.post(new AsyncResultRunnable(strings, running, statusView, wrongPassword, message, passwordRequired, team, executor, pendingTasks, inviteInvalid, handler, (byte) 0));
                } catch (Exception ex) {
                    String exceptionMessage;
                    // A thrown exception is classified the same way from its message, treated as
                    // empty when null, and posted as AsyncResultRunnable variant 1 with the
                    // exception itself.
                    if (ex.getMessage() != null) {
                        exceptionMessage = ex.getMessage();
                    } else {
                        exceptionMessage = "";
                    }
                    wrongPassword = exceptionMessage.contains("\u56e2\u961f\u5bc6\u7801\u9519\u8bef") || exceptionMessage.contains("\u5bc6\u7801\u9519\u8bef");
                    inviteInvalid = exceptionMessage.contains("\u9080\u8bf7\u7801\u65e0\u6548") || exceptionMessage.contains("\u9080\u8bf7\u7801");
                    handler.post(new AsyncResultRunnable(strings, running, statusView, wrongPassword, ex, passwordRequired, team, executor, pendingTasks, inviteInvalid, handler, (byte) 1));
                }
                return;
            }
            default: {
                boolean[] dialogShownFlag = (boolean[]) this.payload;
                boolean[] running = this.running;
                // If a request is already in flight, this call does nothing, so repeated triggers
                // do not start a second invite request.
                if (!running[0]) {
                    TeamFragment strings = this.strings;
                    Team team = this.team;
                    // folder holds the trimmed team password, empty when the team has none.
                    if (team.getPassword() != null) {
                        folder = team.getPassword().trim();
                    } else {
                        folder = "";
                    }
                    noDocuments = folder.isEmpty();
                    boolean[] passwordRequired = this.passwordRequired;
                    TextView statusView = this.statusView;
                    ExecutorService executor = this.executor;
                    Runnable[] pendingTasks = this.pendingTasks;
                    // A blank password or a set passwordRequired flag sends the user to the
                    // password dialog instead of the server.
                    if (noDocuments || passwordRequired[0]) {
                        // dialogShownFlag keeps a second dialog from opening while one is up; the
                        // negative button's DialogClickHandler3 receives the same flag.
                        if (!dialogShownFlag[0]) {
                            dialogShownFlag[0] = true;
                            if (statusView != null) {
                                int status;
                                if (passwordRequired[0]) {
                                    // The status text, title and message each pick one of two
                                    // resources, depending on whether passwordRequired is set.
                                    status = 2131888364;
                                } else {
                                    status = 2131888368;
                                }
                                statusView.setText(strings.getString(status));
                            }

                            EditText passwordInput = new EditText(this.context);
                            passwordInput.setInputType(129);
                            passwordInput.setHint(strings.getString(2131888366));
                            passwordInput.setMaxLines(1);
                            int title;
                            if (passwordRequired[0]) {
                                title = 2131888365;
                            } else {
                                title = 2131888369;
                            }
                            int message;
                            if (passwordRequired[0]) {
                                message = 2131888363;
                            } else {
                                message = 2131888367;
                            }
                            AlertBuilder builder = new AlertBuilder(this.context, 2131951970);
                            AlertParams alertParams = (AlertParams) builder.params;
                            alertParams.title = strings.getString(title);
                            alertParams.message = strings.getString(message);
                            builder.setView(passwordInput);
                            // The positive button gets no listener here; DialogShowListener is
                            // attached before show() and receives the dialog, the input field, the
                            // team, the executor and the shared flags.
                            builder.setPositiveButton(strings.getString(2131887125), null);
                            builder.setNegativeButton(strings.getString(2131887124), new DialogClickHandler3(strings, dialogShownFlag, passwordRequired, statusView, (byte) 6));
                            AlertDialog2 passwordDialog = builder.create();
                            passwordDialog.setOnShowListener(new DialogShowListener(strings, passwordDialog, passwordInput, team, executor, dialogShownFlag, passwordRequired, pendingTasks));
                            passwordDialog.show();
                            strings.styleDialogButtons(passwordDialog);
                        }
                    } else {
                        // running is set before the work is queued, so a trigger arriving in the
                        // meantime hits the guard above.
                        running[0] = true;
                        if (statusView != null) {
                            statusView.setText(strings.getString(2131888359));
                        }
                        Runnable[] cancelTasks = this.cancelTasks;
                        // A cancel task already posted to the handler is removed, so it cannot
                        // fire while a fresh invite is being generated.
                        if (cancelTasks[0] != null) {
                            this.handler.removeCallbacks(cancelTasks[0]);
                        }
                        // The background task receives the trimmed password together with the same
                        // shared arrays, dialog and views.
                        executor.execute(new TeamInviteTask(strings, team, folder, this.handler, running, statusView, passwordRequired, executor, pendingTasks, this.context, this.dialog, this.expiryTimes, this.qrCodeView, cancelTasks));
                    }
                }
                return;
            }
        }
    }
}
