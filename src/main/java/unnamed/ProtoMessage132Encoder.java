package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage132; no field layout is known for that type, so any value throws. */
public final class ProtoMessage132Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage132Encoder INSTANCE = new ProtoMessage132Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
