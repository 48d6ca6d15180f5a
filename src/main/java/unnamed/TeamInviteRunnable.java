package unnamed;

/**
 * Runs on the main thread once a scanned team invite code has been redeemed (kind 2): the loading
 * dialog closes and the join dialog opens with the invite's team name and code kept as the
 * fragment's cached values, so only a nickname is left to enter.
 */
public final class TeamInviteRunnable implements Runnable {
    public final TeamFragment fragment;
    public final String inviteCode;
    public final String inviteQrToken;
    public final String scannedToken;
    public final String teamName;
    public final byte kind;

    public TeamInviteRunnable(TeamFragment fragment, String inviteCode, String inviteQrToken, String scannedToken,
            String teamName, byte kind) {
        this.fragment = fragment;
        this.inviteCode = inviteCode;
        this.inviteQrToken = inviteQrToken;
        this.scannedToken = scannedToken;
        this.teamName = teamName;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TeamFragment fragment = this.fragment;
        fragment.dismissProgress();
        if (!fragment.isAdded() || fragment.getContext() == null) {
            return;
        }
        new TeamMenuClickListener(fragment, (byte) 9).onClick(null);
        fragment.inviteCodeCache = this.inviteCode;
        fragment.teamNameCache = this.teamName;
    }
}
