package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage082; no field layout is known for that type, so any value throws. */
public final class ProtoMessage082Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage082Encoder INSTANCE = new ProtoMessage082Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
