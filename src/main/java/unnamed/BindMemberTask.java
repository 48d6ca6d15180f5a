/*
 * Stores a team's invite code in two steps. The kind 1 step sets the code on the team, saves it
 * through the fragment's DAO, and posts a kind 0 copy of itself to the activity's UI thread. The
 * kind 0 step shows the code, closes both dialogs, and asks the parse manager to run a SwitchTask
 * of kind 29 for the team's id, with a MemberCallback receiving the outcome. Both steps share the
 * same fields, so the two constructors differ only in argument order and kind.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BindMemberTask implements Runnable {
    public final ParseResultCallback activity;
    public final byte kind;
    public final Team member;
    public final String message;
    public final AlertDialog2 progressDialog;
    public final AlertDialog2 dialog;

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        switch (b) {
            case 0: {
                ParseResultCallback parseResultCallback = this.activity;
                parseResultCallback.fragment.tvInviteCode.setText(this.message);
                this.dialog.dismiss();
                this.progressDialog.dismiss();
                ParseManager parseManager = ParseManager.getInstance();
                Team team = this.member;
                String objectId = team.getId();
                MemberCallback callback = new MemberCallback(parseResultCallback, team);
                // When the manager is not initialized, the request is not sent and only the error
                // string is read.
                if (!parseManager.initialized) {
                    parseManager.context.getString(R.string.error_parse_not_initialized);
                } else {
                    // The executor is shut down right after execute, so its single thread finishes
                    // this one task and then ends.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new SwitchTask(parseManager, objectId, callback, (byte) 29));
                    executor.shutdown();
                }
                break;
            }
            default: {
                Team team = this.member;
                String str = this.message;
                team.setInviteCode(str);
                ParseResultCallback parseResultCallback = this.activity;
                TeamFragment fragment = parseResultCallback.fragment;
                fragment.teamDao.update(team);
                // The text view must be updated on the UI thread, so the kind 0 step goes through
                // runOnUiThread; if the fragment has no activity, that step is dropped.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new BindMemberTask(parseResultCallback, str, this.dialog, this.progressDialog, team));
                }
                break;
            }
        }
    }

    /**
     * Builds the UI step (kind 0). Its argument order (string before dialogs, team last) is what
     * tells it apart from the kind 1 constructor.
     */
    public BindMemberTask(ParseResultCallback parseResultCallback, String str, AlertDialog2 appDialog, AlertDialog2 progressDialog, Team team) {
        this.kind = (byte) 0;
        this.activity = parseResultCallback;
        this.message = str;
        this.dialog = appDialog;
        this.progressDialog = progressDialog;
        this.member = team;
    }

    /**
     * Builds the storing step (kind 1), with the team before the code string.
     */
    public BindMemberTask(ParseResultCallback parseResultCallback, Team team, String str, AlertDialog2 appDialog, AlertDialog2 progressDialog) {
        this.kind = (byte) 1;
        this.activity = parseResultCallback;
        this.member = team;
        this.message = str;
        this.dialog = appDialog;
        this.progressDialog = progressDialog;
    }
}
