/*
 * Stateless consumer that rejects every call by throwing the exception ExceptionFactory builds
 * from the first argument, ignoring the second.
 */
package unnamed;

public final class AssignmentRejectorA implements ThrowingBiConsumer {
    public static final AssignmentRejectorA INSTANCE = new AssignmentRejectorA();

    public AssignmentRejectorA() {
    }

    @Override
    public final void accept(Object obj, Object unused) {
        throw ExceptionFactory.create(obj);
    }

    static {
        // Registers a FieldNumber(1) annotation wrapped with tags 2, 3 and 4, innermost first, and
        // annotated again at each level.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)));
    }
}
