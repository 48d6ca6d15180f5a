/*
 * Singleton bi-consumer whose accept always throws the exception ExceptionFactory creates from its
 * first argument; the second argument is ignored. Its static initializer registers a FieldNumber
 * annotation chain with ProtoRegistry once per class load.
 */
package unnamed;

public final class ReflectiveFieldsHolder implements ThrowingBiConsumer {
    public static final ReflectiveFieldsHolder INSTANCE = new ReflectiveFieldsHolder();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        int i = 1;

        // The chain starts from FieldNumber(1) at the innermost call and is wrapped by withTag
        // eleven times, each layer annotated with FieldNumber.class and tagged 2, 3 and so on up
        // to 12 at the outermost.
        ProtoRegistry.register(
                ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                        new FieldNumber(i)),
                        2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }
}
