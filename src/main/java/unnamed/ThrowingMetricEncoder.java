/*
 * A singleton encoder whose accept never returns normally. At class load it registers a descriptor
 * built from eight FieldNumber annotate calls and seven withTag calls.
 */
package unnamed;

public final class ThrowingMetricEncoder implements ThrowingBiConsumer {
    public static final ThrowingMetricEncoder INSTANCE = new ThrowingMetricEncoder();

    static {
        Class cls = FieldNumber.class;
        Class cls2 = FieldNumber.class;
        Class cls3 = FieldNumber.class;
        Class cls4 = FieldNumber.class;
        Class cls5 = FieldNumber.class;
        Class cls6 = FieldNumber.class;
        Class cls7 = FieldNumber.class;
        // Reading from the inside out: FieldNumber(1) is annotated twice with tag 2 in between,
        // and each further annotate is wrapped in a withTag from 3 up to 8, with the outermost
        // annotate passed to register.
        ProtoRegistry.register(ProtoRegistry.annotate(cls, ProtoRegistry.withTag(ProtoRegistry.annotate(cls2, ProtoRegistry.withTag(ProtoRegistry.annotate(cls3, ProtoRegistry.withTag(ProtoRegistry.annotate(cls4, ProtoRegistry.withTag(ProtoRegistry.annotate(cls5, ProtoRegistry.withTag(ProtoRegistry.annotate(cls6, ProtoRegistry.withTag(ProtoRegistry.annotate(cls7, ProtoRegistry.withTag(ProtoRegistry.annotate(cls7, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Throws the exception that ExceptionFactory.create builds for the value, so encoding
        // through this instance always fails.
        throw ExceptionFactory.create(value);
    }
}
