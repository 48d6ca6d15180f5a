package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage152; no field layout is known for that type, so any value throws. */
public final class ProtoMessage152Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage152Encoder INSTANCE = new ProtoMessage152Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
