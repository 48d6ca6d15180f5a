package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage144; no field layout is known for that type, so any value throws. */
public final class ProtoMessage144Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage144Encoder INSTANCE = new ProtoMessage144Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
