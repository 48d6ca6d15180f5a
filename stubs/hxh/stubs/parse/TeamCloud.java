package hxh.stubs.parse;

/** Cloud code of the stand-in Parse server: sessions, teams, members and invites. */
final class TeamCloud {
    private TeamCloud() {
    }

    static void register(ParseStandInServer server) {
    }
}
