package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage126; no field layout is known for that type, so any value throws. */
public final class ProtoMessage126Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage126Encoder INSTANCE = new ProtoMessage126Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
