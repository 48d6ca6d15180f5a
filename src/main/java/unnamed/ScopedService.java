package unnamed;

/** A service made once per scope by the component container; kind picks which. */
public final class ScopedService {
    public static final Object Companion = new Object();
    public final byte kind;

    public ScopedService(byte kind) {
        this.kind = kind;
    }
}
