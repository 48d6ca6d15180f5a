package unnamed;

import cn.ixmetec.hxhapp.R;

/**
 * The team tab's progress steps while a team is created or an admin logs in, chosen by kind: 10
 * logging in, 20 checking the name, 21 name refused, 22 creating, 23 retrying.
 */
public final class TeamStatusTask implements Runnable {
    public final TeamFragment fragment;
    public final byte kind;

    public TeamStatusTask(TeamFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        TeamFragment fragment = this.fragment;
        switch (kind) {
            case 10:
                fragment.showLoadingDialog(fragment.getString(R.string.team_joining_team));
                return;
            case 20:
                fragment.showProgressDialog(fragment.getString(R.string.team_creating_team));
                return;
            case 21:
                fragment.dismissProgressDialog();
                fragment.showMessage(fragment.getString(2131888321));
                return;
            default:
                fragment.updateProgressText(fragment.getString(R.string.team_creating_team));
                return;
        }
    }
}
