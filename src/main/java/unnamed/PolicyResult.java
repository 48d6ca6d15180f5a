package unnamed;

/** What the diagnosis concludes: whether the network is usable, from the last probe and state. */
public final class PolicyResult {
    public final boolean networkAvailable;
    public final DetectResult2 lastResult;

    public PolicyResult(boolean networkAvailable, DetectResult2 lastResult) {
        this.networkAvailable = networkAvailable;
        this.lastResult = lastResult;
    }
}
