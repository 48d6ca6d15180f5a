package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage196; no field layout is known for that type, so any value throws. */
public final class ProtoMessage196Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage196Encoder INSTANCE = new ProtoMessage196Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
