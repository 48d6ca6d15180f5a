package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage067; no field layout is known for that type, so any value throws. */
public final class ProtoMessage067Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage067Encoder INSTANCE = new ProtoMessage067Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
