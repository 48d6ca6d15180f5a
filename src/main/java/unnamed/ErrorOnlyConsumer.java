/*
 * Shared consumer whose accept always throws an exception built from the value; its static block
 * nests FieldNumber(1) through tags 2 and 3, then registers it with ProtoRegistry.
 */
package unnamed;

public final class ErrorOnlyConsumer implements ThrowingBiConsumer {
    public static final ErrorOnlyConsumer INSTANCE = new ErrorOnlyConsumer();

    static {
        Class<FieldNumber> tagType = FieldNumber.class;
        Class<FieldNumber> tagType1 = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(tagType1, ProtoRegistry.withTag(ProtoRegistry.annotate(tagType, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // The target is ignored, and no call returns normally.
        throw ExceptionFactory.create(value);
    }
}
