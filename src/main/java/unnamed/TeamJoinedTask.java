package unnamed;

import cn.ixmetec.hxhapp.R;

/** After an admin login saved the team: closes the loading dialog and shows the team. */
public final class TeamJoinedTask implements Runnable {
    public final TeamFragment fragment;
    public final Team team;
    public final byte kind;

    public TeamJoinedTask(TeamFragment fragment, Team team, byte kind) {
        this.fragment = fragment;
        this.team = team;
        this.kind = kind;
    }

    @Override
    public void run() {
        TeamFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.tvTeamName.setText(team.getName());
        fragment.showMessage(fragment.getString(R.string.team_join_success));
        fragment.loadMembers();
        fragment.scheduleTeamStatusRefresh();
    }
}
