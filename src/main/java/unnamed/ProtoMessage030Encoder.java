package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage030; no field layout is known for that type, so any value throws. */
public final class ProtoMessage030Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage030Encoder INSTANCE = new ProtoMessage030Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
