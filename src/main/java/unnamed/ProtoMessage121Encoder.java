package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage121; no field layout is known for that type, so any value throws. */
public final class ProtoMessage121Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage121Encoder INSTANCE = new ProtoMessage121Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
