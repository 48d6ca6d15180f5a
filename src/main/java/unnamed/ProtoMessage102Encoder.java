package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage102; no field layout is known for that type, so any value throws. */
public final class ProtoMessage102Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage102Encoder INSTANCE = new ProtoMessage102Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
