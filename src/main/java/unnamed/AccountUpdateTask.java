/*
 * Calls the server's team credential update and hands the outcome back to the UI thread. The
 * returned map goes first to the fragment's processInviteResult, then to a SecurityInfoTask posted
 * to the UI thread that shows it. Any exception instead posts an ErrorDisplayTask. Both UI steps
 * get the same form and button.
 */
package unnamed;

import android.widget.Button;

import cn.ixmetec.hxhapp.parse.ParseManager;

import java.util.Map;

/**
 * Sends the admin's changes to the team's name, passwords and admin name to the server, stores the
 * answer with the team and shows it in the form; an empty value leaves its field as it is.
 */
public final class AccountUpdateTask implements Runnable {
    public final TeamFragment fragment;
    public final String teamId;
    public final String teamName;
    public final String teamPassword;
    public final String adminPassword;
    public final String adminName;
    public final ServiceClient form;
    public final Button button;

    public AccountUpdateTask(TeamFragment fragment, String teamId, String teamName, String teamPassword,
            String adminPassword, String adminName, ServiceClient form, Button button) {
        this.fragment = fragment;
        this.teamId = teamId;
        this.teamName = teamName;
        this.teamPassword = teamPassword;
        this.adminPassword = adminPassword;
        this.adminName = adminName;
        this.form = form;
        this.button = button;
    }

    @Override
    public void run() {
        try {
            // Blocks until the named cloud function answers. Only the user id comes from the
            // fragment; the other fields are sent exactly as the constructor received them.
            Map info = ParseManager.getInstance().callMap("updateTeamCredentialsAdmin", ParseManager.params(
                    "userId", fragment.userId, "teamId", teamId, "teamName", teamName,
                    "newTeamPassword", teamPassword, "newAdminPassword", adminPassword, "adminName", adminName));
            // The result is stored on this thread before the UI task is queued, so the fragment
            // already holds it when the form is drawn.
            fragment.processInviteResult(teamId, teamPassword, adminPassword, adminName, info);
            // Without an activity the fragment is detached, so nothing is shown, but the result
            // stays stored.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new SecurityInfoTask(fragment, form, info, button, (byte) 0));
            }
        } catch (Exception e) {
            // Any failure lands here, including one thrown inside processInviteResult after the
            // call succeeded.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new ErrorDisplayTask(fragment, form, e, button, (byte) 1));
            }
        }
    }
}
