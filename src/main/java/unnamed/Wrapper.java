package unnamed;

public final class Wrapper extends AbstractMessageBuilder implements LiteMessageView {
    public Wrapper(LiteMessageBase port) {
        super(port);
    }
}
