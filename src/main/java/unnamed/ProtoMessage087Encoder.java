package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage087; no field layout is known for that type, so any value throws. */
public final class ProtoMessage087Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage087Encoder INSTANCE = new ProtoMessage087Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
