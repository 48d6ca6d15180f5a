package unnamed;

/**
 * Builder of the use cases that the scanners bind: kind 2 builds the preview, kind 0 the frame
 * analysis. Options set on config go with the analysis it builds.
 */
public final class UseCaseBuilder {
    public final byte kind;
    public final MutableOptions config = MutableOptions.create();

    public UseCaseBuilder(byte kind) {
        this.kind = kind;
    }

    public Preview buildPreview() {
        return new Preview();
    }

    public UseCaseGroup buildAnalysis() {
        return new UseCaseGroup(Config.from(config.options));
    }
}
