/*
 * Runs one team-screen action against a TeamFragment, chosen by actionId. Actions 1, 2, 4, 5, 7, 8
 * and 9 read DAOs, preferences or the Parse server, then hand their results back by posting a new
 * runnable with runOnUiThread, often another TeamActionRunnable with a higher id. Ids 10 to 18 and
 * the default update messages, dialogs, views or the member list. All branches share the
 * fragment's userId, teamId, DAOs and preference keys such as current_team_id. Every runOnUiThread
 * post is skipped once getActivity() returns null.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.parse.OfflineOperationQueue;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

public final class TeamActionRunnable implements Runnable {
    public final TeamFragment fragment;
    /**
     * Selects the branch of run: values 0 to 18 have their own cases, and any other value,
     * including the 19 posted after leaving a team, reloads the member list.
     */
    public final byte actionId;

    public TeamActionRunnable(TeamFragment fragment, byte actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                // 8 is View.GONE: the progress layout is hidden only while no status has been
                // shown.
                if (!this.fragment.hasShownStatus) {
                    this.fragment.layoutProgress.setVisibility(8);
                    break;
                }
                break;
            }
            case 1: {
                // Membership is looked up by user id alone, then its team; if either is missing
                // nothing is shown.
                TeamMember member = fragment.memberDao.findEntityById(fragment.userId);
                if (member == null) return;
                String teamId = member.getTeamId();
                Team team = fragment.teamDao.findById(teamId);
                if (team == null) return;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ShowDialogRunnable2(this.fragment, team, (byte) 5));
                    break;
                }
                break;
            }
            case 2: {
                try {
                    TeamMember currentMember = fragment.memberDao.findEntityById(fragment.userId);
                    // With no local membership, action 15 is posted, a toast saying the team info
                    // could not be fetched.
                    if (currentMember == null) {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 15));
                            break;
                        }
                        break;
                    }
                    // isAdmin is true only when the stored role equals this fixed role string;
                    // cases 4, 5, 7 and 9 compare against the same literal.
                    boolean isAdmin = "\u7ba1\u7406\u5458".equals(currentMember.getRole());
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FragmentTask(this.fragment, isAdmin, (byte) 4));
                    }
                }
                catch (Exception e) {
                    // Any failure in the lookup is shown through ShowErrorTask with code 11
                    // instead of being thrown.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ShowErrorTask(this.fragment, e, (byte) 11));
                    }
                    break;
                }
                break;
            }
            case 3: {
                // Members are reloaded first; the background TeamRunnable and checkTeamId follow
                // only when a team id is set.
                this.fragment.loadMembers();
                if (this.fragment.teamId == null) break;
                // Copied into a local so the background task receives the id as it stands now.
                String teamId = this.fragment.teamId;
                TeamFragment.runInBackground(new TeamRunnable(this.fragment, teamId, (byte) 9));
                this.fragment.checkTeamId();
                break;
            }
            case 4: {
                try {
                    TeamMember currentMember = fragment.memberDao.findEntityById(fragment.userId);
                    // Admins get action 11, the delete confirmation dialog; everyone else,
                    // including a user with no membership, gets action 12's warning. Exceptions
                    // are dropped without a message.
                    if (currentMember != null && "\u7ba1\u7406\u5458".equals(currentMember.getRole())) {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 11));
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 12));
                    }
                }
                catch (Exception e) {}
                break;
            }
            case 5: {
                TeamMember currentMember = fragment.memberDao.findEntityById(fragment.userId);
                boolean isAdmin = currentMember != null && "\u7ba1\u7406\u5458".equals(currentMember.getRole());
                String teamId = this.fragment.teamId;
                // The count comes from a CountTask run through DbTransactions on the product
                // store's database and is unboxed to int, so the task must return an Integer.
                int resolvedCount = (Integer) DbTransactions.run((AppDatabase_Impl) this.fragment.productStore.source, true, false, new CountTask(teamId, (byte) 12));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // The admin flag and the count are handed together to the dialog on the UI
                    // thread.
                    activity.runOnUiThread(new ShowDialogRunnable(this.fragment, isAdmin, resolvedCount));
                }
                break;
            }
            case 6: {
                // Skipped while the fragment is not added to an activity.
                if (!this.fragment.isAdded()) break;
                this.fragment.updateStatus(1, null);
                break;
            }
            case 7: {
                SharedPreferences prefs = PreferenceHelper.getPreferences(this.fragment.getContext());
                // A stored user_id that differs from the fragment's value replaces it, so the
                // lookups below use the saved account.
                String prefUserId = prefs.getString("user_id", null);
                if (prefUserId != null && !prefUserId.equals(this.fragment.userId)) {
                    this.fragment.userId = prefUserId;
                }
                TeamMember teamMember = null;
                // Lookup order: first by user and current team, then by user alone, in which case
                // the found membership supplies the team id.
                if (this.fragment.teamId != null && !this.fragment.teamId.isEmpty()) {
                    teamMember = this.fragment.memberDao.findEntityByKeys(this.fragment.userId, this.fragment.teamId);
                }
                if (teamMember == null && (teamMember = this.fragment.memberDao.findEntityById(this.fragment.userId)) != null) {
                    this.fragment.teamId = teamMember.getTeamId();
                }
                if (teamMember != null) {
                    this.fragment.teamId = teamMember.getTeamId();
                    Team currentTeam = this.fragment.teamDao.findById(this.fragment.teamId);
                    String oldTeamId = fragment.teamId;
                    ParseSyncManager syncManager = ParseSyncManager.getInstance(this.fragment.getContext());
                    syncManager.refreshSyncState();
                    // The connection flag is read after refreshSyncState and before the sync
                    // resets below, and it is passed on to ProductTaskRunnable.
                    boolean isConnected = syncManager.connected;
                    SharedPreferences.Editor editor = prefs.edit();
                    // Saves the current team id, the team name (empty when the team row is
                    // missing), the role, the admin flag and the display name.
                    editor.putString("current_team_id", this.fragment.teamId);
                    editor.putString("current_team_name", currentTeam != null ? currentTeam.getName() : "");
                    editor.putString("current_user_role", teamMember.getRole());
                    editor.putBoolean("is_admin", "\u7ba1\u7406\u5458".equals(teamMember.getRole()));
                    editor.putString("user_name", MemberLabels.displayName(fragment.memberDao, teamMember));
                    editor.apply();
                    String teamIdForMigration = this.fragment.teamId;
                    if (!TextUtils.isEmpty(teamIdForMigration)) {
                        // Runs a one-time migration per team: the flag is set only after
                        // migrateUnassignedProducts returns, so a failed run is tried again on the
                        // next pass. Team "t1", for example, uses the key
                        // product_batch_team_migration_v1_t1.
                        String migrationKey = "product_batch_team_migration_v1_" + teamIdForMigration;
                        if (!prefs.getBoolean(migrationKey, false)) {
                            try {
                                fragment.migrateUnassignedProducts(teamIdForMigration);
                                prefs.edit().putBoolean(migrationKey, true).apply();
                            }
                            catch (Exception ignored) {
                            }
                        }
                    }
                    try {
                        // Sync timestamps are cleared and rebound to the new team, then the sync
                        // manager is reset; failures here do not stop the UI update.
                        SyncTimeStore.getInstance(fragment.getContext()).clear();
                        SyncTimeStore.getInstance(fragment.getContext()).setTeamId(fragment.teamId);
                    } catch (Exception ignored) {
                    }
                    try {
                        ParseSyncManager.getInstance(fragment.getContext()).reset();
                        ParseSyncManager.getInstance(fragment.getContext()).reset();
                    } catch (Exception ignored) {
                    }
                    if (fragment.getActivity() != null) {
                        // The membership, connection flag, team row and team id go to
                        // ProductTaskRunnable on the UI thread.
                        fragment.getActivity().runOnUiThread(new ProductTaskRunnable(this.fragment, teamMember, isConnected, currentTeam, oldTeamId));
                    }
                    break;
                }
                // With no local membership but a team id still known, the server's member list is
                // searched for this user.
                if (this.fragment.teamId != null) {
                    // Restore the membership from the server if this user still belongs to the team
                    boolean restored = false;
                    try {
                        List<TeamMember> remoteMembers = ParseManager.getInstance().fetchTeamMembers(this.fragment.teamId);
                        for (TeamMember remoteMember : remoteMembers) {
                            if (!fragment.userId.equals(remoteMember.getUserId())) continue;
                            // The first remote row matching this user is inserted locally;
                            // restoring it reloads members and ends the action without clearing
                            // the team state.
                            this.fragment.memberDao.insertEntity(remoteMember);
                            restored = true;
                            break;
                        }
                    } catch (Exception ignored) {
                    }
                    if (restored) {
                        this.fragment.loadMembers();
                        return;
                    }
                }
                // The user is a member nowhere: the team is dropped from the fragment and
                // preferences, sync state is reset, and action 13 (the no-team layout) is posted.
                // is_admin is written as false rather than removed.
                this.fragment.teamId = null;
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("current_team_id");
                editor.remove("current_team_name");
                editor.remove("current_user_role");
                editor.putBoolean("is_admin", false);
                editor.apply();
                try {
                    SyncTimeStore.getInstance(fragment.getContext()).clear();
                } catch (Exception ignored) {
                }
                try {
                    ParseSyncManager.getInstance(fragment.getContext()).reset();
                } catch (Exception ignored) {
                }
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 13));
                }
                break;
            }
            case 8: {
                try {
                    // Requires membership in the fragment's current team; without it, or without a
                    // context, nothing happens. The team row passed to TaskRunner2 may be null.
                    TeamMember currentMember = fragment.memberDao.findEntityByKeys(fragment.userId, fragment.teamId);
                    if (currentMember == null) break;
                    if (fragment.getActivity() != null) {
                        Team currentTeam = fragment.teamDao.findById(fragment.teamId);
                        Context context = fragment.getContext();
                        if (context == null) break;
                        fragment.getActivity().runOnUiThread(new TaskRunner2(this.fragment, context, currentTeam, currentMember, (byte) 18));
                    }
                }
                catch (Exception e) {
                    if (fragment.getActivity() != null) {
                        // Failures go to ShowErrorTask with code 10.
                        fragment.getActivity().runOnUiThread(new ShowErrorTask(this.fragment, e, (byte) 10));
                    }
                }
                break;
            }
            case 9: {
                TeamMember currentMember = this.fragment.memberDao.findEntityById(this.fragment.userId);
                // With no local membership, action 16 is posted, which shows an offline message
                // and reloads members.
                if (currentMember == null) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 16));
                    }
                    return;
                }
                String teamId = currentMember.getTeamId();
                List<TeamMember> allMembers = (List<TeamMember>) this.fragment.memberDao.loadAllByTeam(teamId);
                // The only remaining admin cannot leave the team
                if (allMembers.size() == 1 && allMembers.get(0).getUserId().equals(fragment.userId) && currentMember.getRole().equals("\u7ba1\u7406\u5458")) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 17));
                    }
                    return;
                }
                try {
                    // The server function leaveTeam receives teamId, userId and deviceId. If it
                    // throws, action 18 is posted, but the local cleanup below still runs.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("teamId", teamId);
                    params.put("userId", fragment.userId);
                    String deviceId = ParseManager.getInstance().getDeviceId();
                    params.put("deviceId", deviceId);
                    ParseCloud.callFunction("leaveTeam", params);
                }
                catch (Exception e) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 18));
                    }
                }
                // Each cleanup step has its own try block, so one failure does not skip the rest.
                // The steps run in order: sync state, Parse logout, the CountTask 11 transaction,
                // the offline queue tasks, then the team's last_sync_version_ entry in
                // kafka_sync_state.
                try {
                    SyncTimeStore.getInstance(fragment.getContext()).clear();
                    ParseSyncManager.getInstance(fragment.getContext()).reset();
                }
                catch (Exception ignored) {}
                try {
                    ParseUser.logOut();
                }
                catch (Exception ignored) {
                }
                try {
                    DbTransactions.run((AppDatabase_Impl) this.fragment.productStore.source, false, true, new CountTask(teamId, (byte) 11));
                }
                catch (Exception ignored) {
                }
                try {
                    OfflineOperationQueue queue = OfflineOperationQueue.getInstance(fragment.getContext());
                    // The team-specific offline task is queued only for a non-blank team id; the
                    // manager task is always submitted.
                    if (teamId != null && !teamId.trim().isEmpty()) {
                        queue.queueExecutor.execute(new OfflineOperationTask2(queue, teamId, (byte) 2));
                    }
                    OfflineOperationManager manager = OfflineOperationManager.getInstance(fragment.getContext());
                    manager.executor.execute(new OfflineOperationTask(manager, (byte) 3));
                }
                catch (Exception ignored) {
                }
                try {
                    Context context = fragment.getContext();
                    context.getApplicationContext();
                    SharedPreferences syncPrefs = context.getSharedPreferences("kafka_sync_state", 0);
                    AppDatabase.getInstance(context).productDao();
                    Executors.newSingleThreadExecutor();
                    syncPrefs.edit().remove("last_sync_version_" + teamId).apply();
                }
                catch (Exception ignored) {
                }
                // The local membership and the team id are removed last, then the same keys are
                // cleared from the helper preferences and from the package's default preferences
                // file.
                this.fragment.memberDao.deleteEntity(currentMember);
                this.fragment.teamId = null;
                PreferenceHelper.getPreferences(this.fragment.getContext()).edit().remove("current_team_id").remove("current_team_name").remove("current_user_role").remove("is_admin").remove("user_name").apply();
                Context context = fragment.getContext();
                if (context != null) {
                    SharedPreferences regularPrefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                    regularPrefs.edit().remove("current_team_id").remove("user_name").apply();
                }
                if (fragment.getActivity() == null) return;
                // Action 19 falls to the default branch, which reloads the member list.
                fragment.getActivity().runOnUiThread(new TeamActionRunnable(this.fragment, (byte) 19));
                break;
            }
            case 10: {
                this.fragment.showMessage(this.fragment.getString(R.string.tip_dissolve_no_team));
                break;
            }
            case 11: {
                // No dialog is built for a fragment that has no activity or is not added.
                if (fragment.getActivity() == null || !fragment.isAdded()) break;
                AlertBuilder builder = new AlertBuilder(fragment.getContext());
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_confirm_delete, null);
                builder.setView(dialogView);
                // The buttons are found in the inflated layout, which the dialog shows through
                // setView.
                Button btnDelete = dialogView.findViewById(R.id.btn_confirm);
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                AlertDialog2 dialog = builder.create();
                dialog.show();
                btnCancel.setOnClickListener(new ClickActionListener2(dialog, (byte) 18));
                btnDelete.setOnClickListener(new TeamDialogClickListener(this.fragment, dialog, (byte) 0));
                break;
            }
            case 12: {
                this.fragment.toastManager.show(this.fragment.getContext(), 0, "⚠️ " + this.fragment.getString(R.string.tip_only_admin_can_add));
                break;
            }
            case 13: {
                // 0 is View.VISIBLE and 8 is View.GONE: these calls switch the screen to the
                // no-team layout, and the last call sets an idle status.
                fragment.passwordStatusText.setVisibility(0);
                fragment.layoutOptions.setVisibility(8);
                fragment.btnEditTeam.setVisibility(0);
                fragment.btnEditAdmin.setVisibility(0);
                fragment.btnScan.setVisibility(0);
                fragment.btnHidden.setVisibility(8);
                fragment.btnExtraA.setVisibility(8);
                fragment.btnExtraB.setVisibility(8);
                fragment.btnShare.setVisibility(8);
                fragment.btnSubmit.setVisibility(8);
                fragment.btnRefresh.setVisibility(8);
                fragment.btnStatus.setVisibility(0);
                fragment.updateStatus(1, fragment.getString(R.string.team_lbl_idle));

                // The dissolve button goes into the grandparent of btnEditTeam; scanning its
                // direct children for dynamic_btn_delete_team means repeated runs add only one
                // button.
                ViewGroup llActions = (ViewGroup) fragment.btnEditTeam.getParent().getParent();
                boolean existsShare = false;
                for (int i = 0; i < llActions.getChildCount(); ++i) {
                    if (llActions.getChildAt(i).getId() != R.id.dynamic_btn_delete_team) continue;
                    existsShare = true;
                    break;
                }
                if (!existsShare) {
                    Button btnShare = new Button(fragment.getContext());
                    btnShare.setId(R.id.dynamic_btn_delete_team);
                    btnShare.setText(fragment.getString(R.string.team_title_dissolve));
                    // Height is 56 dp and the top margin 24 dp, converted to pixels: at a density
                    // of 3.0 that is 168 px and 72 px. A width of -1 is MATCH_PARENT.
                    float density = fragment.getResources().getDisplayMetrics().density;
                    btnShare.setBackgroundTintList(ColorStateList.valueOf(fragment.getContext().getColor(R.color.action_dissolve_red)));
                    btnShare.setTextColor(fragment.getContext().getColor(R.color.white));
                    LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(-1, (int)((float)56 * density));
                    rp.setMargins(0, (int)((float)24 * density), 0, 0);
                    btnShare.setLayoutParams(rp);
                    btnShare.setOnClickListener(new TeamMenuClickListener(fragment, (byte) 0));
                    llActions.addView(btnShare);
                }
                break;
            }
            case 14: {
                try {
                    // Any exception from dismiss is swallowed.
                    fragment.progressDialog.dismiss();
                }
                catch (Exception exception) {}
                break;
            }
            case 15: {
                ToastUtil.show(this.fragment.getContext(), this.fragment.getString(R.string.tip_team_info_fetch_failed));
                break;
            }
            case 16: {
                this.fragment.showMessage(this.fragment.getString(R.string.tip_team_members_empty_offline));
                this.fragment.loadMembers();
                break;
            }
            case 17: {
                this.fragment.showMessage(this.fragment.getString(R.string.tip_cannot_leave_team));
                break;
            }
            case 18: {
                this.fragment.showMessage(this.fragment.getString(R.string.tip_leave_no_team));
                break;
            }
            default: {
                // Reached by action 19 and by any id without its own case.
                this.fragment.loadMembers();
                break;
            }
        }
    }
}
