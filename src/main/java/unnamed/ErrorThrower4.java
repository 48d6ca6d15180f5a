/*
 * Throws whatever ExceptionFactory.create builds from the first argument and ignores the second;
 * loading the class also registers a FieldNumber(1) annotation.
 */
package unnamed;

public final class ErrorThrower4 implements ThrowingBiConsumer {
    public static final ErrorThrower4 INSTANCE = new ErrorThrower4();

    @Override
    public final void accept(final Object comparator, final Object schema) {
        throw ExceptionFactory.create(comparator);
    }
    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }
}
