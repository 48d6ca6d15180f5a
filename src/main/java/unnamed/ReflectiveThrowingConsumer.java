package unnamed;

public final class ReflectiveThrowingConsumer implements ThrowingBiConsumer {
    public static final ReflectiveThrowingConsumer INSTANCE;

    static {
        INSTANCE = new ReflectiveThrowingConsumer();

        Class<CallbackTarget> type = CallbackTarget.class;
        ProtoRegistry.build(ProtoRegistry.annotateField(type, ProtoRegistry.tagField(ProtoRegistry.annotateField(type, ProtoRegistry.tagField(ProtoRegistry.annotateField(type, ProtoRegistry.tagField(ProtoRegistry.annotateField(type, new FieldInfoB(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.unexpected(value);
    }
}
