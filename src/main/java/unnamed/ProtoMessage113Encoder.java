package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage113; no field layout is known for that type, so any value throws. */
public final class ProtoMessage113Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage113Encoder INSTANCE = new ProtoMessage113Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
