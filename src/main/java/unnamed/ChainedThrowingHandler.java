/*
 * Singleton consumer whose accept always throws an exception built from its first argument and
 * ignores the second. When the class loads, its static block registers FieldNumber annotations
 * nested around field number 1 and tagged 2 through 5.
 */
package unnamed;

public final class ChainedThrowingHandler implements ThrowingBiConsumer {
    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }

    public static final ChainedThrowingHandler INSTANCE = new ChainedThrowingHandler();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Whatever ExceptionFactory.create returns is thrown, so accept never returns normally.
        throw ExceptionFactory.create(obj);
    }
}
