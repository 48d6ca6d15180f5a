/*
 * Singleton consumer that always throws from its first argument and ignores the second; class init
 * registers FieldNumber(1) nested in annotate calls tagged 2, then 3.
 */
package unnamed;

public final class FailingBiConsumer2 implements ThrowingBiConsumer {
    public static final FailingBiConsumer2 INSTANCE = new FailingBiConsumer2();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        Class cls = FieldNumber.class;
        Class cl2 = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(cl2, ProtoRegistry.withTag(ProtoRegistry.annotate(cls, new FieldNumber(1)), 2)), 3)));
    }
}
