/*
 * A lite protobuf message with no declared fields; its single default instance is registered when
 * the class loads.
 */
package unnamed;

/** The lite message that holds the state of a profile or a shape. */
public final class StateMessage extends ProtoMessageBase {
    private static final StateMessage DEFAULT_INSTANCE = new StateMessage();

    static {
        registerDefaultInstance(StateMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Answers the runtime's requests by code: 1 gives the byte 1, 4 a fresh empty message, 5 a
        // builder over the default, and 6 the shared default itself. Other codes give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StateMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
