package hxh.stubs.parse;

/** Cloud code of the stand-in Parse server: notification settings, watch lists and date barcodes. */
final class NotificationCloud {
    private NotificationCloud() {
    }

    static void register(ParseStandInServer server) {
    }
}
