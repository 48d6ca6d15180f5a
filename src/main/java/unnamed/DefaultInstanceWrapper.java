package unnamed;

/**
 * Adds nothing to AbstractMessageBuilder. It only passes the message to the superclass constructor.
 */
public final class DefaultInstanceWrapper extends AbstractMessageBuilder {
    public DefaultInstanceWrapper(ProtoMessageBase message) {
        super(message);
    }
}
