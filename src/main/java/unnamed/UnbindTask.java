package unnamed;

/** A cloud call's answer handler built with a kind and the screen or store it reports to. */
public final class UnbindTask {
    public final Object owner;
    public final byte kind;

    public UnbindTask(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
