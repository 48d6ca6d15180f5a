/*
 * A stateless consumer whose every call throws an exception built from its first argument. Its
 * class setup registers a field number annotation with value 1.
 */
package unnamed;

public final class ThrowingConsumer7 implements ThrowingBiConsumer {

    public static final ThrowingConsumer7 INSTANCE = new ThrowingConsumer7();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override // unnamed.ThrowingBiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
