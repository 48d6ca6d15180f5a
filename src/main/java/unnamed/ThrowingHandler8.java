/*
 * Handler whose accept always throws the exception ExceptionFactory builds from the first
 * argument, so it never returns normally. Loading the class registers a nested FieldNumber
 * structure with ProtoRegistry.
 */
package unnamed;

public final class ThrowingHandler8 implements ThrowingBiConsumer {
    /**
     * A single shared instance; the class has no fields of its own.
     */
    public static final ThrowingHandler8 INSTANCE = new ThrowingHandler8();

    @Override
    public final void accept(Object value, Object array) {
        throw ExceptionFactory.create(value);
    }

    static {
        // Runs once when the class loads: starting from FieldNumber(1), annotate wraps each step
        // and withTag adds the tags 2 through 7 outward, and the outermost result is registered.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
