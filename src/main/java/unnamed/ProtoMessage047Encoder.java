package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage047; no field layout is known for that type, so any value throws. */
public final class ProtoMessage047Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage047Encoder INSTANCE = new ProtoMessage047Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
