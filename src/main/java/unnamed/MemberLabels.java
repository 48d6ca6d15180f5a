/*
 * Builds display labels for team members from their trimmed names. When the same trimmed name
 * appears more than once in a member list, a bracketed tag taken from the user id is appended.
 * displayName first loads the member's team list through the ProductSyncer and then defers to
 * uniqueDisplayName.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public abstract class MemberLabels {
    /**
     * Returns the trimmed member name; when the name occurs more than once in the list,
     * appends a short suffix taken from the member's user id.
     */
    public static String uniqueDisplayName(TeamMember teamMember, List list) {
        if (teamMember == null) {
            return "";
        }
        String name = teamMember.getName();
        String trimmedString = name == null ? "" : name.trim();
        if (list != null && !list.isEmpty()) {
            String name2 = teamMember.getName();
            String trimmedString2 = name2 == null ? "" : name2.trim();
            // An empty trimmed name skips the duplicate search, so a member with a null or blank
            // name always gets an empty label.
            if (!trimmedString2.isEmpty()) {
                int i = 0;
                for (TeamMember teamMember2 : (List<TeamMember>) list) {
                    if (teamMember2 == null) {
                        continue;
                    }
                    String otherName = teamMember2.getName();
                    // The member itself counts if it is in the list, so the tag appears only when
                    // a second match is found; the comparison is case-sensitive. Example: for
                    // member "Ann" and list [Ann, ann, "Ann "], i is 1 at the first entry, "ann"
                    // does not match, and i reaches 2 at the third entry.
                    if (trimmedString2.equals(otherName == null ? "" : otherName.trim()) && ++i > 1) {
                        StringBuilder sbBuildPrefix = FipsMode.buildPrefix(trimmedString, "〔");
                        String userId = teamMember.getUserId();
                        // Placeholder kept when the user id is null, blank or has no letters or
                        // digits left after filtering.
                        String string = "????";
                        if (userId != null && !userId.trim().isEmpty()) {
                            String strTrim = userId.trim();
                            // 95 is the char code of '_'. Only the part after the last underscore
                            // is kept, unless the underscore is the last character. Example:
                            // "team_ab-12c9x" becomes "ab-12c9x", then "ab12c9x", then "AB12C9X",
                            // and its last four characters "2C9X".
                            int lastUnderscore = strTrim.lastIndexOf(95);
                            String strReplaceAll = (lastUnderscore >= 0 && lastUnderscore < strTrim.length() - 1
                                    ? strTrim.substring(lastUnderscore + 1) : strTrim).replaceAll("[^A-Za-z0-9]", "");
                            if (!strReplaceAll.isEmpty()) {
                                string = strReplaceAll.toUpperCase(Locale.ROOT);
                                if (string.length() > 4) {
                                    string = string.substring(string.length() - 4);
                                }
                            }
                        }
                        return StringFormatter.wrap(sbBuildPrefix, string, "〕");
                    }
                }
            }
        }
        return trimmedString;
    }

    public static String displayName(ProductSyncer productSyncer, TeamMember teamMember) {
        // teamMember is dereferenced before any null check, so it must be non-null. With no
        // syncer, or a null or blank team id, the plain trimmed name is returned without loading
        // the team list.
        return (productSyncer == null || teamMember.getTeamId() == null || teamMember.getTeamId().trim().isEmpty()) ? teamMember.getName() != null ? teamMember.getName().trim() : "" : uniqueDisplayName(teamMember, productSyncer.loadAllByTeam(teamMember.getTeamId()));
    }
}
