package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage46; no field layout is known for that type, so any value throws. */
public final class Dp6Registrar implements ThrowingBiConsumer {
    public static final Dp6Registrar INSTANCE = new Dp6Registrar();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
