package unnamed;

/** Stand-in for the ad SDK's display settings: no ad is served here, so it carries none. */
public class AdSettings {
}
