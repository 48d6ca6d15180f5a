package unnamed;

/** A handler whose kind byte names what it stands for. */
public final class TaggedHandler {
    public final byte kind;

    public TaggedHandler(byte kind) {
        this.kind = kind;
    }
}
