package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage100; no field layout is known for that type, so any value throws. */
public final class ProtoMessage100Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage100Encoder INSTANCE = new ProtoMessage100Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
