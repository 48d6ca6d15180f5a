package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage068; no field layout is known for that type, so any value throws. */
public final class ProtoMessage068Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage068Encoder INSTANCE = new ProtoMessage068Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
