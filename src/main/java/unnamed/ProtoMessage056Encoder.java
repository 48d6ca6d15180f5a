package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage056; no field layout is known for that type, so any value throws. */
public final class ProtoMessage056Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage056Encoder INSTANCE = new ProtoMessage056Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
