/*
 * A singleton ThrowingBiConsumer whose accept always throws the exception ExceptionFactory builds
 * from the target. When the class loads, it registers a FieldNumber annotation nested six levels
 * deep with ProtoRegistry.
 */
package unnamed;

public final class ThrowingSerializerHolder implements ThrowingBiConsumer {
    public static final ThrowingSerializerHolder INSTANCE = new ThrowingSerializerHolder();

    @Override
    public void accept(Object target, Object value) {
        throw ExceptionFactory.create(target);
    }

    static {
        Class level1Type = FieldNumber.class;
        Class level2Type = FieldNumber.class;
        Class level3Type = FieldNumber.class;
        Class level4Type = FieldNumber.class;
        Class level5Type = FieldNumber.class;
        // Working outward: FieldNumber(1) is annotated and tagged 2, then annotated and tagged 3,
        // and so on up to tag 6, before a final annotate and the register call. INSTANCE is
        // created first because its initializer comes before this block in the source.
        ProtoRegistry.register(
ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(level5Type, ProtoRegistry.withTag(ProtoRegistry.annotate(level4Type, ProtoRegistry.withTag(ProtoRegistry.annotate(level3Type, ProtoRegistry.withTag(ProtoRegistry.annotate(level2Type, ProtoRegistry.withTag(ProtoRegistry.annotate(level1Type, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
