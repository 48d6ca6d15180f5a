/*
 * Carries one step of the team screen's login, team-creation and dialog-refresh flows as a
 * Runnable. Kinds 0, 1 and the default do their work in the calling thread and send every view
 * update through the fragment activity's runOnUiThread, skipping it whenever getActivity() returns
 * null. Kinds 2, 12 and 13 change views directly, which Android allows only on the UI thread. The
 * four string fields feed kinds 0, 1, 2 and the default, while statusView and value feed only 12
 * and 13.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.SessionManager;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runnable whose work is chosen by kind: 0 logs in through adminLogin, 1 creates a team, 2
 * refreshes the open dialog, 12 and 13 show why the member code failed (a message, an exception)
 * in its status view, and anything else starts kind 0 through runInBackground.
 */
public final class TeamFragmentTask implements Runnable {
    /**
     * Chooses the branch of run: 0, 1, 2, 12 and 13 have their own case, and any other value takes
     * the default path.
     */
    public final byte kind;
    public final TeamFragment fragment;
    /**
     * For kind 0, the first adminLogin argument and the fallback team name. For kind 1, the lookup
     * argument and the first argument to createTeamOnServer. For kind 2, the text placed in
     * etTeamName and passed to canSubmit.
     */
    public final String str1;
    /**
     * For kind 0, the second adminLogin argument and the last value given to
     * saveCreatedTeamLocally and saveCredentials. For kind 2, the preferred source for
     * teamNameCache.
     */
    public final String str2;
    /**
     * For kind 0, passed to saveCreatedTeamLocally just before str2. For kind 2, the teamNameCache
     * fallback when str2 is empty.
     */
    public final String str3;
    /**
     * For kind 0, the role used when login returns none. For kind 2, the value formatted into the
     * notice text.
     */
    public final String str4;
    public final TextView statusView;
    /**
     * A String message for kind 12 or an Exception for kind 13; the type is chosen by kind alone,
     * without an instanceof check.
     */
    public final Object value;

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        boolean z = false;
        String str = this.str4;
        String str2 = this.str1;
        switch (b) {
            case 0: {
                TeamFragment teamFragment = this.fragment;
                String str3 = this.str2;
                String str4 = this.str3;
                try {
                    String str6 = teamFragment.userId;
                    String str7 = teamFragment.teamId;
                    // The login call blocks this thread; the default kind reaches this branch
                    // through runInBackground.
                    ParseManager.AdminLoginResult adminLoginResult = ParseManager.getInstance().adminLogin(str2, str3);
                    String role = adminLoginResult.role;
                    if (!adminLoginResult.success) {
                        String errorMessage = adminLoginResult.errorMessage;
                        if (teamFragment.getActivity() != null) {
                            teamFragment.getActivity().runOnUiThread(new TeamRunnable(teamFragment, errorMessage, (byte) 2));
                        }
                    } else {
                        String teamName = adminLoginResult.teamName;
                        // The server's team name replaces str1 and the server's role replaces
                        // str4, but each fallback applies only when the server field is null, not
                        // when it is empty.
                        Team team = teamFragment.saveCreatedTeamLocally(str7, str6, adminLoginResult.objectId, adminLoginResult.ownerId, teamName == null ? str2 : teamName, adminLoginResult.inviteCode, str4, str3, role != null ? role : str);
                        ParseManager parseManager = ParseManager.getInstance();
                        String name = team.getName();
                        String pw = team.getPassword();
                        // str is reassigned to the effective role, so saveCredentials stores the
                        // same role that was saved with the team.
                        if (role != null) {
                            str = role;
                        }
                        SessionManager sessionManager = parseManager.sessionManager;
                        // With no session manager the credentials are not saved, yet the session
                        // and admin-device calls below still run.
                        if (sessionManager != null) {
                            sessionManager.saveCredentials(name, pw, str, str3);
                        }
                        // ensureTeamSession runs before markAdminDevice; both use the id of the
                        // team just saved and this fragment's userId.
                        ParseManager.getInstance().ensureTeamSession(team.getId(), teamFragment.userId);
                        ParseManager.getInstance().markAdminDevice(team.getId(), teamFragment.userId);
                        if (teamFragment.getActivity() != null) {
                            teamFragment.getActivity().runOnUiThread(new TeamJoinedTask(teamFragment, team, (byte) 0));
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the login path, including one thrown after the local save,
                    // is reported through the error task with mode 1.
                    if (teamFragment.getActivity() != null) {
                        teamFragment.getActivity().runOnUiThread(new TeamErrorTask(teamFragment, e, (byte) 1));
                    }
                }
                return;
            }
            case 1: {
                String str13 = this.str1;
                String str14 = this.str2;
                String str15 = this.str3;
                String str16 = this.str4;
                TeamFragment teamFragment2 = this.fragment;
                if (teamFragment2.getActivity() != null) {
                    // Status 20 is posted before the lookup; 21 follows a true lookup result with
                    // no creation, 22 precedes creation, and 23 marks the retry.
                    teamFragment2.getActivity().runOnUiThread(new TeamStatusTask(teamFragment2, (byte) 20));
                }
                try {
                    // The check runs on the EventBus executor and is waited on for at most 5
                    // seconds. On timeout it is cancelled and z stays false, so creation goes
                    // ahead. Other failures, such as interruption or a null Boolean failing to
                    // unbox, are swallowed by the outer catch and also leave z false.
                    FutureTask task = new FutureTask<>(new LookupCallable(str13, (byte) 4));
                    EventBus.getInstance().execute(task);
                    try {
                        z = (Boolean) task.get(5L, TimeUnit.SECONDS);
                    } catch (TimeoutException timeoutException) {
                        task.cancel(true);
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (z) {
                        if (teamFragment2.getActivity() != null) {
                            teamFragment2.getActivity().runOnUiThread(new TeamStatusTask(teamFragment2, (byte) 21));
                        }
                    } else {
                        if (teamFragment2.getActivity() != null) {
                            teamFragment2.getActivity().runOnUiThread(new TeamStatusTask(teamFragment2, (byte) 22));
                        }
                        // The code is generated once and reused for the retry, so both attempts
                        // send the same value.
                        String teamId = TeamFragment.generateInviteCode();
                        String error = teamFragment2.createTeamOnServer(str13, teamId, str14, str15, str16);
                        if (error != null) {
                            Log.w("TeamFragment",
                                    "createTeam: \u7b2c\u4e00\u6b21\u4e91\u7aef\u521b\u5efa\u5931\u8d25: "
                                    .concat(error));
                            if (teamFragment2.getActivity() != null) {
                                teamFragment2.getActivity().runOnUiThread(new TeamStatusTask(teamFragment2, (byte) 23));
                            }
                            // One retry after a short pause
                            try {
                                Thread.sleep(1000L);
                                // If the sleep is interrupted or the retry throws, error keeps the
                                // first attempt's message.
                                error = teamFragment2.createTeamOnServer(str13, teamId, str14, str15, str16);
                            } catch (Exception retryException) {
                                Log.w("TeamFragment", "createTeam: \u91cd\u8bd5\u7b49\u5f85\u88ab\u4e2d\u65ad", retryException);
                            }
                        }
                        if (teamFragment2.getActivity() != null) {
                            // A null error means success. The UI task receives the result of the
                            // last attempt made, together with str1.
                            teamFragment2.getActivity().runOnUiThread(new TeamRunnable(teamFragment2, error, str13));
                        }
                    }
                } catch (Exception e2) {
                    // Exceptions from status posting, code generation or creation are logged and
                    // then shown through the error task with mode 3.
                    Log.e("TeamFragment",
                            "createTeam: \u521b\u5efa\u56e2\u961f\u6d41\u7a0b\u5f02\u5e38: " + e2.getMessage(), e2);
                    if (teamFragment2.getActivity() != null) {
                        teamFragment2.getActivity().runOnUiThread(new TeamErrorTask(teamFragment2, e2, (byte) 3));
                    }
                }
                return;
            }
            case 2: {
                TeamFragment teamFragment3 = this.fragment;
                // Progress is dismissed first, even when the dialog is gone and nothing else is
                // updated.
                teamFragment3.dismissProgress();
                if (teamFragment3.dialog == null || !teamFragment3.dialog.isShowing()) {
                    return;
                }
                if (teamFragment3.etTeamName != null) {
                    teamFragment3.etTeamName.setText(str2 != null ? str2 : "");
                }
                if (teamFragment3.etAdminName != null) {
                    teamFragment3.etAdminName.setText("");
                }
                if (teamFragment3.etPassword != null) {
                    teamFragment3.etPassword.setEnabled(true);
                }
                // TextUtils.isEmpty treats null and "" alike, so str3 is used whenever str2 is
                // either.
                teamFragment3.teamNameCache = TextUtils.isEmpty(this.str2) ? this.str3 : this.str2;
                teamFragment3.inviteCodeCache = null;
                if (teamFragment3.viewDivider != null) {
                    // 8 is the value of View.GONE.
                    teamFragment3.viewDivider.setVisibility(8);
                }
                if (teamFragment3.viewEmpty != null) {
                    teamFragment3.viewEmpty.setVisibility(8);
                }
                if (teamFragment3.tvNotice != null) {
                    // A null or blank str4 selects the plain notice resource; otherwise str4 is
                    // formatted into the second resource.
                    if (str == null || str.trim().isEmpty()) {
                        teamFragment3.tvNotice.setText(teamFragment3.getString(2131888491));
                    } else {
                        teamFragment3.tvNotice.setText(teamFragment3.getString(2131888492, str));
                    }
                }
                if (teamFragment3.btnJoin != null) {
                    // The join button's state is recomputed from str1, an empty second value and
                    // the trimmed text of the dialog view with this id; that text counts as empty
                    // when the view is missing or is not an EditText.
                    View viewFindViewById = teamFragment3.dialog.findViewById(2131296943);
                    String trimmedText = viewFindViewById instanceof EditText ? CommonUtils.getTrimmedText((EditText) viewFindViewById) : "";
                    teamFragment3.btnJoin.setEnabled(teamFragment3.canSubmit(str2 == null ? "" : str2, "", trimmedText));
                    return;
                }
                return;
            }
            case 12:
            case 13: {
                if (this.statusView == null) {
                    return;
                }
                // With kind 12 a non-String value, and with kind 13 a non-Exception value, fails
                // the cast with ClassCastException; a null value under 13 throws
                // NullPointerException.
                String message = b == 12 ? (String) this.value : ((Exception) this.value).getMessage();
                // A null text, such as an exception without a message, falls back to the
                // member-code failure string.
                this.statusView.setText(message != null ? message : this.fragment.getString(R.string.member_code_generate_failed));
                return;
            }
            default: {
                TeamFragment teamFragment4 = this.fragment;
                if (teamFragment4.getActivity() != null) {
                    teamFragment4.getActivity().runOnUiThread(new TeamStatusTask(teamFragment4, (byte) 10));
                }
                // The new task copies all four strings with kind 0, so the login itself runs on
                // the background path rather than within this call.
                TeamFragment.runInBackground(new TeamFragmentTask(teamFragment4, this.str1, this.str2, this.str3, this.str4, (byte) 0));
                return;
            }
        }
    }

    /**
     * Builds a task for the string kinds; statusView and value stay null.
     */
    public TeamFragmentTask(TeamFragment teamFragment, String str, String str2, String str3, String str4, byte b) {
        this.kind = b;
        this.fragment = teamFragment;
        this.str1 = str;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
        this.statusView = null;
        this.value = null;
    }

    /**
     * Builds a task for kinds 12 and 13; the four strings stay null, so any other kind given here
     * runs its branch with null arguments.
     */
    public TeamFragmentTask(TeamFragment teamFragment, TextView statusView, Object value, byte b) {
        this.kind = b;
        this.fragment = teamFragment;
        this.statusView = statusView;
        this.value = value;
        this.str1 = null;
        this.str2 = null;
        this.str3 = null;
        this.str4 = null;
    }
}
