package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage162; no field layout is known for that type, so any value throws. */
public final class ProtoMessage162Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage162Encoder INSTANCE = new ProtoMessage162Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
