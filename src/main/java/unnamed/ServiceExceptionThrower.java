/*
 * Provides one shared two-argument consumer that ignores its second argument and throws whatever
 * ExceptionFactory.create builds from the first.
 */
package unnamed;

public final class ServiceExceptionThrower implements ThrowingBiConsumer {
    public static final ServiceExceptionThrower instance = new ServiceExceptionThrower();

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }

    static {
        // Runs once at class load, nesting annotate and withTag calls around FieldNumber values 1
        // to 5 and registering the result.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }
}
