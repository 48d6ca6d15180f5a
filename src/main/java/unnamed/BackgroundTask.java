/*
 * Carries out one of four background jobs picked by the kind byte, using five untyped slots whose
 * meaning depends on that kind. Kind 0 calls a named Parse Cloud function once a session exists.
 * Kind 1 hands five values to an entry merger. Kind 2 sends one JSON line to a LAN peer and closes
 * the socket. Every other kind joins a team and then aligns the local database, preferences and
 * sync with the result. The job blocks on network, database and latch waits and reaches the UI
 * only through runOnUiThread or the ApiClient main handler, so it must run on a worker thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.LanSyncActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.parse.SessionManager;

import com.parse.ParseCloud;
import com.parse.ParseException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// Runs one of several background jobs, selected by kind
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0 cloud call, 1 merge, 2 LAN reply, and any other value the team
     * join.
     */
    public final byte kind;
    public final Object owner;
    /**
     * The five slots are cast back in run to types fixed by kind, so a slot filled with the wrong
     * type fails with ClassCastException only when run executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 2 slot layout: peer name in first, writer in second, JSON payload in third, completion
     * flag in fourth and socket in fifth.
     */
    public BackgroundTask(LanSyncActivity activity, BufferedWriter writer, JSONObject payload, String peerName, AtomicBoolean done, Socket socket) {
        this.kind = (byte) 2;
        this.owner = activity;
        this.second = writer;
        this.third = payload;
        this.first = peerName;
        this.fourth = done;
        this.fifth = socket;
    }

    /**
     * General form used for kind 1 and the team-join kinds; callers must put values in the order
     * run casts them, for example inviteCode, password, member name, join option and join extra
     * for a team join.
     */
    public BackgroundTask(Object owner, Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 0 slot layout: account in first, credential in second, function name in third, listener
     * in fourth and parameter map in fifth, so the slots do not follow the parameter order.
     */
    public BackgroundTask(Context context, String account, String credential, ActionListener actionListener, String functionName, HashMap params) {
        this.kind = (byte) 0;
        this.owner = context;
        this.first = account;
        this.second = credential;
        this.fourth = actionListener;
        this.third = functionName;
        this.fifth = params;
    }

    /**
     * Returns nothing; each branch reports its outcome through the listener, activity or fragment
     * it was given.
     */
    @Override
    public final void run() {
        SecureRandom secureRandom;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                String account = (String) this.first;
                String credential = (String) this.second;
                ActionListener actionListener = (ActionListener) this.fourth;
                String functionName = (String) this.third;
                HashMap params = (HashMap) this.fifth;
                SessionManager sessionManager = SessionManager.getInstance(context);
                try {
                    // When no session can be set up, the cloud function is never called and the
                    // listener gets the not-logged-in message.
                    if (!sessionManager.ensureSession(account, credential)) {
                        ApiClient.notifyError(actionListener, context.getString(R.string.sync_not_logged_in));
                        break;
                    } else {
                        Object response = null;
                        try {
                            response = ParseCloud.callFunction(functionName, params);
                        } catch (ParseException sessionError) {
                            // Only a session error earns a retry: the cached session is dropped,
                            // rebuilt with the same account and credential, and the call is made
                            // exactly once more.
                            if (SessionManager.isSessionError(sessionError)) {
                                sessionManager.invalidateSession();
                                if (sessionManager.ensureSession(account, credential)) {
                                    response = ParseCloud.callFunction(functionName, params);
                                } else {
                                    // A ParseException thrown here or by the retried call
                                    // propagates to the outer ParseException handler below, so the
                                    // listener sees the retry's error, not the first one.
                                    throw sessionError;
                                }
                            } else {
                                throw sessionError;
                            }
                        }
                        Map resultMap = response instanceof Map ? (Map) response : new HashMap();
                        // Results that are not maps are wrapped under "result"
                        if (!(response instanceof Map)) {
                            resultMap.put("result", response);
                        }
                        // The listener always receives a Map: a Map result goes through as is,
                        // while any other value, null included, sits under the "result" key, so a
                        // plain string "ok" arrives as {result=ok}.
                        ApiClient.mainHandler.post(new TaskRunnable2(actionListener, resultMap, (byte) 21));
                        break;
                    }
                } catch (ParseException parseError) {
                    // Any ParseException ends up here, whether from session setup, the first call
                    // or the retry.
                    Log.w("DateBarcodeCloudHelper", "Cloud call failed: " + functionName + " code=" + parseError.getCode());
                    String errorMessage = parseError.getMessage() == null ? "" : parseError.getMessage().trim();
                    // Code 100 always gets the short not-connected text; code 209 keeps the server
                    // text unless it is blank; any other code keeps its trimmed text and falls
                    // back to the generic message only when that text is empty.
                    if (parseError.getCode() == 100) {
                        errorMessage = context.getString(R.string.account_error_not_connected_short);
                    } else if (parseError.getCode() == 209) {
                        if (errorMessage.isEmpty()) {
                            errorMessage = context.getString(R.string.sync_not_logged_in);
                        }
                    } else if (errorMessage.isEmpty()) {
                        errorMessage = context.getString(R.string.sync_error_without_message);
                    }
                    ApiClient.notifyError(actionListener, errorMessage);
                    break;
                } catch (Exception error) {
                    // For any other exception the trimmed message is used, and the generic text
                    // replaces a null or blank one.
                    Log.w("DateBarcodeCloudHelper", "Cloud call exception: " + functionName, error);
                    String message = error.getMessage();
                    ApiClient.notifyError(actionListener, message != null && !message.trim().isEmpty() ? message.trim() : context.getString(R.string.sync_error_without_message));
                    break;
                }
            // Runs the merge synchronously on this thread and returns nothing.
            case 1:
                ((EntryMerger) this.owner).mergeEntry((SyncKey) this.first, (SyncKey) this.second, (Recorder) this.third, (Recorder) this.fourth, (Map.Entry) this.fifth);
                return;
            case 2:
                final LanSyncActivity lanSyncActivity = (LanSyncActivity) this.owner;
                final BufferedWriter writer = (BufferedWriter) this.second;
                final JSONObject payload = (JSONObject) this.third;
                final String peerName = (String) this.first;
                final AtomicBoolean done = (AtomicBoolean) this.fourth;
                final Socket socket = (Socket) this.fifth;
                secureRandom = LanSyncActivity.secureRandom;
                try {
                    try {
                        // The payload is written as a single line ended by newLine and flushed at
                        // once, so the peer can read it as one line-delimited message.
                        writer.write(payload.toString());
                        writer.newLine();
                        writer.flush();
                        // The UI is told that the reply reached peerName only after the flush
                        // succeeded; a failed write skips this step.
                        lanSyncActivity.runOnUiThread(new LanSyncTask2(lanSyncActivity, peerName, (byte) 0));
                        // done is set on every path, success, Exception or other Throwable, so a
                        // thread watching the flag is never left waiting.
                        done.set(true);
                        if (socket == null) {
                            return;
                        }
                        if (socket.isClosed()) {
                            return;
                        }
                    } catch (Exception error) {
                        // A failed send is only logged; the socket is still closed below when it
                        // is open.
                        Log.w("LanSyncActivity", "发送拒绝响应失败", error);
                        done.set(true);
                        if (socket == null) {
                            return;
                        }
                        if (socket.isClosed()) {
                            return;
                        }
                    }
                    // Reached only when the socket is non-null and still open; a failure to close
                    // is logged and swallowed.
                    try {
                        socket.close();
                        return;
                    } catch (IOException closeError) {
                        Log.w("LanSyncActivity", "", closeError);
                        return;
                    }
                } catch (Throwable throwable) {
                    // Reached only by throwables the inner handler lets through, such as Errors,
                    // or by an unchecked failure while closing; cleanup runs before the throwable
                    // is rethrown.
                    done.set(true);
                    if (socket != null) {
                        try {
                            if (!socket.isClosed()) {
                                socket.close();
                            }
                        } catch (IOException closeError) {
                            Log.w("LanSyncActivity", "", closeError);
                        }
                    }
                    throw throwable;
                }
            // Team join: server join, local team and member reconciliation, optional personal-data
            // migration, member registration, product migration and a first sync, with the
            // fragment's UI updated at each stage through ActionRunnable codes.
            default:
                final TeamFragment teamFragment = (TeamFragment) this.owner;
                final String inviteCode = (String) this.first;
                final String password = (String) this.second;
                String memberName = (String) this.third;
                final String joinOption = (String) this.fourth;
                final String joinExtra = (String) this.fifth;
                try {
                    if (teamFragment.getActivity() != null) {
                        teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 1));
                    }
                    // Captured before the join so the old identity's membership can be cleaned up
                    // once the server hands back a new user id.
                    String previousUserId = teamFragment.userId;
                    ParseManager.JoinTeamResult joinResult = ParseManager.getInstance().joinTeam(inviteCode, password, memberName, joinOption, joinExtra);
                    // On a failed join nothing local is changed; the UI gets the message and
                    // whether approval is pending. If the fragment has no activity, the result is
                    // dropped.
                    if (!joinResult.success) {
                        String failureMessage = joinResult.message;
                        boolean pendingApproval = joinResult.pendingApproval;
                        if (teamFragment.getActivity() != null) {
                            teamFragment.getActivity().runOnUiThread(new AppUpdateTask(teamFragment, pendingApproval, failureMessage, (byte) 4));
                            return;
                        }
                        return;
                    }
                    String teamId = joinResult.teamId;
                    String userId = joinResult.userId;
                    String teamName = joinResult.teamName;
                    String resultMemberName = joinResult.memberName;
                    String displayName = joinResult.displayName;
                    // All three of team id, user id and team name must be non-blank; otherwise
                    // only UI code 4 is posted and no local state changes.
                    if (teamId != null && !teamId.trim().isEmpty() && userId != null && !userId.trim().isEmpty() && teamName != null && !teamName.trim().isEmpty()) {
                        // A non-blank member name from the server, trimmed, overrides the name the
                        // user typed.
                        if (resultMemberName != null && !resultMemberName.trim().isEmpty()) {
                            memberName = resultMemberName.trim();
                        }
                        Team team = teamFragment.teamDao.findById(teamId);
                        // Looks up a local team through a read transaction keyed by the invite
                        // code, so an older team row holding the same code can be found.
                        Team inviteTeam = (Team) DbTransactions.runInTransaction(teamFragment.teamDao.database, true, false, new DatabaseQuery2(inviteCode, (byte) 6));
                        if (team != null) {
                            team.setName(teamName);
                            team.setInviteCode(inviteCode);
                            // An existing team keeps its stored password when an empty one is
                            // supplied; a new team takes whatever was given and gets the current
                            // time as its creation time.
                            if (!TextUtils.isEmpty(password)) {
                                team.setPassword(password);
                            }
                        } else {
                            team = new Team(teamId, teamName, inviteCode, password);
                            team.setCreatedAt(System.currentTimeMillis());
                        }
                        // A different team that holds the same invite code is removed along with
                        // all its members, so only the joined team stays tied to that code.
                        if (inviteTeam != null && !teamId.equals(inviteTeam.getId())) {
                            teamFragment.memberDao.deleteByTeamId(inviteTeam.getId());
                            teamFragment.teamDao.delete(inviteTeam);
                        }
                        // The new user id goes into both the fragment field and the "user_id"
                        // preference before the team is saved.
                        teamFragment.userId = userId;
                        SharedPreferences preferences = PreferenceHelper.getSharedPreferences(teamFragment.getContext());
                        preferences.edit().putString("user_id", teamFragment.userId).apply();
                        try {
                            TeamDao teamDao = teamFragment.teamDao;
                            // Saving the team is done in a write transaction, and any exception is
                            // ignored, so the join flow goes on even if the upsert fails.
                            DbTransactions.runInTransaction(teamDao.database, false, true, new ConnectionAction(teamDao, team, (byte) 2));
                        } catch (Exception ignored) {
                        }
                        if (joinResult.needsMigration) {
                            // The pending-migration keys are written before migrating and removed
                            // only after migratePersonalProducts returns, so a failed or
                            // interrupted migration leaves them in place.
                            preferences.edit().putString("personal_cloud_migration_pending_team", teamId).putString("personal_cloud_migration_pending_user", userId).apply();
                            if (teamFragment.getActivity() != null) {
                                teamFragment.getActivity().runOnUiThread(new ActionRunner(teamFragment, joinResult, (byte) 21));
                            }
                            try {
                                ParseManager.getInstance().migratePersonalProducts(teamId, userId);
                                preferences.edit().remove("personal_cloud_migration_pending_team").remove("personal_cloud_migration_pending_user").apply();
                            } catch (Exception migrationError) {
                                Log.w("TeamFragment", "个人云端记录迁移未完成，将自动重试", migrationError);
                            }
                        }
                        String id = team.getId();
                        // Cleanup runs only when a previous, different user id existed: a member
                        // row for it in another team takes that whole team and its members with
                        // it, while one in this team is simply deleted.
                        if (previousUserId != null && !previousUserId.equals(teamFragment.userId)) {
                            TeamMember previousMember = teamFragment.memberDao.findByUserId(previousUserId);
                            if (previousMember != null) {
                                if (!id.equals(previousMember.getTeamId())) {
                                    Team previousTeam = teamFragment.teamDao.findById(previousMember.getTeamId());
                                    if (previousTeam != null) {
                                        teamFragment.teamDao.delete(previousTeam);
                                    }
                                    teamFragment.memberDao.deleteByTeamId(previousMember.getTeamId());
                                } else {
                                    teamFragment.memberDao.delete(previousMember);
                                }
                            }
                        }
                        // An already registered member is refreshed and marked online, then
                        // control reaches the final return, so the registration, product migration
                        // and sync steps below run only for a new member.
                        TeamMember member = teamFragment.memberDao.findByUserAndTeam(teamFragment.userId, id);
                        if (member != null) {
                            member.setName(memberName);
                            member.setOnline(true);
                            member.setLastActive(System.currentTimeMillis());
                            teamFragment.memberDao.update(member);
                            teamFragment.teamId = id;
                            if (teamFragment.getActivity() != null) {
                                teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 5));
                            }
                        } else {
                            TeamMember currentMember = teamFragment.memberDao.findByUserId(teamFragment.userId);
                            // Before a new member is added, this user's membership in any other
                            // team is removed together with that team and all of its members.
                            if (currentMember != null && !id.equals(currentMember.getTeamId())) {
                                teamFragment.memberDao.delete(currentMember);
                                if (currentMember.getTeamId() != null) {
                                    Team staleTeam = teamFragment.teamDao.findById(currentMember.getTeamId());
                                    if (staleTeam != null) {
                                        teamFragment.teamDao.delete(staleTeam);
                                    }
                                    teamFragment.memberDao.deleteByTeamId(currentMember.getTeamId());
                                }
                            }
                            if (teamFragment.getActivity() != null) {
                                teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 6));
                            }
                            if (teamFragment.getActivity() != null) {
                                teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 7));
                            }
                            String currentUserId = teamFragment.userId;
                            if (currentUserId != null && !currentUserId.trim().isEmpty()) {
                                TeamMember newMember = new TeamMember(currentUserId, id, memberName, "");
                                newMember.setOnline(true);
                                newMember.setLastActive(System.currentTimeMillis());
                                AppDatabase appDatabase = AppDatabase.getInstance(teamFragment.getContext());
                                // The new member is written inside an AppDatabase transaction
                                // together with the previous user id, so the row change and any
                                // handling of the old id commit as one unit.
                                appDatabase.runInTransaction((Runnable) new TransactionRunnable(new TaskRunner2(teamFragment, currentUserId, previousUserId, newMember, (byte) 16), (byte) 17));
                                // The stored user name is the server display name when it is
                                // non-empty, otherwise a name derived from the member table for
                                // this member.
                                String userName = !TextUtils.isEmpty(displayName) ? displayName : MemberNames.displayName(teamFragment.memberDao, newMember);
                                preferences.edit().putString("user_name", userName).apply();
                                teamFragment.teamId = id;
                                try {
                                    Iterator<TeamMember> iterator = ParseManager.getInstance().getTeamMembers(id).iterator();
                                    // Scans the server's member list; the loop stops early only on
                                    // a member matching both user id and name, and running out of
                                    // entries is the sole path that schedules the deferred task.
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            // Only scheduled when the remote team does not list this member yet
                                            FutureTask futureTask = new FutureTask(new PageCallable(newMember, (byte) 3));
                                            // The task is registered with the tracker and started
                                            // after 5 seconds on its scheduler; any exception in
                                            // this check, including a failed member fetch, skips
                                            // the step silently.
                                            TaskTracker tracker = TaskTracker.getInstance();
                                            tracker.track(futureTask);
                                            ((ScheduledExecutorService) tracker.scheduler).schedule(new DeferredTask2(futureTask, (byte) 22), 5L, TimeUnit.SECONDS);
                                            break;
                                        }
                                        TeamMember remoteMember = iterator.next();
                                        if (remoteMember.getUserId().equals(currentUserId) && remoteMember.getName().equals(memberName)) {
                                            break;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                                if (teamFragment.getActivity() != null) {
                                    teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 9));
                                }
                                // Products without a team are moved into the joined team, and a
                                // per-team preference flag records that this migration ran.
                                int mergedCount = teamFragment.migrateUnassignedProducts(id);
                                if (!TextUtils.isEmpty(id) && teamFragment.getContext() != null) {
                                    PreferenceHelper.getSharedPreferences(teamFragment.getContext()).edit().putBoolean("product_batch_team_migration_v1_" + id, true).apply();
                                }
                                // A count is run in a read transaction only when nothing was
                                // merged; its value is discarded.
                                if (mergedCount <= 0) {
                                    ((Integer) DbTransactions.runInTransaction((BaseRoomDatabase) teamFragment.productStore.source, true, false, new CountTask(id, (byte) 16))).intValue();
                                }
                                try {
                                    if (teamFragment.getActivity() != null) {
                                        teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 2));
                                    }
                                    // The thread blocks until the sync callback counts the latch
                                    // down or 60 seconds pass, and a timeout or failure is
                                    // ignored, so UI code 3 is posted either way.
                                    CountDownLatch latch = new CountDownLatch(1);
                                    boolean[] success = {false};
                                    ParseSyncManager.getInstance(teamFragment.getContext()).startSync(new JoinSyncCallback(teamFragment, success, latch), id);
                                    latch.await(60L, TimeUnit.SECONDS);
                                } catch (Exception ignored) {
                                }
                                if (teamFragment.getActivity() != null) {
                                    teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 3));
                                    return;
                                }
                                return;
                            }
                            // Reached when the current user id is null or blank, which skips
                            // member registration and sync and posts UI code 8.
                            if (teamFragment.getActivity() != null) {
                                teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 8));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (teamFragment.getActivity() != null) {
                        teamFragment.getActivity().runOnUiThread(new ActionRunnable(teamFragment, (byte) 4));
                        return;
                    }
                    return;
                } catch (Exception error) {
                    // Any exception after the first UI update goes to the fragment's error
                    // display; it is dropped when the fragment has no activity.
                    if (teamFragment.getActivity() != null) {
                        teamFragment.getActivity().runOnUiThread(new ShowErrorTask(teamFragment, error, (byte) 0));
                        return;
                    }
                    return;
                }
        }
    }
}
