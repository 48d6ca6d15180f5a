/*
 * Class loading runs a one-time registration of a FieldNumber chain, and the shared INSTANCE
 * serves as a consumer whose accept always throws the exception built from its first argument.
 */
package unnamed;

public final class FieldSchemaRegistry implements ThrowingBiConsumer {
    public static final FieldSchemaRegistry INSTANCE = new FieldSchemaRegistry();

    @Override // unnamed.ThrowingBiConsumer
    public final void accept(Object obj, Object obj2) {
        // Never returns normally; the second argument is ignored.
        throw ExceptionFactory.create(obj);
    }

    static {
        Class<FieldNumber> cls = FieldNumber.class;
        Class<FieldNumber> cls2 = FieldNumber.class;
        Class<FieldNumber> cls3 = FieldNumber.class;
        Class<FieldNumber> cls4 = FieldNumber.class;
        Class<FieldNumber> cls5 = FieldNumber.class;
        Class<FieldNumber> cls6 = FieldNumber.class;
        Class<FieldNumber> cls7 = FieldNumber.class;
        Class<FieldNumber> cls8 = FieldNumber.class;
        Class<FieldNumber> cls9 = FieldNumber.class;
        Class<FieldNumber> cls10 = FieldNumber.class;
        // Nesting runs inside out: annotate wraps FieldNumber(1), withTag adds 2, and the pair
        // repeats up to tag 12, eleven annotate calls in all, before register receives the result.
        ProtoRegistry.register(ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(cls10, ProtoRegistry.withTag(ProtoRegistry.annotate(cls9, ProtoRegistry.withTag(ProtoRegistry.annotate(cls8,
                ProtoRegistry.withTag(ProtoRegistry.annotate(cls7, ProtoRegistry.withTag(ProtoRegistry.annotate(cls6, ProtoRegistry.withTag(ProtoRegistry.annotate(cls5, ProtoRegistry.withTag(ProtoRegistry.annotate(cls4,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(cls3, ProtoRegistry.withTag(ProtoRegistry.annotate(cls2, ProtoRegistry.withTag(ProtoRegistry.annotate(cls, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12));
    }
}
