/*
 * Consumer whose accept always throws: the exception is built from the first argument, and the
 * second is ignored. Loading the class also registers a nested annotation chain that starts at
 * field number 1 and is wrapped with tags 2 and 3.
 */
package unnamed;

public final class ExceptionRethrowingConsumer implements ThrowingBiConsumer {
    public static final ExceptionRethrowingConsumer INSTANCE;

    static {
        INSTANCE = new ExceptionRethrowingConsumer();
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object t, Object u) {
        // ExceptionFactory.create only builds the exception; throwing it is done here, so accept
        // never returns normally.
        throw ExceptionFactory.create(t);
    }
}
