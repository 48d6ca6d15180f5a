package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage062; no field layout is known for that type, so any value throws. */
public final class ProtoMessage062Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage062Encoder INSTANCE = new ProtoMessage062Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
