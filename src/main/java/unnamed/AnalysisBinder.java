package unnamed;

/**
 * Makes barcode scanners from their options.
 */
public final class AnalysisBinder {

    public static AnalysisHandle bind(AnalyzerConfig config) {
        return new AnalysisHandle(config);
    }
}
