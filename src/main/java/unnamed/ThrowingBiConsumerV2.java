/*
 * A bi-consumer whose accept always throws the exception that ExceptionFactory builds from the
 * first argument, ignoring the second. Loading the class registers a FieldNumber annotation chain,
 * tagged 2 and 3, with ProtoRegistry.
 */
package unnamed;

public final
class ThrowingBiConsumerV2 implements ThrowingBiConsumer {
    public static final
    ThrowingBiConsumerV2 INSTANCE = new ThrowingBiConsumerV2(    );

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
