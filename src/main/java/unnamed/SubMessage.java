/*
 * Lite protobuf message with no fields of its own. Its single shared default instance is
 * registered when the class loads, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

/** The lite message nested in LiteMessage. */
public final class SubMessage extends ProtoMessageBase {
    private static final SubMessage DEFAULT_INSTANCE = new SubMessage();

    static {
        registerDefaultInstance(SubMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 returns the byte 1, code 4 a fresh instance, code 5 a builder seeded with the
        // default, and code 6 the default itself. Any other code returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SubMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
