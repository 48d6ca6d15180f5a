package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage141; no field layout is known for that type, so any value throws. */
public final class ProtoMessage141Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage141Encoder INSTANCE = new ProtoMessage141Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
