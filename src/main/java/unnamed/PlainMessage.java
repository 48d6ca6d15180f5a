package unnamed;

public final class PlainMessage extends MessageBase {
    public PlainMessage(bk5 source) {
        super(source);
    }

    public PlainMessage() {
        super();
    }
}
