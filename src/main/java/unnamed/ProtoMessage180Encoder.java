package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage180; no field layout is known for that type, so any value throws. */
public final class ProtoMessage180Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage180Encoder INSTANCE = new ProtoMessage180Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
