package unnamed;

import android.app.Activity;
import android.widget.EditText;

/**
 * Runs in the background after the create-team form is sent: a team name or admin name that is
 * not valid is marked on its field (EditErrorTask, which enables the button again); otherwise the
 * form closes and the team is created (TeamFragmentTask kind 1).
 */
public final class TeamCreateTask implements Runnable {
    public final TeamFragment fragment;
    public final String teamName;
    public final EditText teamNameInput;
    public final String adminName;
    public final EditText adminNameInput;
    public final AlertDialog2 dialog;
    public final String teamPassword;
    public final String adminPassword;

    public TeamCreateTask(TeamFragment fragment, String teamName, EditText teamNameInput, String adminName,
            EditText adminNameInput, AlertDialog2 dialog, String teamPassword, String adminPassword) {
        this.fragment = fragment;
        this.teamName = teamName;
        this.teamNameInput = teamNameInput;
        this.adminName = adminName;
        this.adminNameInput = adminNameInput;
        this.dialog = dialog;
        this.teamPassword = teamPassword;
        this.adminPassword = adminPassword;
    }

    @Override
    public final void run() {
        TeamFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (!TeamFragment.isValidName(this.teamName)) {
            activity.runOnUiThread(new EditErrorTask(fragment, this.teamNameInput, (byte) 0));
            return;
        }
        if (!TeamFragment.isValidName(this.adminName)) {
            activity.runOnUiThread(new EditErrorTask(fragment, this.adminNameInput, (byte) 1));
            return;
        }
        activity.runOnUiThread(this.dialog::dismiss);
        new TeamFragmentTask(fragment, this.teamName, this.teamPassword, this.adminPassword, this.adminName, (byte) 1).run();
    }
}
