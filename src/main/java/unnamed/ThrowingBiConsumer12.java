/*
 * A bi-consumer whose accept always throws the exception that ExceptionFactory builds from the
 * first argument; the second argument is ignored. A shared INSTANCE is provided. Loading the class
 * registers a nested FieldNumber annotation chain, tagged 2, 3 and 4, with ProtoRegistry.
 */
package unnamed;

public final
class ThrowingBiConsumer12 implements ThrowingBiConsumer {
    public static final
    ThrowingBiConsumer12 INSTANCE = new ThrowingBiConsumer12(    );

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
