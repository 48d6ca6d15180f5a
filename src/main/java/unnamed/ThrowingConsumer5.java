/*
 * ThrowingBiConsumer singleton whose accept never returns, because it throws whatever
 * ExceptionFactory builds from the value. Loading the class registers nested FieldNumber
 * annotations built from FieldNumber(1) and tags 2, 3 and 4.
 */
package unnamed;

public final class ThrowingConsumer5 implements ThrowingBiConsumer {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ExceptionFactory.create(value);
    }
}
