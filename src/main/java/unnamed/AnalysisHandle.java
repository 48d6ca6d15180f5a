package unnamed;

/**
 * A barcode scanner made from its options. Closing it releases it; it is not used after that.
 */
public final class AnalysisHandle {
    public final AnalyzerConfig config;
    public boolean closed;

    public AnalysisHandle(AnalyzerConfig config) {
        this.config = config;
    }

    public void close() {
        closed = true;
    }
}
