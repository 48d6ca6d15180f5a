package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage070; no field layout is known for that type, so any value throws. */
public final class ProtoMessage070Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage070Encoder INSTANCE = new ProtoMessage070Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
