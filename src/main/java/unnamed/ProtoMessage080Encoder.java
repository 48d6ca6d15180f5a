package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage080; no field layout is known for that type, so any value throws. */
public final class ProtoMessage080Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage080Encoder INSTANCE = new ProtoMessage080Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
