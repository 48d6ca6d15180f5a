package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage034; no field layout is known for that type, so any value throws. */
public final class ProtoMessage034Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage034Encoder INSTANCE = new ProtoMessage034Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
