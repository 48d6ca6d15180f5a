package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage133; no field layout is known for that type, so any value throws. */
public final class ProtoMessage133Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage133Encoder INSTANCE = new ProtoMessage133Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
