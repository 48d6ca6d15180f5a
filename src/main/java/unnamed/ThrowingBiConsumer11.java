/*
 * Shared consumer whose accept throws the exception ExceptionFactory builds from its first
 * argument and ignores the second. Loading the class runs a ProtoRegistry registration built from
 * FieldNumber(1) wrapped with tags 2 and 3.
 */
package unnamed;

public final class ThrowingBiConsumer11 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer11 INSTANCE = new ThrowingBiConsumer11();

    static {
        Class<FieldNumber> implClass = FieldNumber.class;
        Class<FieldNumber> implClass2 = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(implClass2, ProtoRegistry.withTag(ProtoRegistry.annotate(implClass, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
