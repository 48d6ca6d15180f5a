package unnamed;

/**
 * An encoder whose accept always throws the exception that ExceptionFactory.create builds for
 * the object.
 */
public final class ClassRegistry implements ThrowingBiConsumer {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        // Runs once when the class loads. It nests tags 8 down to 2 around FieldNumber(1), each
        // a FieldNumber property; the built value is not stored here.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
