package unnamed;

/** A source that hands its reads on to its delegate. */
public final class DelegatingSource extends BaseSource {
    public final SourceDelegate source;

    public DelegatingSource(SourceDelegate source) {
        this.source = source;
    }
}
