package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage161; no field layout is known for that type, so any value throws. */
public final class ProtoMessage161Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage161Encoder INSTANCE = new ProtoMessage161Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
