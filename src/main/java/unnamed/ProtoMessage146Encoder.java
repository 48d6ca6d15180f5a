package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage146; no field layout is known for that type, so any value throws. */
public final class ProtoMessage146Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage146Encoder INSTANCE = new ProtoMessage146Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
