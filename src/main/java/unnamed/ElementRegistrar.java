package unnamed;

public final class ElementRegistrar implements ThrowingBiConsumer {
    // constants
    public static final ElementRegistrar INSTANCE = new ElementRegistrar();

    // registers the nested layout of its FieldNumber properties when the class is loaded
    static {
        // Wrapping order matters: the innermost wrap holds key 1, and each nest then adds 2, 3, 4
        // and 5 outward.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }

    // public methods
    @Override
    public final void accept(Object reader, Object target) {
        throw ExceptionFactory.create(reader);
    }
}
