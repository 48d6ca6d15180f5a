/*
 * Holds one team member's ids, display name, role, last activity time and online flag, read and
 * written through plain getters and setters.
 */
package unnamed;

/**
 * A member of a team as stored in the team_members table.
 */
public final class TeamMember {
    private String userId;
    private String teamId;
    private String name;
    private String role;
    private long lastActive;
    private boolean online;

    /**
     * Strings start as "" so getters never return null here; lastActive stays 0 and online false.
     */
    public TeamMember() {
        this.userId = "";
        this.teamId = "";
        this.name = "";
        this.role = "";
    }

    /**
     * Stamps lastActive with the current time in epoch milliseconds; online starts false. The
     * arguments are stored as given, nulls included.
     */
    public TeamMember(String userId, String teamId, String name, String role) {
        this.userId = userId;
        this.teamId = teamId;
        this.name = name;
        this.role = role;
        this.lastActive = System.currentTimeMillis();
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getTeamId() {
        return this.teamId;
    }

    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getRole() {
        return this.role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    /**
     * Epoch milliseconds as set by the four-argument constructor or setLastActive; 0 when never
     * set.
     */
    public final long getLastActive() {
        return this.lastActive;
    }

    public final void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public final boolean isOnline() {
        return this.online;
    }

    public final void setOnline(boolean online) {
        this.online = online;
    }
}
