/*
 * Kind 0 asks the parse manager for a member identity QR for the host's team. It stores the
 * returned code and expiry in the caller's one-element arrays and posts a kind 1 task through the
 * handler. Failures are posted as TeamFragmentTask messages to the status view instead. Kind 1
 * fills the result text and QR image while the dialog is still showing, then restarts the first
 * refresh task. The fields are shared between kinds, so text, stringArgs and longArgs hold a view
 * and arrays for kind 0 but strings for kind 1.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;

import java.io.Serializable;
import java.time.Instant;
import java.util.HashMap;

// Kind 0 loads the member code in the background, kind 1 shows it in the dialog.
public final class MemberCodeTask implements Runnable {
    public final byte kind;
    public final TextView statusView;
    /**
     * For kind 0, the TextView that later shows the result; for kind 1, the display name string.
     */
    public final Object text;
    public final Handler handler;
    public final TeamFragment host;
    public final AlertDialog2 dialog;
    public final TeamMember session;
    /**
     * For kind 0, a one-element String array that receives the member code; for kind 1, the code
     * itself.
     */
    public final Serializable stringArgs;
    public final ImageView qrView;
    /**
     * Only element 0 is used: kind 1 removes it and posts it again.
     */
    public final Runnable[] refreshTasks;
    /**
     * For kind 0, a one-element long array that receives the expiry in epoch milliseconds; for
     * kind 1, the image data URL.
     */
    public final Serializable longArgs;

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        Serializable longArgs = this.longArgs;
        Serializable stringArgs = this.stringArgs;
        Object obj = this.text;
        TextView textView = this.statusView;
        switch (b) {
            case 0:
                TeamFragment teamFragment = this.host;
                Handler handler = this.handler;
                String[] codeHolder = (String[]) stringArgs;
                long[] expiryHolder = (long[]) longArgs;
                AlertDialog2 appDialog = this.dialog;
                TextView textView2 = (TextView) obj;
                TeamMember teamMember = this.session;
                ImageView imageView = this.qrView;
                Runnable[] runnables = this.refreshTasks;
                try {
                    HashMap result = ParseManager.getInstance().generateMemberIdentityQr(teamFragment.teamId);
                    // Success must be exactly Boolean.TRUE, so a null result, a missing key or any
                    // other value takes the failure path.
                    if (result == null || !Boolean.TRUE.equals(result.get("success"))) {
                        // The result's own message is used whenever the key exists; otherwise the
                        // local fallback string is used.
                        String message = (result == null || !result.containsKey("message")) ? teamFragment.getString(R.string.member_code_generate_failed) : String.valueOf(result.get("message"));
                        handler.post(new TeamFragmentTask(teamFragment, textView, message, (byte) 12));
                        return;
                    }
                    String str = (String) result.get("memberCode");
                    String str2 = (String) result.get("displayName");
                    String str3 = (String) result.get("imageDataUrl");
                    String str4 = (String) result.get("expiresAt");
                    // A null code becomes an empty string, so codeHolder never receives null.
                    if (str == null) {
                        str = "";
                    }
                    codeHolder[0] = str;
                    try {
                        // expiresAt is parsed as an ISO-8601 instant; an empty or unparseable
                        // value gives 0.
                        expiryHolder[0] = TextUtils.isEmpty(str4) ? 0L : Instant.parse(str4).toEpochMilli();
                    } catch (Exception e) {
                        expiryHolder[0] = 0;
                    }
                    // The result goes to textView2, while the failure paths report to textView.
                    MemberCodeTask memberCodeTask = new MemberCodeTask(teamFragment, appDialog, textView2, str2, teamMember, str, imageView, str3, handler, runnables);
                    handler.post(memberCodeTask);
                    return;
                } catch (Exception e2) {
                    handler.post(new TeamFragmentTask(teamFragment, textView, e2, (byte) 13));
                    return;
                }
            default:
                String str5 = (String) obj;
                String str6 = (String) stringArgs;
                String str7 = (String) longArgs;
                // If the dialog was closed while loading, nothing is updated and the refresh task
                // is not restarted.
                if (this.dialog.isShowing()) {
                    if (textView != null) {
                        String displayName = str5;
                        // An empty display name falls back to the label built from the member DAO
                        // and the session.
                        if (TextUtils.isEmpty(displayName)) {
                            displayName = MemberLabels.displayName(this.host.memberDao, this.session);
                        }
                        if (str6 == null) {
                            str6 = "";
                        }
                        textView.setText(this.host.getString(R.string.member_code_result_format, displayName, str6));
                    }
                    // Only data:image URLs are decoded, and the Base64 payload starts after the
                    // first comma (char code 44).
                    if (this.qrView != null && str7 != null && str7.startsWith("data:image")) {
                        int commaIndex = str7.indexOf(44);
                        if (commaIndex > 0) {
                            // Flag 0 is Base64.DEFAULT. If the bytes are not an image,
                            // decodeByteArray returns null and the view is cleared.
                            byte[] imageBytes = Base64.decode(str7.substring(commaIndex + 1), 0);
                            this.qrView.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                        }
                    }
                    Handler handler2 = this.handler;
                    Runnable[] runnables2 = this.refreshTasks;
                    // Removing the refresh task before posting it leaves only one pending copy.
                    handler2.removeCallbacks(runnables2[0]);
                    this.handler.post(runnables2[0]);
                    return;
                }
                return;
        }
    }

    /**
     * Builds kind 1. Its argument order differs from the kind 0 constructor, which takes the
     * handler second.
     */
    public MemberCodeTask(TeamFragment teamFragment, AlertDialog2 appDialog, TextView textView, String str, TeamMember teamMember, String str2, ImageView imageView, String str3, Handler handler, Runnable[] runnables) {
        this.kind = (byte) 1;
        this.host = teamFragment;
        this.dialog = appDialog;
        this.statusView = textView;
        this.text = str;
        this.session = teamMember;
        this.stringArgs = str2;
        this.qrView = imageView;
        this.longArgs = str3;
        this.handler = handler;
        this.refreshTasks = runnables;
    }

    public MemberCodeTask(TeamFragment teamFragment, Handler handler, TextView textView, String[] codeHolder, long[] expiryHolder, AlertDialog2 appDialog, TextView textView2, TeamMember teamMember, ImageView imageView, Runnable[] runnables) {
        this.kind = (byte) 0;
        this.host = teamFragment;
        this.handler = handler;
        this.statusView = textView;
        this.stringArgs = codeHolder;
        this.longArgs = expiryHolder;
        this.dialog = appDialog;
        this.text = textView2;
        this.session = teamMember;
        this.qrView = imageView;
        this.refreshTasks = runnables;
    }
}
