package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage184; no field layout is known for that type, so any value throws. */
public final class ProtoMessage184Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage184Encoder INSTANCE = new ProtoMessage184Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
