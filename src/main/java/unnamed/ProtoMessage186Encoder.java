package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage186; no field layout is known for that type, so any value throws. */
public final class ProtoMessage186Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage186Encoder INSTANCE = new ProtoMessage186Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
