package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage114; no field layout is known for that type, so any value throws. */
public final class ProtoMessage114Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage114Encoder INSTANCE = new ProtoMessage114Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
