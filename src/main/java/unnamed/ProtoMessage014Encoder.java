package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage014; no field layout is known for that type, so any value throws. */
public final class ProtoMessage014Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage014Encoder INSTANCE = new ProtoMessage014Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
