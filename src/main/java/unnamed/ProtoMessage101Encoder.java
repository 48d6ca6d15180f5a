package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage101; no field layout is known for that type, so any value throws. */
public final class ProtoMessage101Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage101Encoder INSTANCE = new ProtoMessage101Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
