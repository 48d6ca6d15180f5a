package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage195; no field layout is known for that type, so any value throws. */
public final class ProtoMessage195Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage195Encoder INSTANCE = new ProtoMessage195Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
