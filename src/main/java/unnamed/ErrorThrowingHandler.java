/*
 * Turns a two-argument callback into a throw: the first argument goes to ExceptionFactory and the
 * resulting exception is thrown, while the second is ignored.
 */
package unnamed;

public final class ErrorThrowingHandler implements ThrowingBiConsumer {

    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionFactory.create(o);
    }

    static {
        // Builds a nested chain of FieldNumber annotations, each wrapped with a tag, and registers
        // the outermost one once when the class loads.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }
}
