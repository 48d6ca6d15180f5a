package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage019; no field layout is known for that type, so any value throws. */
public final class ProtoMessage019Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage019Encoder INSTANCE = new ProtoMessage019Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
