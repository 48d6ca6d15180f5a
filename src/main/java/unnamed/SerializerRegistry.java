/*
 * Holds a single INSTANCE and, when the class loads, registers a nested chain of FieldNumber
 * annotations with ProtoRegistry; as a consumer it only throws.
 */
package unnamed;

public final class SerializerRegistry implements ThrowingBiConsumer {
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    static {
        // type and FieldNumber.class name the same class; the chain starts from FieldNumber(1) and
        // applies withTag with 2, then 3, up to 11, working outward.
        Class<FieldNumber> type = FieldNumber.class;
        // Chains tagged entries 1 through 11 and finishes the chain.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type,
                ProtoRegistry.withTag(ProtoRegistry.annotate(type, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void accept(Object value, Object output) {
        // output is ignored; the thrown exception is whatever ExceptionFactory.create builds from
        // value, so this never returns normally.
        throw ExceptionFactory.create(value);
    }
}
