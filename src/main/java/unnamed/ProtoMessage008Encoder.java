package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage008; no field layout is known for that type, so any value throws. */
public final class ProtoMessage008Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage008Encoder INSTANCE = new ProtoMessage008Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
