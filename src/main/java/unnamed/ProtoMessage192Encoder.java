package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage192; no field layout is known for that type, so any value throws. */
public final class ProtoMessage192Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage192Encoder INSTANCE = new ProtoMessage192Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
