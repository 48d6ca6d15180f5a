package unnamed;

public final class ThrowingConsumer implements ThrowingBiConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<RegisteredMessage> messageClass = RegisteredMessage.class;
        ProtoRegistry.register(FipsMode.buildMessage(RegisteredMessage.class, FipsMode.withField(FipsMode.buildMessage(messageClass, new IntKeyHolder(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object value) {
        throw ExceptionFactory.create(obj);
    }
}
