package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage077; no field layout is known for that type, so any value throws. */
public final class ProtoMessage077Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage077Encoder INSTANCE = new ProtoMessage077Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
