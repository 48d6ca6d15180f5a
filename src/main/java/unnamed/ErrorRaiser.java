/*
 * Offers a shared consumer whose accept always throws ExceptionFactory's exception for the
 * message; loading the class registers a FieldNumber(1) annotation.
 */
package unnamed;

public final class ErrorRaiser implements ThrowingBiConsumer {
    public static final ErrorRaiser INSTANCE = new ErrorRaiser();

    @Override
    public final void accept(Object message, Object writer) {
        throw ExceptionFactory.create(message);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }
}
