package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage188; no field layout is known for that type, so any value throws. */
public final class ProtoMessage188Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage188Encoder INSTANCE = new ProtoMessage188Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
