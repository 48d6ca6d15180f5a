/*
 * Runs one of several deferred actions, chosen by the byte kind, on the object held in payload,
 * with flag as its single yes/no argument. Kind 0 builds and shows a non-cancelable progress
 * dialog for an update manager, 1 shows or hides a fragment's progress bar, 2 focuses a text field
 * with the cursor at its end, and 3 records a team member's status locally and then sends it
 * remotely. Any other kind, including the 4 set by the second constructor, reports through an
 * ErrorCallback built around a SyncProgressForwarder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;

public final class DeferredAction2 implements Runnable {
    /**
     * Selects the branch in run: 0 to 3 have their own cases, and every other value falls through
     * to the default branch, where payload must be a SyncProgressForwarder.
     */
    public final byte kind;

    public final Object payload;
    public final boolean flag;

    public DeferredAction2(Object payload, boolean flag, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fixes kind 4, so run takes the default branch and reports through this forwarder, with
     * isComplete as the flag.
     */
    public DeferredAction2(SyncProgressForwarder forwarder, boolean isComplete, ParseSyncManager manager, String jobId, long startTime) {
        this.kind = (byte) 4;
        this.payload = forwarder;
        this.flag = isComplete;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean aLabel = this.flag;
        Object aValue = this.payload;
        switch (kind) {
            case 0:
                AppUpdateManager updater = (AppUpdateManager) aValue;
                Context ctx = updater.appContext;
                Activity act = updater.activity;
                // The dialog is built only while the activity is alive; for a finishing or
                // destroyed activity, nothing happens and no field of the updater is touched.
                if (act != null && !act.isFinishing() && !act.isDestroyed()) {
                    View v = LayoutInflater.from(act).inflate(2131493023, null);
                    updater.progressBar = v.findViewById(2131297074);
                    updater.titleText = v.findViewById(2131297075);
                    updater.subtitleText = v.findViewById(2131297076);
                    updater.actionText = v.findViewById(2131297077);
                    TextView labelText = v.findViewById(2131297078);
                    TextView msg_text = v.findViewById(2131297079);
                    // The flag picks which of two strings the label shows.
                    labelText.setText(aLabel ? ctx.getString(2131888960) : ctx.getString(2131888931));
                    String message = updater.versionName;
                    // A null versionName shows as empty text rather than the word null.
                    msg_text.setText("".concat(message == null ? "" : message));
                    updater.titleText.setText("--");
                    updater.subtitleText.setText(ctx.getString(2131888950));
                    // The last-tick time and byte counters are reset before the new dialog
                    // appears.
                    updater.lastTickTime = 0L;
                    updater.lastTickBytes = 0L;
                    AlertBuilder builder = new AlertBuilder(act, 0);
                    builder.setView(v);
                    ((AlertParams) builder.params).cancelable = false;
                    builder.setNegativeButton(ctx.getString(2131888926), new DialogClickListener(updater, (byte) 2));
                    updater.progressDialog = builder.create();
                    updater.progressDialog.setCanceledOnTouchOutside(false);
                    updater.progressDialog.show();
                }
                return;
            case 1:
                View progressBar = ((QuickActionsFragment) aValue).progressBar;
                if (progressBar != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes no layout space.
                    progressBar.setVisibility(aLabel ? 0 : 8);
                }
                return;
            case 2:
                EditText editText = (EditText) aValue;
                editText.requestFocus();
                Editable editable = editText.getText();
                // Puts the cursor after the last character; a null Editable gives position 0.
                editText.setSelection(editable != null ? editable.length() : 0);
                // The announcement says a product was matched and asks for the production date,
                // but only when the flag is true; false announces an empty string.
                editText.announceForAccessibility(aLabel ? "已匹配商品，请填写生产日期" : "");
                return;
            case 3:
                MainActivity activity = (MainActivity) aValue;

                try {
                    String uid = activity.getStoredUserId();
                    // With no stored user id, or no team for that member, nothing is written or
                    // sent.
                    if (uid != null) {
                        ProductSyncer memDao = AppDatabase.getInstance(activity).productBatchRoundDao();
                        TeamMember info = memDao.findEntityById(uid);

                        if (info != null && info.getTeamId() != null) {
                            String team = info.getTeamId();
                            long now = System.currentTimeMillis();
                            // The local database write, stamped with the current time, happens
                            // before the remote send; if it throws, the send is skipped.
                            DbTransactions.perform((AppDatabase_Impl) memDao.target, false, true, new MemberStatusWriter(now, uid, aLabel));

                            ParseManager pm = ParseManager.getInstance();
                            if (pm != null)
                                pm.sendMemberStatus(team, uid, aLabel);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            default:
                SyncProgressForwarder forwarder = (SyncProgressForwarder) aValue;
                ErrorCallback callback = new ErrorCallback(forwarder);
                // Both branches report the same empty message, whatever the flag.
                if (aLabel)
                    callback.onError("");
                else
                    callback.onError("");
        }
    }
}
