/*
 * Starts a team sync for a TeamFragment. It loads the member for userId, then resets the
 * ParseSyncManager obtained for the application context and starts syncing teamId, with
 * SyncProgressForwarder receiving the force flag, the member display name and the timestamp. UI
 * work is posted with runOnUiThread and is skipped when the fragment has no activity.
 */
package unnamed;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

public final class ParseSyncTask implements Runnable {
    public final TeamFragment target;
    public final boolean force;
    public final long timestamp;

    public ParseSyncTask(TeamFragment target, boolean force, long timestamp) {
        this.target = target;
        this.force = force;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TeamFragment target = this.target;
        boolean force = this.force;
        long timestamp = this.timestamp;
        try {
            TeamMember teamMember = target.memberDao.findEntityById(target.userId);
            if (teamMember != null) {
                String memberName = MemberLabels.displayName(target.memberDao, teamMember);
                "管理员".equals(teamMember.getRole());
                if (target.getActivity() != null) {
                    target.getActivity().runOnUiThread(new ActionRunnable(target, (byte) 28));
                }

                ParseSyncManager instance = ParseSyncManager.getInstance(target.requireContext().getApplicationContext());
                instance.reset();
                String teamId = target.teamId;
                instance.startSync(new SyncProgressForwarder(target, instance, force, memberName, timestamp), teamId);
                return;
            } else {
                if (target.getActivity() != null) {
                    target.getActivity().runOnUiThread(new ActionRunnable(target, (byte) 27));
                    return;
                }
                return;
            }
        } catch (Exception e) {
            if (target.getActivity() != null) {
                target.getActivity().runOnUiThread(new ShowErrorTask(target, e, (byte) 6));
            }
        }
    }
}
