/*
 * A lite message with no fields that registers a single default and answers method codes with
 * fixed values.
 */
package unnamed;

/** The lite message of the session held by UserMessage. */
public final class SessionMessage extends ProtoMessageBase {
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();

    static {
        registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        switch (method) {
            case 1:
                // Code 1 always returns byte 1 no matter the argument, which every case here
                // ignores.
                return (byte) 1;
            case 4:
                return new SessionMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
