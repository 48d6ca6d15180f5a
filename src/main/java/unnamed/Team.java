/*
 * A mutable team record with ids, name, invite code, passwords and creator. Each constructor
 * stamps createdAt with the current time, and setters can overwrite every field.
 */
package unnamed;

public final class Team {
    /**
     * Stays null unless the six-argument constructor or setAdminPassword sets it.
     */
    private String adminPassword;
    private long createdAt;
    private String createdBy;
    private String teamId;
    private String inviteCode;
    private String name;
    private String password;

    /**
     * createdBy is left null here, while the other strings start empty.
     */
    public Team() {
        this.adminPassword = null;
        this.teamId = "";
        this.name = "";
        this.inviteCode = "";
        this.password = "";
        this.createdAt = System.currentTimeMillis();
    }

    public Team(String teamId, String name, String inviteCode, String password) {
        this.adminPassword = null;
        // password is first reset to empty and then overwritten by the argument, so a null
        // argument is stored as null. getPassword turns that back into an empty string.
        this.password = "";
        this.teamId = teamId;
        this.name = name;
        this.inviteCode = inviteCode;
        this.createdAt = System.currentTimeMillis();
        this.createdBy = "";
        this.password = password;
    }

    public Team(String teamId, String name, String inviteCode, String createdBy, String password, String adminPassword) {
        this.adminPassword = null;
        this.password = "";
        this.teamId = teamId;
        this.name = name;
        this.inviteCode = inviteCode;
        this.createdAt = System.currentTimeMillis();
        this.createdBy = createdBy;
        this.password = password;
        this.adminPassword = adminPassword;
    }

    public final String getAdminPassword() {
        return this.adminPassword;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    /**
     * getId and getTeamId return the same field, and setId and setTeamId both write it.
     */
    public final String getId() {
        return this.teamId;
    }

    public final String getInviteCode() {
        return this.inviteCode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassword() {
        // Only the password getter maps null to an empty string, and the other getters return null
        // as stored.
        String password = this.password;
        if (password != null) {
            return password;
        }
        return "";
    }

    public final String getTeamId() {
        return this.teamId;
    }

    public final void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setId(String teamId) {
        this.teamId = teamId;
    }

    public final void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Team{teamId='");
        builder.append(this.teamId);
        builder.append("', name='");
        builder.append(this.name);
        builder.append("', inviteCode='");
        builder.append(this.inviteCode);
        builder.append("', createdAt=");
        builder.append(this.createdAt);
        builder.append(", createdBy='");
        return StringFormatter.appendToString(builder, this.createdBy, "'}");
    }

}
