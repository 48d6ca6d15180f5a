/*
 * Shared stateless handler whose accept ends every call by throwing the exception ExceptionFactory
 * builds from the first argument. The second argument is ignored.
 */
package unnamed;

public final class ThrowingHandler7 implements ThrowingBiConsumer {
    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();

    static {
        // Runs once at class initialization, after INSTANCE is created.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override // unnamed.ErrorHandler
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
