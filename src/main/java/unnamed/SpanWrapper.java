package unnamed;

/** The span put over an emoji found in a text; it holds the emoji's metadata. */
public final class SpanWrapper {
    public final CmapTable metadata;

    public SpanWrapper(CmapTable metadata) {
        this.metadata = metadata;
    }
}
