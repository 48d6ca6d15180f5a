/*
 * Runs one of many team-screen actions, chosen by a byte code fixed at construction, so one
 * Runnable class can be posted to the UI thread or handed to a background runner for each step of
 * several team operations. Most codes drive the fragment's progress dialog, loading dialog,
 * message or permission toast with a string resource. Other codes start database writes or queue
 * further background tasks. Codes 14 and 17 look up the user's member record and send follow-up
 * instances of this class (18, 19, 24, 25) or an error task back through the activity's
 * runOnUiThread. Any code not listed falls to the permission toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;

public final class ActionRunnable implements Runnable
{
    /**
     * Selects the branch in run(). It is final, so an instance always performs the same action
     * however often it is posted.
     */
    public final byte id;
    /**
     * Fragment that every branch reads strings, dialogs, the DAO or ids from, or acts on.
     */
    public final TeamFragment viewModel;


    public ActionRunnable(TeamFragment viewModel, byte N)
    {
        this.id = N;
        this.viewModel = viewModel;
    }

    @Override
    public final void run()
    {
        byte idCopy = this.id;
        TeamFragment viewModel = this.viewModel;
        switch (idCopy)
        {
            case 0:
                // Case 0 shows a long toast that replaces any toast still shown, then queues the
                // background task with code 9 whether or not the toast appeared.
                ToastManager toastManager = viewModel.toastManager;
                Context context = viewModel.getContext();
                String string = viewModel.getString(R.string.team_coach_switched_msg);
                // A missing context or blank text skips only the toast; the background task below
                // is still queued.
                if (context != null && string != null && !string.trim().isEmpty())
                {
                    // Off the main thread the toast work is reposted through the manager's handler
                    // as a TaskRunnable5 with code 19, instead of touching Toast here.
                    if (Looper.myLooper() != Looper.getMainLooper())
                    {
                        ((Handler) toastManager.handler).post(new TaskRunnable5(toastManager, context, string, (byte) 19));
                    }
                    else
                    {
                        try
                        {
                            // The previous toast is cancelled first, and a failure while
                            // cancelling is ignored so the new toast still shows.
                            Toast toast = (Toast) toastManager.currentToast;
                            if (toast != null)
                            {
                                try
                                {
                                    toast.cancel();
                                }
                                catch (Exception unused)
                                {
                                }
                            }
                            // Built from the application context with duration 1, the long toast
                            // length. It is stored in the manager so the next call can cancel it;
                            // any exception here is swallowed.
                            Toast makeText = Toast.makeText(context.getApplicationContext(), string, 1);
                            toastManager.currentToast = makeText;
                            makeText.show();
                        }
                        catch (Exception unused2)
                        {
                        }
                    }
                }
                TeamFragment.runInBackground(new TeamActionRunnable(viewModel, (byte) 9));
                return;
            case 1:
                viewModel.showProgressDialog(viewModel.getString(R.string.team_creating_team));
                return;
            case 2:
                viewModel.updateProgressText(viewModel.getString(R.string.team_data_cleared));
                return;
            case 3:
                // Case 3 closes the dialog and schedules a status refresh. When the host is the
                // main activity, it also clears that activity's stored sync time before asking it
                // to refresh the team.
                viewModel.dismissProgressDialog();
                viewModel.scheduleTeamStatusRefresh();
                if (viewModel.getActivity() instanceof MainActivity)
                {
                    MainActivity mainActivity = (MainActivity) viewModel.getActivity();
                    SyncTimeStore syncTimeStore = mainActivity.teamSync;
                    // The sync store may be null; refreshTeam still runs in that case.
                    if (syncTimeStore != null)
                    {
                        syncTimeStore.clear();
                    }
                    mainActivity.refreshTeam();
                    return;
                }
                return;
            case 4:
                viewModel.dismissProgressDialog();
                viewModel.showMessage(viewModel.getString(R.string.team_join_success));
                return;
            case 5:
                viewModel.dismissProgressDialog();
                viewModel.scheduleTeamStatusRefresh();
                return;
            case 6:
                viewModel.updateProgressText(viewModel.getString(R.string.team_joining_team));
                return;
            case 7:
                viewModel.updateProgressText(viewModel.getString(R.string.team_clearing_old_data));
                return;
            case 8:
                viewModel.dismissProgressDialog();
                viewModel.showMessage(viewModel.getString(R.string.team_leave_success));
                return;
            case 9:
                viewModel.updateProgressText(viewModel.getString(R.string.team_leaving_team));
                return;
            case 10:
                // Case 10 passes a raw resource id to getString rather than a named R constant.
                viewModel.showProgressDialog(viewModel.getString(2131888593));
                return;
            case 11:
                // Cases 11 and 12 both run a MemberStatusWriter inside a transaction on the DAO's
                // database, with the current time and the user id. They differ only in the
                // writer's boolean flag.
                ProductSyncer staffSyncer = viewModel.memberDao;
                String teamId = viewModel.userId;
                long currentTime = System.currentTimeMillis();
                DbTransactions.runInTransaction((AppDatabase_Impl) staffSyncer.target, false, true, new MemberStatusWriter(currentTime, teamId, false));
                return;
            case 12:
                ProductSyncer staffSyncer2 = viewModel.memberDao;
                String teamId2 = viewModel.userId;
                long currentTime2 = System.currentTimeMillis();
                DbTransactions.runInTransaction((AppDatabase_Impl) staffSyncer2.target, false, true, new MemberStatusWriter(currentTime2, teamId2, true));
                return;
            case 13:
                // Cases 13, 15 and 16 only queue further work: a ParseSyncTask, or a FragmentTask
                // with variant 0 or 1, each with false and 0L.
                TeamFragment.runInBackground(new ParseSyncTask(viewModel, false, 0L));
                return;
            case 14:
                try {
                    // Case 14: with no member record it posts code 18, the permission toast.
                    // Otherwise it posts code 19, a loading dialog, and starts the sync manager
                    // with a progress adapter for this fragment. Any exception is shown through
                    // ShowErrorTask with code 2.
                    TeamMember member = viewModel.memberDao.findEntityById(viewModel.userId);
                    if (member == null) {
                        // getActivity() is null once the fragment is detached, so posting is
                        // skipped and nothing is shown.
                        if (viewModel.getActivity() != null) {
                            viewModel.getActivity().runOnUiThread(new ActionRunnable(viewModel, (byte) 18));
                        }
                    } else {
                        "".equals(member.getUserId());
                        if (viewModel.getActivity() != null) {
                            viewModel.getActivity().runOnUiThread(new ActionRunnable(viewModel, (byte) 19));
                        }
                        ParseSyncManager syncManager = ParseSyncManager.getInstance(viewModel.getContext());
                        // The sync is keyed by teamId, while the lookup above used userId.
                        String syncTeamId = viewModel.teamId;
                        syncManager.startSync(new SyncProgressAdapter(viewModel), syncTeamId);
                    }
                } catch (Exception e) {
                    if (viewModel.getActivity() != null) {
                        viewModel.getActivity().runOnUiThread(new ShowErrorTask(viewModel, e, (byte) 2));
                    }
                }
                return;
            case 15:
                TeamFragment.runInBackground(new FragmentTask(viewModel, false, 0L, (byte) 0));
                return;
            case 16:
                TeamFragment.runInBackground(new FragmentTask(viewModel, false, 0L, (byte) 1));
                return;
            case 17:
                try {
                    // Case 17 follows case 14 with codes 24 and 25 and error code 4. After the
                    // loading dialog it passes an empty message to a SyncErrorCallback and does
                    // not start a sync.
                    TeamMember pullMember = viewModel.memberDao.findEntityById(viewModel.userId);
                    if (pullMember == null) {
                        if (viewModel.getActivity() != null) {
                            viewModel.getActivity().runOnUiThread(new ActionRunnable(viewModel, (byte) 24));
                        }
                    } else {
                        MemberNames.displayName(viewModel.memberDao, pullMember);
                        "".equals(pullMember.getUserId());
                        if (viewModel.getActivity() != null) {
                            viewModel.getActivity().runOnUiThread(new ActionRunnable(viewModel, (byte) 25));
                        }
                        ParseSyncManager.getInstance(viewModel.getContext());
                        SyncErrorCallback errorCallback = new SyncErrorCallback(viewModel);
                        errorCallback.onError("");
                    }
                } catch (Exception e) {
                    if (viewModel.getActivity() != null) {
                        viewModel.getActivity().runOnUiThread(new ShowErrorTask(viewModel, e, (byte) 4));
                    }
                }
                return;
            case 18:
                // Codes 18, 24, 26, 27 and every unlisted code show this same permission toast.
                ToastUtil.show(viewModel.getContext(), viewModel.getString(R.string.team_no_permission));
                return;
            case 19:
                viewModel.showLoadingDialog(viewModel.getString(R.string.team_pushing_data));
                return;
            case 20:
                viewModel.showProgressDialog(viewModel.getString(R.string.team_enqueueing_delete));
                return;
            case 21:
                viewModel.dismissProgressDialog();
                viewModel.showMessage(viewModel.getString(R.string.team_delete_success));
                return;
            case 22:
                viewModel.updateProgressText(viewModel.getString(R.string.team_deleting_team));
                return;
            case 23:
                viewModel.updateProgressText(viewModel.getString(R.string.team_clearing_local_data));
                return;
            case 24:
                ToastUtil.show(viewModel.getContext(), viewModel.getString(R.string.team_no_permission));
                return;
            case 25:
                viewModel.showLoadingDialog(viewModel.getString(R.string.team_pulling_data));
                return;
            case 26:
                ToastUtil.show(viewModel.getContext(), viewModel.getString(R.string.team_no_permission));
                return;
            case 27:
                ToastUtil.show(viewModel.getContext(), viewModel.getString(R.string.team_no_permission));
                return;
            case 28:
                viewModel.showLoadingDialog(viewModel.getString(R.string.team_changing_role));
                return;
            default:
                ToastUtil.show(viewModel.getContext(), viewModel.getString(R.string.team_no_permission));
                return;
        }
    }
}
