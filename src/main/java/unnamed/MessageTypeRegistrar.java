/*
 * Provides a shared consumer whose accept never returns normally. When the class loads, it
 * registers a chain of FieldNumber annotations with ProtoRegistry.
 */
package unnamed;

public final class MessageTypeRegistrar implements ThrowingBiConsumer {
    public static final MessageTypeRegistrar INSTANCE;

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }

    static {
        MessageTypeRegistrar registrar = new MessageTypeRegistrar();
        INSTANCE = registrar;
        // Built from the inside out: FieldNumber(1) is annotated, tagged 2, annotated again,
        // tagged 3, and annotated once more before it is registered.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
    }
}
