package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage116; no field layout is known for that type, so any value throws. */
public final class ProtoMessage116Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage116Encoder INSTANCE = new ProtoMessage116Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
