/*
 * A singleton whose class initialization registers a nested FieldNumber annotation chain with
 * ProtoRegistry, and whose consumer call always throws.
 */
package unnamed;

public final class SerializerRegistry2 implements ThrowingBiConsumer {
    public static final SerializerRegistry2 INSTANCE = new SerializerRegistry2();

    static {
        // The chain is built inside out: FieldNumber(1) is annotated, then tagged 2 and annotated
        // again, repeating up to tag 10. The outermost result is registered once, when the class
        // is first initialized.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // The second argument is ignored, and the thrown exception is built from the first.
        throw ExceptionFactory.create(first);
    }
}
