package unnamed;

public final class DelegatingSource extends BaseSource {
    public final SourceDelegate source;

    public DelegatingSource(SourceDelegate source) {
        this.source = source;
    }
}
