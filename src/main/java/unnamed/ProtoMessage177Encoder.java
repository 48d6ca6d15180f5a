package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage177; no field layout is known for that type, so any value throws. */
public final class ProtoMessage177Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage177Encoder INSTANCE = new ProtoMessage177Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
