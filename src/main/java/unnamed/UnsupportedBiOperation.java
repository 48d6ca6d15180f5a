/*
 * ThrowingBiConsumer that always throws the exception built by ExceptionFactory.create from its
 * first argument and ignores the second. Its static block registers nested FieldNumber annotation
 * data with ProtoRegistry once, when the class loads.
 */
package unnamed;

public final class UnsupportedBiOperation implements ThrowingBiConsumer {

    public static final UnsupportedBiOperation INSTANCE = new UnsupportedBiOperation();

    static {
        final Class<FieldNumber> eventClass = FieldNumber.class;
        final Class<FieldNumber> eventClass2 = FieldNumber.class;
        final Class<FieldNumber> eventClass3 = FieldNumber.class;
        // FieldNumber(1) is the innermost value, and tags 2, 3 and 4 are layered around it in that
        // order.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass3, ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass2, ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass, new FieldNumber(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionFactory.create(o);
    }
}
