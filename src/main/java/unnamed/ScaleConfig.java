package unnamed;

/** The scanner's auto zoom settings: how long (ms) a zoom above 1 stays before it is reset. */
public final class ScaleConfig {
    public long autoResetDelay = 3000L;
}
