package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage028; no field layout is known for that type, so any value throws. */
public final class ProtoMessage028Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage028Encoder INSTANCE = new ProtoMessage028Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
