package unnamed;

/**
 * Adds nothing to MessageHolder. It only passes the message to the superclass constructor.
 */
public final class DefaultInstanceWrapper extends MessageHolder {
    public DefaultInstanceWrapper(ProtoMessageBase message) {
        super(message);
    }
}
