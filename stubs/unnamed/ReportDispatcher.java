package unnamed;

/** Stand-in for the social SDK's feature switches: with no settings server to ask, every feature is off. */
public final class ReportDispatcher {

    /** Tells the callback whether the feature is on. */
    public static void register(FeatureCallback callback, ReportType feature) {
        callback.onFeatureChecked(false);
    }
}
