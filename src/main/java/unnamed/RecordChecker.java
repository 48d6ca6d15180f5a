package unnamed;

/** Tells a DNS answer that is not worth keeping. */
public final class RecordChecker {
    private RecordChecker() {
    }

    public static boolean isInvalid(DnsResult result) {
        return DnsUtils.isNull(result);
    }
}
