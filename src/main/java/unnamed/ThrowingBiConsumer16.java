/*
 * Stateless singleton whose accept always throws the exception ExceptionFactory builds from its
 * first argument, ignoring the second; loading the class also registers a FieldNumber annotation
 * with ProtoRegistry.
 */
package unnamed;

public final class ThrowingBiConsumer16 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer16 INSTANCE = new ThrowingBiConsumer16();

    static {
        Class<FieldNumber> cls = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(cls, ProtoRegistry.withTag(ProtoRegistry.annotate(cls, new FieldNumber(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
