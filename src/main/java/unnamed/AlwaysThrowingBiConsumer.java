/*
 * A shared singleton bi-consumer whose accept ignores its second argument and always throws
 * whatever ExceptionFactory.create builds from the first.
 */
package unnamed;

public final class AlwaysThrowingBiConsumer implements ThrowingBiConsumer {
    public static final AlwaysThrowingBiConsumer INSTANCE;

    static {
        final AlwaysThrowingBiConsumer alwaysThrowingBiConsumer = new AlwaysThrowingBiConsumer();
        INSTANCE = alwaysThrowingBiConsumer;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
