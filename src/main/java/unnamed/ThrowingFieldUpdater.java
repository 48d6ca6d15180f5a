/*
 * Registers a nested chain of FieldNumber annotations, tagged 2 and then 3, when the class loads.
 * Its accept always throws the exception that ExceptionFactory builds from the accessor.
 */
package unnamed;

public final class ThrowingFieldUpdater implements ThrowingBiConsumer {
    public static final ThrowingFieldUpdater INSTANCE = new ThrowingFieldUpdater();

    static {
        Class<FieldNumber> protoType = FieldNumber.class;
        Class<FieldNumber> protoType1 = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(protoType1,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(protoType, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object accessor, Object value) {
        throw ExceptionFactory.create(accessor);
    }
}
