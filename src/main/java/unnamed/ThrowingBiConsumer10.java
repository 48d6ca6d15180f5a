/*
 * Shared singleton whose accept always throws the exception built from its first argument. Its
 * static block registers a FieldNumber annotation chain tagged 1, 2 and 3 when the class loads.
 */
package unnamed;

public final class ThrowingBiConsumer10 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer10 INSTANCE = new ThrowingBiConsumer10();

    static {
        Class<FieldNumber> cls = FieldNumber.class;
        Class<FieldNumber> cls2 = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(cls2, ProtoRegistry.withTag(ProtoRegistry.annotate(cls, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object proto, Object instance) {
        throw ExceptionFactory.create(proto);
    }
}
