package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with DependencyResolver; no field layout is known for that type, so any value throws. */
public final class DependencyResolverEncoder implements ThrowingBiConsumer {
    public static final DependencyResolverEncoder INSTANCE = new DependencyResolverEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
