/*
 * Singleton ThrowingBiConsumer whose accept always throws the exception that
 * ExceptionFactory.create makes from its first argument. When the class loads, it registers a
 * FieldNumber(1) annotated and tagged with 2, then 3.
 */
package unnamed;

public final class ProtoTypeRegistrarAlt implements ThrowingBiConsumer {
    public static final ProtoTypeRegistrarAlt INSTANCE;

    static {
        ProtoTypeRegistrarAlt registrar = new ProtoTypeRegistrarAlt();
        INSTANCE = registrar;
        // Runs once during class initialization, after INSTANCE is assigned.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override // unnamed.ThrowingBiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
