package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage043; no field layout is known for that type, so any value throws. */
public final class ProtoMessage043Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage043Encoder INSTANCE = new ProtoMessage043Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
