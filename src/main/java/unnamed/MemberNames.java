package unnamed;

import java.util.List;

/**
 * Display names of team members.
 */
public final class MemberNames {
    private MemberNames() {}

    /** The member's name as the team's member list shows it. */
    public static String displayName(ProductSyncer dao, TeamMember member) {
        return uniqueDisplayName(member, dao.loadAllByTeam(member.getTeamId()));
    }

    /**
     * The member's name, followed by the last four characters of its user id when another member
     * of the list has the same name.
     */
    public static String uniqueDisplayName(TeamMember member, List members) {
        String name = member.getName() == null ? "" : member.getName();
        for (Object other : members) {
            TeamMember o = (TeamMember) other;
            if (o != member && name.equals(o.getName())
                    && (o.getUserId() == null || !o.getUserId().equals(member.getUserId()))) {
                String id = member.getUserId() == null ? "" : member.getUserId();
                return id.length() <= 4 ? name + "#" + id : name + "#" + id.substring(id.length() - 4);
            }
        }
        return name;
    }
}
