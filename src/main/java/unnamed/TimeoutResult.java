package unnamed;

/** What a Timeout resolves to. */
public enum TimeoutResult {
    EXPIRED,
    PENDING
}
