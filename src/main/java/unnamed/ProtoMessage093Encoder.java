package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage093; no field layout is known for that type, so any value throws. */
public final class ProtoMessage093Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage093Encoder INSTANCE = new ProtoMessage093Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
