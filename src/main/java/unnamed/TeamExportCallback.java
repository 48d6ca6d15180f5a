package unnamed;

/** The answer handler of a team export: fragment is the team screen that reports the exported file. */
public final class TeamExportCallback {
    public final TeamFragment fragment;

    public TeamExportCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }
}
