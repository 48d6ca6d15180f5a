package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with SemicircleShape; no field layout is known for that type, so any value throws. */
public final class SemicircleShapeEncoder implements ThrowingBiConsumer {
    public static final SemicircleShapeEncoder INSTANCE = new SemicircleShapeEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
