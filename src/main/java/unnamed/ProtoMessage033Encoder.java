package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage033; no field layout is known for that type, so any value throws. */
public final class ProtoMessage033Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage033Encoder INSTANCE = new ProtoMessage033Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
