package unnamed;

/** Stand-in for the ad SDK's display callback: no ad is served here, so nothing calls it. */
public interface AdCallback {
}
