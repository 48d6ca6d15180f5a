/*
 * Mirrors a team just created in the cloud into the fragment's local tables. It first drops the
 * earlier local team and its members, then inserts the cloud team and the admin's membership, and
 * finally hands the new team out through the holder array.
 */
package unnamed;

/**
 * The database writes after a team was created in the cloud: the cloud team's row with its
 * passwords, replacing the earlier local team, and the admin as its first member.
 */
public final class CreateTeamLocalTask implements Runnable {
    public final TeamFragment fragment;
    public final String cloudTeamId;
    public final String oldTeamId;
    public final String teamName;
    public final String inviteCode;
    public final String cloudUserId;
    public final String teamPassword;
    public final String adminPassword;
    public final String oldUserId;
    public final String adminName;
    /**
     * One-slot array that the caller reads after run finishes; slot 0 receives the inserted team.
     */
    public final Team[] holder;

    public CreateTeamLocalTask(TeamFragment fragment, String cloudTeamId, String oldTeamId, String teamName,
            String inviteCode, String cloudUserId, String teamPassword, String adminPassword, String oldUserId,
            String adminName, Team[] holder) {
        this.fragment = fragment;
        this.cloudTeamId = cloudTeamId;
        this.oldTeamId = oldTeamId;
        this.teamName = teamName;
        this.inviteCode = inviteCode;
        this.cloudUserId = cloudUserId;
        this.teamPassword = teamPassword;
        this.adminPassword = adminPassword;
        this.oldUserId = oldUserId;
        this.adminName = adminName;
        this.holder = holder;
    }

    @Override
    public void run() {
        TeamDao teams = fragment.teamDao;
        ProductSyncer members = fragment.memberDao;
        // A null or blank old id, or an old id equal to the cloud id, skips the cleanup. For
        // example, old "L1" with cloud "C7" removes L1 and its members.
        if (oldTeamId != null && !oldTeamId.trim().isEmpty() && !oldTeamId.equals(cloudTeamId)) {
            Team old = teams.findById(oldTeamId);
            if (old != null) {
                teams.delete(old);
            }
            // Members are deleted by team id even when no old team row was found.
            members.deleteAllForTeam(oldTeamId);
        }
        Team team = new Team(cloudTeamId, teamName, inviteCode, cloudUserId, teamPassword, adminPassword);
        team.setCreatedAt(System.currentTimeMillis());
        teams.insert(team);
        // The admin joins under the cloud user id, with a fixed role label.
        members.insert(new TeamMember(cloudUserId, cloudTeamId, adminName, "\u7ba1\u7406\u5458"));
        holder[0] = team;
    }
}
