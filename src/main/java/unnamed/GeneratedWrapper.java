package unnamed;

public final class GeneratedWrapper
extends BaseWrapper
implements MessageView {
    public GeneratedWrapper(LiteMessage message) {
        super(message);
    }
}
