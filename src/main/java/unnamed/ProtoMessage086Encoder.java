package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage086; no field layout is known for that type, so any value throws. */
public final class ProtoMessage086Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage086Encoder INSTANCE = new ProtoMessage086Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
