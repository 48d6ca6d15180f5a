package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage026; no field layout is known for that type, so any value throws. */
public final class ProtoMessage026Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage026Encoder INSTANCE = new ProtoMessage026Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
