/*
 * Stateless singleton whose accept always throws the exception ExceptionFactory.create builds from
 * the value, ignoring context.
 */
package unnamed;

public final class ThrowingBiConsumer13 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer13 INSTANCE;

    static {
        INSTANCE = new ThrowingBiConsumer13();

        Class<FieldNumber> type = FieldNumber.class;
        // Class loading registers FieldNumber annotated through seven nested annotate calls,
        // starting from FieldNumber(1) and adding tags 2 to 7 outward.
        ProtoRegistry.register(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
