/*
 * Shared handler whose accept always throws the exception ExceptionFactory builds from the first
 * argument; the second is ignored.
 */
package unnamed;

public final class UnsupportedOperationHandler implements ThrowingBiConsumer {
    public static final UnsupportedOperationHandler INSTANCE = new UnsupportedOperationHandler();

    static {
        // Runs once at class load, just after INSTANCE is created, and registers an annotation
        // holding FieldNumber 1 with ProtoRegistry.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override // unnamed.ThrowingBiConsumer
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
