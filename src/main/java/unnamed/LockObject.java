package unnamed;

/** An object used only as a monitor; kind tells the locks apart. */
public final class LockObject {
    public final byte kind;

    public LockObject(byte kind) {
        this.kind = kind;
    }
}
