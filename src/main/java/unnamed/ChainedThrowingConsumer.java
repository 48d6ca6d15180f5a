/*
 * A single shared consumer whose accept always throws, using an exception built from the value.
 * The second argument is ignored. Loading the class registers a nested FieldNumber annotation
 * chain first.
 */
package unnamed;

public final class ChainedThrowingConsumer implements ThrowingBiConsumer {
    public static final ChainedThrowingConsumer INSTANCE = new ChainedThrowingConsumer();

    static {
        // Builds the chain from the inside out: FieldNumber(1), then tags 2, 3 and 4, each wrapped
        // in a further FieldNumber annotation, and registers only the outermost result.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
