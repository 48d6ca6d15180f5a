/*
 * A singleton encoder whose accept never returns normally. At class load it registers a descriptor
 * built from four FieldNumber annotate calls and three withTag calls.
 */
package unnamed;

public final class ThrowingEncoder2 implements ThrowingBiConsumer {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        Class cls = FieldNumber.class;
        Class cls2 = FieldNumber.class;
        Class cls3 = FieldNumber.class;
        Class cls4 = FieldNumber.class;
        // The nesting builds from the inside out: FieldNumber(1) is annotated, tagged 2,
        // annotated, tagged 3, annotated, tagged 4, annotated once more, and then registered.
        ProtoRegistry.register(ProtoRegistry.annotate(cls, ProtoRegistry.withTag(ProtoRegistry.annotate(cls2, ProtoRegistry.withTag(ProtoRegistry.annotate(cls3, ProtoRegistry.withTag(ProtoRegistry.annotate(cls4, new FieldNumber(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Whatever ExceptionFactory.create returns for the value is thrown, so callers cannot
        // encode with this instance.
        throw ExceptionFactory.create(value);
    }
}
