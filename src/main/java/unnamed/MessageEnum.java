/*
 * A protobuf lite message with no fields of its own; one default instance is registered when the
 * class loads and is handed out by dynamicMethod.
 */
package unnamed;

/** The element message of ProtoDefaultMessage2's repeated entries; its fields are not known here. */
public final class MessageEnum extends ProtoMessageBase {
    private static final MessageEnum DEFAULT_INSTANCE = new MessageEnum();

    static {
        registerDefaultInstance(MessageEnum.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 answers the byte 1, 4 a new empty message, 5 a builder over the default instance,
        // 6 the default itself; any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new MessageEnum();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
