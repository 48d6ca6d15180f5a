package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage064; no field layout is known for that type, so any value throws. */
public final class ProtoMessage064Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage064Encoder INSTANCE = new ProtoMessage064Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
