package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage035; no field layout is known for that type, so any value throws. */
public final class ProtoMessage035Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage035Encoder INSTANCE = new ProtoMessage035Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
