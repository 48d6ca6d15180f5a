package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage135; no field layout is known for that type, so any value throws. */
public final class ThrowingBiConsumer8 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer8 INSTANCE = new ThrowingBiConsumer8();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
