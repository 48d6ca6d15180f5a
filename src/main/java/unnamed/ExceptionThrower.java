/*
 * Supplies a shared consumer that turns its first argument into an exception and throws it.
 */
package unnamed;

public final class ExceptionThrower implements ThrowingBiConsumer {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object o, Object t) {
        // The second argument is ignored, and the call never returns normally.
        throw ExceptionFactory.create(o);
    }
}
