/*
 * Stateless singleton BiConsumer whose accept throws whatever ExceptionFactory builds from its
 * first argument. Loading the class also registers a tagged FieldNumber annotation chain with
 * ProtoRegistry.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<FieldNumber> eventClass = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(eventClass, new FieldNumber(1)), 2)));
    }

    @Override
    public void accept(Object arg1, Object arg2) {
        throw ExceptionFactory.create(arg1);
    }
}
