package unnamed;

public final class FailingConsumer implements ThrowingBiConsumer {

    public static final FailingConsumer INSTANCE = new FailingConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        Class<CallbackTarget> cls = CallbackTarget.class;
        Descriptors.register(Descriptors.withType(CallbackTarget.class,
                Descriptors.withIndex(Descriptors.withType(cls, new FieldTag(1)), 2)));
    }
}
