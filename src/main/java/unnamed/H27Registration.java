/*
 * Singleton whose accept always throws an exception built from the instance argument, and whose
 * class loading registers one annotated descriptor.
 */
package unnamed;

public final class H27Registration implements ThrowingBiConsumer {

    public static final H27Registration INSTANCE = new H27Registration();

    @Override
    public final void accept(final Object instance, final Object value) {
        throw ExceptionFactory.create(instance);
    }

    static {
        // The descriptor starts as FieldNumber(1) annotated with FieldNumber.class. It is then
        // wrapped by withTag with tags 2, 3 and 4 in that order, each followed by another
        // annotate, before being registered.
        ProtoRegistry.register(
                ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                        new FieldNumber(1))
                        , 2))
                        , 3))
                        , 4)));
    }
}
