package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage096; no field layout is known for that type, so any value throws. */
public final class ProtoMessage096Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage096Encoder INSTANCE = new ProtoMessage096Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
