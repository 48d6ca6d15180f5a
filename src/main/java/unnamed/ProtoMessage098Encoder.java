package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage098; no field layout is known for that type, so any value throws. */
public final class ProtoMessage098Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage098Encoder INSTANCE = new ProtoMessage098Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
