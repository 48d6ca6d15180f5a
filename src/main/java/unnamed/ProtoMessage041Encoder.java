package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage041; no field layout is known for that type, so any value throws. */
public final class ProtoMessage041Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage041Encoder INSTANCE = new ProtoMessage041Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
