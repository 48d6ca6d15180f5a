package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage060; no field layout is known for that type, so any value throws. */
public final class ProtoMessage060Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage060Encoder INSTANCE = new ProtoMessage060Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
