package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage199; no field layout is known for that type, so any value throws. */
public final class ProtoMessage199Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage199Encoder INSTANCE = new ProtoMessage199Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
