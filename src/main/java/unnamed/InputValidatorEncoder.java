package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with InputValidator; no field layout is known for that type, so any value throws. */
public final class InputValidatorEncoder implements ThrowingBiConsumer {
    public static final InputValidatorEncoder INSTANCE = new InputValidatorEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
