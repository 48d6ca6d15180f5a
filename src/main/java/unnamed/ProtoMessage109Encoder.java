package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage109; no field layout is known for that type, so any value throws. */
public final class ProtoMessage109Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage109Encoder INSTANCE = new ProtoMessage109Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
