/*
 * A singleton ThrowingBiConsumer whose accept ignores the value and throws whatever
 * ExceptionFactory builds from the target. Loading the class also registers, once, a FieldNumber
 * annotation nested three levels deep, tagged 1, 2 and 3 from the inside out.
 */
package unnamed;

public final class ThrowingFieldHolder implements ThrowingBiConsumer {
    public static final ThrowingFieldHolder INSTANCE = new ThrowingFieldHolder();

    @Override
    public void accept(Object target, Object value) {
        // Every call ends here with an exception, so accept never returns normally.
        throw ExceptionFactory.create(target);
    }

    static {
        Class level1Type = FieldNumber.class;
        Class level2Type = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(level2Type, ProtoRegistry.withTag(ProtoRegistry.annotate(level1Type, new FieldNumber(1)), 2)), 3)));
    }
}
