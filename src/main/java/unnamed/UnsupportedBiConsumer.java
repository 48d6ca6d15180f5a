/*
 * Stateless consumer whose accept rejects every property by throwing the exception that
 * ExceptionFactory builds for it. One shared INSTANCE serves all callers.
 */
package unnamed;

public final class UnsupportedBiConsumer implements ThrowingBiConsumer {

    public static final UnsupportedBiConsumer INSTANCE = new UnsupportedBiConsumer();

    static {
        // When the class loads, it registers once with ProtoRegistry a FieldNumber annotation
        // built from FieldNumber(1) with tag 2.
        Class<FieldNumber> type = FieldNumber.class;
        ProtoRegistry.register(
                ProtoRegistry.annotate(
                        FieldNumber.class,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(type, new FieldNumber(1)), 2)));
    }

    /**
     * Always fails for the given property.
     */
    @Override
    public final void accept(Object property, Object value) {
        throw ExceptionFactory.create(property);
    }
}
