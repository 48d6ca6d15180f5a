package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage050; no field layout is known for that type, so any value throws. */
public final class ProtoMessage050Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage050Encoder INSTANCE = new ProtoMessage050Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
