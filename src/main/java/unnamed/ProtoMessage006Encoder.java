package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage006; no field layout is known for that type, so any value throws. */
public final class ProtoMessage006Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage006Encoder INSTANCE = new ProtoMessage006Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
