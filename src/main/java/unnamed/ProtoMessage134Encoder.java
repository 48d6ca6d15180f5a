package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage134; no field layout is known for that type, so any value throws. */
public final class ProtoMessage134Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage134Encoder INSTANCE = new ProtoMessage134Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
