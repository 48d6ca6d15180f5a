/*
 * Stateless singleton whose accept always throws the exception ExceptionFactory.create builds from
 * the value, ignoring context.
 */
package unnamed;

public final class ReflectiveThrowingConsumer implements ThrowingBiConsumer {
    public static final ReflectiveThrowingConsumer INSTANCE;

    static {
        INSTANCE = new ReflectiveThrowingConsumer();

        Class<FieldNumber> type = FieldNumber.class;
        // Class loading registers FieldNumber annotated four times, starting from FieldNumber(1)
        // and adding tags 2 to 4 outward.
        ProtoRegistry.register(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, ProtoRegistry.withTag(ProtoRegistry.annotate(type, new FieldNumber(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
