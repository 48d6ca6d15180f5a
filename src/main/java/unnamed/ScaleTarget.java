package unnamed;

/**
 * A scanner that takes zoom suggestions: its options, which name the zoom callback, and the
 * highest zoom ratio it may apply (0 for no limit).
 */
public final class ScaleTarget {
    public final AnalyzerConfig configHolder;
    public final float maxScale;

    public ScaleTarget(AnalyzerConfig configHolder, float maxScale) {
        this.configHolder = configHolder;
        this.maxScale = maxScale;
    }
}
