/*
 * ThrowingBiConsumer singleton whose accept always throws the exception built from the value.
 * Class loading registers annotations built from FieldNumber(1) with tags 2 and 3.
 */
package unnamed;

public final class ThrowingConsumerSimple implements ThrowingBiConsumer {
    public static final ThrowingConsumerSimple INSTANCE = new ThrowingConsumerSimple();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ExceptionFactory.create(value);
    }
}
