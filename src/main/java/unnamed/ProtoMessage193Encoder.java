package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage193; no field layout is known for that type, so any value throws. */
public final class ProtoMessage193Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage193Encoder INSTANCE = new ProtoMessage193Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
