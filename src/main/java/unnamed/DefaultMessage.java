/*
 * A protobuf-style message class whose dynamicMethod answers the runtime's dispatch codes, sharing
 * one default instance that is registered when the class loads.
 */
package unnamed;

public final class DefaultMessage extends ProtoMessageBase {
    private static final DefaultMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int memoizedIsInitialized = -1;

    static {
        registerDefaultInstance(DefaultMessage.class, DEFAULT_INSTANCE = new DefaultMessage());
    }

    @Override
    public final Object dynamicMethod(final int dispatch, final ProtoMessageBase arg) {
        // Codes are offset by one. Dispatch 1 returns byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder on the default instance and 6 the default instance itself; any
        // other code, such as 2 or 7, returns null.
        switch (dispatch - 1) {
            default: {
                return null;
            }
            case 5: {
                return DefaultMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder2(DefaultMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new DefaultMessage();
            }
            case 2: {
                return new RawMessageInfo2(DefaultMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
