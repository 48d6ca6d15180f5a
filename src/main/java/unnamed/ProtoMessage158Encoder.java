package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage158; no field layout is known for that type, so any value throws. */
public final class ProtoMessage158Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage158Encoder INSTANCE = new ProtoMessage158Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
