/*
 * A protobuf lite message with no fields here; its single default instance is registered at class
 * load and shared through dynamicMethod.
 */
package unnamed;

/** The parser settings message held by SettingsMessage2; its fields are not known here. */
public final class MessageParser extends ProtoMessageBase {
    private static final MessageParser DEFAULT_INSTANCE = new MessageParser();

    static {
        registerDefaultInstance(MessageParser.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Code 1 gives the byte 1, 4 a fresh instance, 5 a MessageBuilder on the default, 6 the
        // default instance; every other code returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new MessageParser();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
