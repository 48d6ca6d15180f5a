package hxh.stubs.parse;

/** Cloud code of the stand-in Parse server: team batches, sync, counting rounds and logs. */
final class BatchCloud {
    private BatchCloud() {
    }

    static void register(ParseStandInServer server) {
    }
}
