package unnamed;

import java.util.List;

/**
 * Shows member rows in the team tab's list: kind 0 the locally stored members, kind 1 the list
 * after it was brought in line with the server.
 */
public final class MembersRunnable implements Runnable {
    public final TeamFragment fragment;
    public final List members;
    public final byte kind;

    public MembersRunnable(TeamFragment fragment, List members, byte kind) {
        this.fragment = fragment;
        this.members = members;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.memberAdapter != null) {
            fragment.memberAdapter.setMembers(members);
        }
    }
}
