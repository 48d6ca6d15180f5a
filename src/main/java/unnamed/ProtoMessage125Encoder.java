package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage125; no field layout is known for that type, so any value throws. */
public final class ProtoMessage125Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage125Encoder INSTANCE = new ProtoMessage125Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
