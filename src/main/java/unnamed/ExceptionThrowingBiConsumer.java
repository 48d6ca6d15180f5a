/*
 * Stateless singleton whose accept never returns normally: it throws whatever ExceptionFactory
 * builds from the value and ignores the context.
 */
package unnamed;

public final class ExceptionThrowingBiConsumer implements ThrowingBiConsumer {
    public static final ExceptionThrowingBiConsumer INSTANCE = new ExceptionThrowingBiConsumer();

    static {
        // Runs once, at class load, before INSTANCE can be used.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
