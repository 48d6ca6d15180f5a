package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage191; no field layout is known for that type, so any value throws. */
public final class ProtoMessage191Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage191Encoder INSTANCE = new ProtoMessage191Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
