package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage123; no field layout is known for that type, so any value throws. */
public final class ProtoMessage123Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage123Encoder INSTANCE = new ProtoMessage123Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
