/*
 * Runnable that performs one of six member-management UI steps on the activity, selected by the
 * kind byte fixed at construction. Kinds 0 to 2 start follow-up work through ensureSession, and
 * kinds 0 and 2 show a toast first. Kinds 3 and 4 clear the pending-refresh flag and the progress
 * dialog, and every other kind ends loading and stops the pull-to-refresh indicator.
 */
package unnamed;

import android.app.Dialog;

import cn.ixmetec.hxhapp.ui.member.MemberManagementActivity;

public final class MemberManagementTask implements Runnable {
    public final byte kind;
    public final MemberManagementActivity activity;

    public MemberManagementTask(MemberManagementActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MemberManagementActivity activity = this.activity;
                final int mode = MemberManagementActivity.DEFAULT_MODE;
                ToastUtil.show(activity, activity.getString(2131888726));
                // Each session step passes the next action kind, with null as the second argument:
                // task 0 queues action 1, task 1 queues action 3, and task 2 queues action 4.
                activity.ensureSession(new MemberManagementAction(activity, (byte) 1), null);
                break;
            }
            case 1: {
                MemberManagementActivity activity = this.activity;
                final int mode = MemberManagementActivity.DEFAULT_MODE;
                activity.ensureSession(new MemberManagementAction(activity, (byte) 3), null);
                break;
            }
            case 2: {
                MemberManagementActivity activity = this.activity;
                final int mode = MemberManagementActivity.DEFAULT_MODE;
                ToastUtil.show(activity, activity.getString(2131888727));
                activity.ensureSession(new MemberManagementAction(activity, (byte) 4), null);
                break;
            }
            case 3: {
                MemberManagementActivity activity = this.activity;
                final int mode = MemberManagementActivity.DEFAULT_MODE;
                // Only the flag is reset here; no refresh starts from this branch.
                activity.pendingRefresh = false;
                break;
            }
            case 4: {
                MemberManagementActivity activity = this.activity;
                final int mode = MemberManagementActivity.DEFAULT_MODE;
                Dialog dialog = activity.progressDialog;
                // The null and isShowing checks skip dismiss when no dialog exists or it is
                // already hidden.
                if (dialog != null && dialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // The field is cleared on every path so that later steps find no dialog.
                activity.progressDialog = null;
                break;
            }
            // Kind 5 and any value outside 0 to 4 end up here.
            default: {
                MemberManagementActivity activity = this.activity;
                final int mode = MemberManagementActivity.DEFAULT_MODE;
                activity.loading = false;
                activity.refreshLayout.setRefreshing(false);
                break;
            }
        }
    }
}
