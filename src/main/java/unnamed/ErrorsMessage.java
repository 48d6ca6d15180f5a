/*
 * A message type with no fields of its own whose dynamicMethod answers the base class's numbered
 * requests, all of them sharing one default instance.
 */
package unnamed;

/** The lite message of errors held by UserMessage. */
public final class ErrorsMessage extends ProtoMessageBase {
    private static final ErrorsMessage DEFAULT_INSTANCE = new ErrorsMessage();

    static {
        // Runs once when the class loads and registers the shared instance under this class.
        registerDefaultInstance(ErrorsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Any number not listed here returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ErrorsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
