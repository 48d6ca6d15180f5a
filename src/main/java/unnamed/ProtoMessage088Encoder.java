package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage088; no field layout is known for that type, so any value throws. */
public final class ProtoMessage088Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage088Encoder INSTANCE = new ProtoMessage088Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
