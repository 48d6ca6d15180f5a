/*
 * A lite message for one status entry; it declares no fields and registers its default instance in
 * a static block.
 */
package unnamed;

/** One entry of the repeated statuses of OrderMessage. */
public final class StatusMessage extends ProtoMessageBase {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();

    static {
        registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Each call with 4 or 5 makes a new object, while 6 always hands back the one registered
        // default. Code 1 answers the byte 1, and anything else falls through to null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StatusMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
