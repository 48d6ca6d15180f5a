package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage141; no field layout is known for that type, so any value throws. */
public final class Dp6Registrar2 implements ThrowingBiConsumer {
    public static final Dp6Registrar2 INSTANCE = new Dp6Registrar2();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
