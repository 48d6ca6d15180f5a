package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with SlideDistanceCalculator; no field layout is known for that type, so any value throws. */
public final class SlideDistanceCalculatorEncoder implements ThrowingBiConsumer {
    public static final SlideDistanceCalculatorEncoder INSTANCE = new SlideDistanceCalculatorEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
