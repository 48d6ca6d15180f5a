package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage105; no field layout is known for that type, so any value throws. */
public final class ProtoMessage105Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage105Encoder INSTANCE = new ProtoMessage105Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
