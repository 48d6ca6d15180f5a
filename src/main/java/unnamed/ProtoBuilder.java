package unnamed;

public final class ProtoBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public ProtoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
