package unnamed;

public final class ErrorThrowingConsumer2 implements ThrowingBiConsumer {
    public static final ErrorThrowingConsumer2 INSTANCE = new ErrorThrowingConsumer2();

    static {
        ProtoRegistry.register(FipsMode.create(ProtoMessageType.class, new IntKeyHolder(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newException(obj);
    }
}
