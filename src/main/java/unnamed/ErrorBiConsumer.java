/*
 * Singleton two-argument consumer whose accept never returns normally, and whose class loading
 * registers a chain of nested FieldNumber annotations.
 */
package unnamed;

public final class ErrorBiConsumer
implements ThrowingBiConsumer {
    public static final ErrorBiConsumer INSTANCE;

    static {
        INSTANCE = new ErrorBiConsumer();
        // FieldNumber(1) is annotated and tagged 2, that result is annotated and tagged 3, and so
        // on up to tag 5; the outermost annotation is registered.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        // Throws whatever ExceptionFactory builds from the first argument; the second is ignored.
        throw ExceptionFactory.create(object);
    }
}
