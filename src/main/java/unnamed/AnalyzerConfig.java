package unnamed;

/**
 * Options of a barcode scanner: the code formats it looks for, as a bit mask, and where it sends
 * zoom suggestions, with the highest zoom it may suggest.
 */
public final class AnalyzerConfig {
    public final int formats;
    public final TypedFloatPair zoomSuggestion;

    public AnalyzerConfig(int formats, TypedFloatPair zoomSuggestion) {
        this.formats = formats;
        this.zoomSuggestion = zoomSuggestion;
    }
}
