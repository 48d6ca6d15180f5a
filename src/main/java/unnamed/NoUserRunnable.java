package unnamed;

import cn.ixmetec.hxhapp.R;

/**
 * Runs on the team screen's main thread when the server's member list of the team holds neither
 * this user's id nor one member matching its name and role (kind 0): the user is told that it is
 * not in the team; the local member list stays as shown.
 */
public final class NoUserRunnable implements Runnable {
    public final TeamFragment fragment;
    public final byte kind;

    public NoUserRunnable(TeamFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.showMessage(this.fragment.getString(R.string.not_in_team));
        }
    }
}
