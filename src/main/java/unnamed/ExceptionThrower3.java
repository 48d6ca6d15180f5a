/*
 * Its accept always throws, building the exception from the first argument with
 * ExceptionFactory.create and ignoring the second. The static block runs once when the class loads
 * and registers FieldNumber(1) wrapped in annotate and withTag calls that add tags 2 through 5.
 */
package unnamed;

public final class ExceptionThrower3 implements ThrowingBiConsumer {
    public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

    static {
        Class<FieldNumber> first = FieldNumber.class;
        Class<FieldNumber> second = FieldNumber.class;
        Class<FieldNumber> third = FieldNumber.class;
        Class<FieldNumber> fourth = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(fourth, ProtoRegistry.withTag(ProtoRegistry.annotate(third, ProtoRegistry.withTag(ProtoRegistry.annotate(second, ProtoRegistry.withTag(ProtoRegistry.annotate(first, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Never returns normally, so callers cannot rely on any side effect after this call.
        throw ExceptionFactory.create(obj);
    }
}
