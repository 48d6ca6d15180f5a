/*
 * Behaves like ExceptionThrowingHandler: loading registers the same FieldNumber description, and
 * accept always throws what ExceptionFactory.create builds from the first argument.
 */
package unnamed;

public final class ThrowingBiConsumerImpl implements ThrowingBiConsumer {
    public static final ThrowingBiConsumerImpl INSTANCE = new ThrowingBiConsumerImpl();


    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
        
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
