/*
 * Converts a Team into a new, unsaved Parse object of class "Team". The two password columns are
 * written only when they are non-empty, so a null or blank password leaves that column unset
 * rather than storing an empty value. toString reports only whether the passwords are present,
 * never their values.
 */
package cn.ixmetec.hxhapp.parse;

import androidx.annotation.NonNull;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import unnamed.Team;

@ParseClassName("Team") // Must match Parse Dashboard class name
public class TeamParse extends ParseObject {

    /**
     * team must be non-null, and the creation time goes into a column named creationDate.
     */
    public static TeamParse fromTeam(Team team) {
        TeamParse t = new TeamParse();
        t.put("teamId", team.getId());
        t.put("name", team.getName());
        t.put("inviteCode", team.getInviteCode());
        t.put("createdBy", team.getCreatedBy());
        // Both null and "" skip the put; getString for this key then returns null, and toString
        // reports hasPassword=false.
        if (team.getPassword() != null && !team.getPassword().isEmpty()) {
            t.put("password", team.getPassword());
        }
        if (team.getAdminPassword() != null && !team.getAdminPassword().isEmpty()) {
            t.put("adminPassword", team.getAdminPassword());
        }
        t.put("creationDate", team.getCreatedAt());
        return t;
    }

    @NonNull
    @Override
    public final String toString() {
        // Shows the identifying fields but turns both passwords into booleans, so logging this
        // object does not print secrets.
        return "TeamParse{" +
                "teamId='" + getString("teamId") + '\'' +
                ", name='" + getString("name") + '\'' +
                ", inviteCode='" + getString("inviteCode") + '\'' +
                ", createdBy='" + getString("createdBy") + '\'' +
                ", hasPassword=" + (getString("password") != null) +
                ", hasAdminPassword=" + (getString("adminPassword") != null) +
                '}';
    }
}
