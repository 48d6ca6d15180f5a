/*
 * Offers a shared consumer whose accept always throws ExceptionFactory's exception for the
 * message; loading the class registers a nested FieldNumber annotation chain.
 */
package unnamed;

public final class SchemaRegistry implements ThrowingBiConsumer {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    @Override
    public final void accept(Object message, Object writer) {
        throw ExceptionFactory.create(message);
    }

    static {
        Class<FieldNumber> whyThrowable = FieldNumber.class;
        Class<FieldNumber> componentType = FieldNumber.class;

        // Built from the inside out: FieldNumber(1) is annotated, tagged 2, annotated again,
        // tagged 3, annotated a third time and then registered.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(componentType,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(whyThrowable, new FieldNumber(1)), 2)), 3)));
    }
}
