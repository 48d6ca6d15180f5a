/*
 * Singleton ThrowingBiConsumer whose accept always throws the exception ExceptionFactory.create
 * builds from its first argument. Class initialization also registers one FieldNumber(1) value,
 * built by alternating annotate with withTag 2, then 3.
 */
package unnamed;

public final class ProtoTypeRegistrar implements ThrowingBiConsumer {
    public static final ProtoTypeRegistrar INSTANCE;

    static {
        ProtoTypeRegistrar registrar = new ProtoTypeRegistrar();
        INSTANCE = registrar;
        // Runs once during class initialization, after INSTANCE is assigned.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)));
    }

    @Override // unnamed.ThrowingBiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
