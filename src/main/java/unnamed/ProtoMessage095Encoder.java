package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage095; no field layout is known for that type, so any value throws. */
public final class ProtoMessage095Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage095Encoder INSTANCE = new ProtoMessage095Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
