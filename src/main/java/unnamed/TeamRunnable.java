/*
 * Runnable bound to a TeamFragment and a string, with a byte action that selects the work. Cases
 * 0, 3, 4, 5, 7 and 8 update the fragment directly. Cases 1 and 6 redeem QR text through
 * ParseManager, and case 2 formats a message; all three hand their results to further runnables on
 * the UI thread. The default case syncs team members: it first shows the local list, then fetches
 * the server list, reconciles the current user's identity, upserts and prunes local rows, and
 * shows the refreshed list. Results are posted through getActivity().runOnUiThread and are dropped
 * if the fragment has no activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.provider.Settings;

import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.parse.ParseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TeamRunnable implements Runnable {
    public final byte action;
    public final TeamFragment fragment;
    public final String value;

    public TeamRunnable(TeamFragment homeFragment, String str, byte b) {
        this.action = b;
        this.fragment = homeFragment;
        this.value = str;
    }

    /**
     * The extra argument is ignored, and the action is fixed at 5.
     */
    public TeamRunnable(TeamFragment homeFragment, String str, String extra) {
        this.action = (byte) 5;
        this.fragment = homeFragment;
        this.value = str;
    }

    @Override
    public final void run() {
        String message;
        byte b = this.action;
        String text = this.value;
        TeamFragment homeFragment = this.fragment;
        switch (b) {
            case 0:
                homeFragment.tvAdminName.setText(text);
                // When text equals the compared value, all four action buttons become visible (0);
                // otherwise they are gone (8). btnHidden is gone in every case.
                boolean equals = "".equals(text);
                homeFragment.btnHidden.setVisibility(8);
                int i = equals ? 0 : 8;
                homeFragment.btnAddMember.setVisibility(i);
                homeFragment.btnExtraA.setVisibility(i);
                homeFragment.btnExtraB.setVisibility(i);
                homeFragment.btnShare.setVisibility(i);
                return;
            case 1:
                try {
                    HashMap redeemTeamInviteQr = ParseManager.getInstance().redeemTeamInviteQr(text);
                    // Success requires the "success" entry to be exactly Boolean.TRUE. A null map
                    // or any other value takes the failure path.
                    if (redeemTeamInviteQr == null || !Boolean.TRUE.equals(redeemTeamInviteQr.get("success"))) {
                        if (redeemTeamInviteQr == null || !redeemTeamInviteQr.containsKey("message")) {
                            message = homeFragment.getString(2131888462);
                        } else {
                            // The server message is preferred over the string resource. A null
                            // message value becomes the text "null".
                            message = String.valueOf(redeemTeamInviteQr.get("message"));
                        }
                        if (homeFragment.getActivity() != null) {
                            // Failure goes to action 8, which dismisses progress, clears
                            // teamNameCache and shows the formatted message.
                            homeFragment.getActivity().runOnUiThread(new TeamRunnable(homeFragment, message, (byte) 8));
                            return;
                        }
                        return;
                    }
                    // A value that is not a String throws ClassCastException here and is reported
                    // through the catch below.
                    String inviteCode = (String) redeemTeamInviteQr.get("inviteCode");
                    String teamName = (String) redeemTeamInviteQr.get("teamName");
                    String inviteQrToken = (String) redeemTeamInviteQr.get("inviteQrToken");
                    if (homeFragment.getActivity() != null) {
                        homeFragment.getActivity().runOnUiThread(new TeamInviteRunnable(homeFragment, inviteCode, inviteQrToken, text, teamName, (byte) 2));
                    }
                    return;
                } catch (Exception e) {
                    if (homeFragment.getActivity() != null) {
                        homeFragment.getActivity().runOnUiThread(new ErrorRunnable(homeFragment, e, (byte) 9));
                        return;
                    }
                    return;
                }
            case 2:
                homeFragment.dismissProgress();
                String formatted = homeFragment.getString(2131888270, text);
                if (homeFragment.getActivity() != null) {
                    // The formatted text is shown by a second posted runnable with action 4
                    // instead of being shown directly.
                    homeFragment.getActivity().runOnUiThread(new TeamRunnable(homeFragment, formatted, (byte) 4));
                    return;
                }
                return;
            case 3:
                homeFragment.dismissProgress();
                homeFragment.showMessage(text);
                // The member list reloads only after the message is shown.
                homeFragment.loadMembers();
                return;
            case 4:
                homeFragment.showMessage(text);
                return;
            case 5:
                homeFragment.dismissProgress();
                // Null text shows no message, but the status refresh is still scheduled. Text
                // containing either compared marker gets a fixed message, and any other text is
                // embedded in a formatted one.
                if (text != null) {
                    if (!text.contains("") && !text.contains("")) {
                        homeFragment.showMessage(homeFragment.getString(2131888318, text));
                    } else {
                        homeFragment.showMessage(homeFragment.getString(2131888423));
                    }
                }
                homeFragment.scheduleTeamStatusRefresh();
                return;
            case 6:
                try {
                    HashMap redeemMemberIdentityQr = ParseManager.getInstance().redeemMemberIdentityQr(text);
                    // Uses the same success rule as case 1. Failure posts action 7, which clears
                    // inviteCodeCache instead.
                    if (redeemMemberIdentityQr == null || !Boolean.TRUE.equals(redeemMemberIdentityQr.get("success"))) {
                        if (redeemMemberIdentityQr == null || !redeemMemberIdentityQr.containsKey("message")) {
                            message = homeFragment.getString(2131888414);
                        } else {
                            message = String.valueOf(redeemMemberIdentityQr.get("message"));
                        }
                        if (homeFragment.getActivity() != null) {
                            homeFragment.getActivity().runOnUiThread(new TeamRunnable(homeFragment, message, (byte) 7));
                            return;
                        }
                        return;
                    }
                    String inviteCode = (String) redeemMemberIdentityQr.get("inviteCode");
                    String teamName = (String) redeemMemberIdentityQr.get("teamName");
                    String memberName = (String) redeemMemberIdentityQr.get("memberName");
                    String displayName = (String) redeemMemberIdentityQr.get("displayName");
                    String memberIdentityToken = (String) redeemMemberIdentityQr.get("memberIdentityToken");
                    if (homeFragment.getActivity() != null) {
                        // All five server values and the original QR text go to BatchSyncTask with
                        // code 4.
                        homeFragment.getActivity().runOnUiThread(new BatchSyncTask(homeFragment, inviteCode, memberName, memberIdentityToken, text, displayName, teamName, (byte) 4));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (homeFragment.getActivity() != null) {
                        // Errors here go to ErrorRunnable with code 8, not the 9 used by case 1.
                        homeFragment.getActivity().runOnUiThread(new ErrorRunnable(homeFragment, e, (byte) 8));
                        return;
                    }
                    return;
                }
            case 7:
                homeFragment.dismissProgress();
                homeFragment.inviteCodeCache = null;
                homeFragment.showMessage(homeFragment.getString(2131888410, text));
                return;
            case 8:
                homeFragment.dismissProgress();
                homeFragment.teamNameCache = null;
                homeFragment.showMessage(homeFragment.getString(2131888463, text));
                return;
            default:
                try {
                    List localMembers = homeFragment.memberDao.loadAllByTeam(text);
                    ArrayList summaries = new ArrayList();
                    Iterator localIt = localMembers.iterator();
                    while (localIt.hasNext()) {
                        TeamMember member = (TeamMember) localIt.next();
                        // Cached rows are shown first, with names made unique within the local
                        // list, before any server call is made.
                        summaries.add(new MemberSummary(MemberNames.uniqueDisplayName(member, localMembers), member.getRole(), member.isOnline()));
                    }
                    if (homeFragment.getActivity() != null) {
                        homeFragment.getActivity().runOnUiThread(new MembersRunnable(homeFragment, summaries, (byte) 0));
                    }
                    ArrayList teamMembers = ParseManager.getInstance().getTeamMembers(text);
                    // An empty server list ends the sync without touching the local database.
                    if (!teamMembers.isEmpty()) {
                        String currentUserId = homeFragment.userId;
                        boolean found = false;
                        Iterator remoteIt = teamMembers.iterator();
                        // Searches the server list for the stored userId, skipping members with a
                        // null id.
                        while (true) {
                            if (remoteIt.hasNext()) {
                                TeamMember remoteMember = (TeamMember) remoteIt.next();
                                if (remoteMember.getUserId() != null && remoteMember.getUserId().equals(currentUserId)) {
                                    found = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!found) {
                            // match the local user to exactly one server member with the same name and role
                            TeamMember localUser = null;
                            TeamMember match = null;
                            boolean matched = false;
                            try {
                                localUser = homeFragment.memberDao.findEntityById(currentUserId);
                                if (localUser != null) {
                                    String name = localUser.getName();
                                    String role = localUser.getRole();
                                    Settings.Secure.getString(homeFragment.requireContext().getContentResolver(), "android_id");
                                    long closestDiff = Long.MAX_VALUE;
                                    int matchCount = 0;
                                    // Among members with the same name and role, the one whose
                                    // lastActive is closest to the local row's is kept as the
                                    // candidate.
                                    for (TeamMember candidate : (ArrayList<TeamMember>) teamMembers) {
                                        if (name.equals(candidate.getName()) && role.equals(candidate.getRole())) {
                                            matchCount++;
                                            long abs = Math.abs(candidate.getLastActive() - localUser.getLastActive());
                                            if (abs < closestDiff) {
                                                match = candidate;
                                                closestDiff = abs;
                                            }
                                        }
                                    }
                                    // Adoption requires exactly one candidate. With two matches,
                                    // for example at distances 5 and 10, match is set but
                                    // matchCount is 2, so nothing is adopted.
                                    matched = matchCount == 1 && match != null;
                                }
                            } catch (Exception unused) {
                            }
                            if (matched) {
                                try {
                                    // Runs only when the ids differ. It stores the server id,
                                    // unique name, role and admin flag in preferences, deletes the
                                    // old local row and posts action 0 with the new role. With
                                    // equal ids nothing is written.
                                    if (!currentUserId.equals(match.getUserId())) {
                                        homeFragment.userId = match.getUserId();
                                        SharedPreferences.Editor edit = PreferenceHelper.getPreferences(homeFragment.requireContext()).edit();
                                        edit.putString("user_id", homeFragment.userId);
                                        edit.putString("user_name", MemberNames.uniqueDisplayName(match, teamMembers));
                                        edit.putString("current_user_role", match.getRole());
                                        edit.putBoolean("is_admin", "".equals(match.getRole()));
                                        edit.apply();
                                        localUser.setUserId(match.getUserId());
                                        localUser.setRole(match.getRole());
                                        // The old row is deleted rather than updated, and the
                                        // upsert loop below inserts the server copy under the new
                                        // id.
                                        homeFragment.memberDao.deleteEntity(localUser);
                                        if (homeFragment.getActivity() != null) {
                                            homeFragment.getActivity().runOnUiThread(new TeamRunnable(homeFragment, match.getRole(), (byte) 0));
                                        }
                                    }
                                } catch (Exception unused) {
                                }
                                // The user counts as found after a unique match, even if the
                                // writes above failed.
                                found = true;
                            }
                        }
                        if (!found) {
                            // With no identity, NoUserRunnable is posted and the local rows are
                            // left unchanged.
                            if (homeFragment.getActivity() != null) {
                                homeFragment.getActivity().runOnUiThread(new NoUserRunnable(homeFragment, (byte) 0));
                                return;
                            }
                            return;
                        }
                        Iterator syncIt = teamMembers.iterator();
                        while (syncIt.hasNext()) {
                            TeamMember remote = (TeamMember) syncIt.next();
                            // Rows are looked up by userId and teamId. A missing row is inserted,
                            // and an existing one takes the server's name, role, online flag and
                            // lastActive.
                            TeamMember existing = homeFragment.memberDao.findEntityByKeys(remote.getUserId(), remote.getTeamId());
                            if (existing == null) {
                                homeFragment.memberDao.insertEntity(remote);
                            } else {
                                existing.setName(remote.getName());
                                existing.setRole(remote.getRole());
                                existing.setOnline(remote.isOnline());
                                existing.setLastActive(remote.getLastActive());
                                homeFragment.memberDao.update(existing);
                            }
                        }
                        HashSet remoteIds = new HashSet();
                        Iterator idIt = teamMembers.iterator();
                        while (idIt.hasNext()) {
                            TeamMember remote = (TeamMember) idIt.next();
                            // Server members with a null id are left out of the keep set.
                            if (remote.getUserId() != null) {
                                remoteIds.add(remote.getUserId());
                            }
                        }
                        // After the upsert, any local row of this team whose non-null id is not on
                        // the server is deleted. Rows with a null id are kept.
                        Iterator staleIt = homeFragment.memberDao.loadAllByTeam(text).iterator();
                        while (staleIt.hasNext()) {
                            TeamMember stale = (TeamMember) staleIt.next();
                            if (stale.getUserId() != null && !remoteIds.contains(stale.getUserId())) {
                                homeFragment.memberDao.deleteEntity(stale);
                            }
                        }
                        List updatedMembers = homeFragment.memberDao.loadAllByTeam(text);
                        ArrayList updatedSummaries = new ArrayList();
                        Iterator updatedIt = updatedMembers.iterator();
                        while (updatedIt.hasNext()) {
                            TeamMember updated = (TeamMember) updatedIt.next();
                            // Unlike the first pass, these summaries use raw names without making
                            // them unique.
                            updatedSummaries.add(new MemberSummary(updated.getName(), updated.getRole(), updated.isOnline()));
                        }
                        if (homeFragment.getActivity() != null) {
                            homeFragment.getActivity().runOnUiThread(new MembersRunnable(homeFragment, updatedSummaries, (byte) 1));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
