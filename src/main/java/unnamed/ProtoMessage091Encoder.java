package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage091; no field layout is known for that type, so any value throws. */
public final class ProtoMessage091Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage091Encoder INSTANCE = new ProtoMessage091Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
