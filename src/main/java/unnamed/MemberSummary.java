package unnamed;

/**
 * One row of the team tab's member list: the name shown, the role and whether the member is online.
 */
public final class MemberSummary {
    public final String name;
    public final String role;
    public final boolean online;

    public MemberSummary(String name, String role, boolean online) {
        this.name = name;
        this.role = role;
        this.online = online;
    }
}
