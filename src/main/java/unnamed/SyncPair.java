package unnamed;

/** A source and the target it is kept in step with; a subclass says how the pair is copied. */
public abstract class SyncPair implements Cloneable {
    public final SyncSource source;
    public final SyncTarget target;

    public SyncPair(SyncSource source, SyncTarget target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public abstract Object clone();
}
