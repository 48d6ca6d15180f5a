/*
 * Rejects every accept call by throwing the exception built from its first argument, and registers
 * one FieldNumber(1) annotation at class load.
 */
package unnamed;

public final class AssignmentRejectorB implements ThrowingBiConsumer {
    public static final AssignmentRejectorB INSTANCE = new AssignmentRejectorB();

    @Override
    public final void accept(Object obj, Object unused) {
        throw ExceptionFactory.create(obj);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }
}
