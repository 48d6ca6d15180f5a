package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage171; no field layout is known for that type, so any value throws. */
public final class ProtoMessage171Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage171Encoder INSTANCE = new ProtoMessage171Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
