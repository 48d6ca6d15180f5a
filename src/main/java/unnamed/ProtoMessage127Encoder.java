package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage127; no field layout is known for that type, so any value throws. */
public final class ProtoMessage127Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage127Encoder INSTANCE = new ProtoMessage127Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
