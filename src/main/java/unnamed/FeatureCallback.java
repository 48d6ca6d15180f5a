package unnamed;

/** Told whether a checked feature is enabled. */
public interface FeatureCallback {
    void onFeatureChecked(boolean enabled);
}
