/*
 * Registers the offset message's shared default instance when the class loads, and answers the
 * lite-message dispatch codes.
 */
package unnamed;

/** The offset element message of MessageWithFloats; its fields are not known here. */
public final class OffsetMessage extends ProtoMessageBase {
    private static final OffsetMessage DEFAULT_INSTANCE = new OffsetMessage();

    static {
        registerDefaultInstance(OffsetMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 returns the byte 1, code 4 a new empty message, code 5 a builder over the
        // default, and code 6 the shared default. Any other code returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new OffsetMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
