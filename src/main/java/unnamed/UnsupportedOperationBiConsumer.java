/*
 * Stateless singleton whose accept never returns normally: it throws whatever ExceptionFactory
 * builds from the value and ignores the context.
 */
package unnamed;

public final class UnsupportedOperationBiConsumer implements ThrowingBiConsumer {
    public static final UnsupportedOperationBiConsumer INSTANCE = new UnsupportedOperationBiConsumer();

    static {
        Class<FieldNumber> type = FieldNumber.class;
        Class<FieldNumber> innerType = FieldNumber.class;
        // At class load, registers a FieldNumber(1) annotation wrapped three times, tagged 2 and
        // then 3 between the wrappings; type and innerType name the same class.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(innerType, ProtoRegistry.withTag(ProtoRegistry.annotate(type, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
