package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage055; no field layout is known for that type, so any value throws. */
public final class ProtoMessage055Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage055Encoder INSTANCE = new ProtoMessage055Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
