package unnamed;

public final class ThrowingEncoder2 implements ThrowingBiConsumer {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        Class cls = CallbackTarget.class;
        Class cls2 = CallbackTarget.class;
        Class cls3 = CallbackTarget.class;
        Class cls4 = CallbackTarget.class;
        ProtoRegistry.seal(ProtoRegistry.annotate(cls, ProtoRegistry.withTag(ProtoRegistry.annotate(cls2, ProtoRegistry.withTag(ProtoRegistry.annotate(cls3, ProtoRegistry.withTag(ProtoRegistry.annotate(cls4, new FieldInfoB(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.forValue(value);
    }
}
