package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage165; no field layout is known for that type, so any value throws. */
public final class ProtoMessage165Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage165Encoder INSTANCE = new ProtoMessage165Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
