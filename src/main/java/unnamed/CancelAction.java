package unnamed;

/**
 * Names the team sync step to restart after a pending round is resolved: kind 0 the team sync,
 * kind 1 and 2 the fragment tasks with flag 0 and 1.
 */
public final class CancelAction {
    public final byte kind;
    public final TeamFragment fragment;

    public CancelAction(TeamFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
