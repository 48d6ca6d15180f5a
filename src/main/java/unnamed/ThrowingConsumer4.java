/*
 * A shared consumer whose accept always throws an exception built from its first argument. Loading
 * the class registers one FieldNumber(1) annotation.
 */
package unnamed;

public final class ThrowingConsumer4 implements ThrowingBiConsumer {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
