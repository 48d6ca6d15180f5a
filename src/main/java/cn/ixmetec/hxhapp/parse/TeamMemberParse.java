/*
 * Copies six TeamMember fields into a new, unsaved Parse object of class "TeamMember" under fixed
 * column names; saving is left to the caller.
 */
package cn.ixmetec.hxhapp.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import unnamed.TeamMember;

@ParseClassName("TeamMember")
public class TeamMemberParse extends ParseObject {

    /**
     * member must be non-null, since every getter is called on it.
     */
    public static TeamMemberParse fromMember(TeamMember member) {
        TeamMemberParse parseObj = new TeamMemberParse();
        parseObj.put("userId", member.getUserId());
        parseObj.put("teamId", member.getTeamId());
        parseObj.put("name", member.getName());
        parseObj.put("role", member.getRole());
        parseObj.put("lastActive", member.getLastActive());
        parseObj.put("online", member.isOnline());
        return parseObj;
    }
}
