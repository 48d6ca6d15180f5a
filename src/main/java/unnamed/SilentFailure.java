package unnamed;

/**
 * fail never returns normally: it always throws the exception built from messageType, and byteSize
 * is unused.
 */
public final class SilentFailure implements ThrowingBiConsumer {
    public static final SilentFailure INSTANCE;

    @Override
    public final void fail(Object messageType, Object byteSize) {
        throw ExceptionFactory.newException(messageType);
    }

    static {
        // Runs once, at class initialization, before the registration below.
        INSTANCE = new SilentFailure();
        ProtoRegistry.register(FipsMode.forClass(ProtoMessageType.class, FipsMode.withLevel(FipsMode.forClass(ProtoMessageType.class, new IntKeyHolder(1)), 2)));
    }
}
