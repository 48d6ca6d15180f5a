package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage153; no field layout is known for that type, so any value throws. */
public final class ProtoMessage153Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage153Encoder INSTANCE = new ProtoMessage153Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
