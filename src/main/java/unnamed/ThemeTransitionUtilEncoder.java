package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ThemeTransitionUtil; no field layout is known for that type, so any value throws. */
public final class ThemeTransitionUtilEncoder implements ThrowingBiConsumer {
    public static final ThemeTransitionUtilEncoder INSTANCE = new ThemeTransitionUtilEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
