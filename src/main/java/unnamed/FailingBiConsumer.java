/*
 * Singleton two-argument consumer whose accept always throws what ExceptionFactory builds from
 * source, ignoring payload; class init registers a FieldNumber(1) annotation.
 */
package unnamed;

public final class FailingBiConsumer implements ThrowingBiConsumer {
    public static final FailingBiConsumer INSTANCE = new FailingBiConsumer();

    @Override
    public final void accept(Object source, Object payload) {
        throw ExceptionFactory.create(source);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }
}
