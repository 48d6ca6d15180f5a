package unnamed;

/** An observer of the quirk settings that hands each new value to its TypeTag. */
public final class TagHandler {
    public final TypeTag tag;
    public final byte kind;

    public TagHandler(TypeTag tag, byte kind) {
        this.tag = tag;
        this.kind = kind;
    }

    public void onNewData(Object settings) {
        tag.accept(settings);
    }
}
