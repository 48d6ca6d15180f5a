package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage164; no field layout is known for that type, so any value throws. */
public final class ProtoMessage164Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage164Encoder INSTANCE = new ProtoMessage164Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
