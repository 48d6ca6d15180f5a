/*
 * A builder bound to one message, adding nothing beyond its base.
 */
package unnamed;

public final class Wrapper extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public Wrapper(ProtoMessageBase port) {
        super(port);
    }
}
