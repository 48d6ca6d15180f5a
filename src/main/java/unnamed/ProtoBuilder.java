/*
 * Builder for ProtoMessageBase messages. All its behaviour comes from AbstractMessageBuilder,
 * which receives the message in the constructor.
 */
package unnamed;

public final class ProtoBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public ProtoBuilder(ProtoMessageBase message) {
        super(message);
    }
}
