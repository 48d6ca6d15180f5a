package unnamed;

/**
 * Makes accept always throw the exception that ExceptionFactory.create builds from its first
 * argument.
 */
public final class ErrorThrowingConsumer2 implements ThrowingBiConsumer {
    public static final ErrorThrowingConsumer2 INSTANCE = new ErrorThrowingConsumer2();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
