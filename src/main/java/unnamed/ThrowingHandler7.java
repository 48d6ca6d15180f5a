package unnamed;

public final class ThrowingHandler7 implements ErrorHandler {
    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();

    static {
        Registry.register(FormatUtils.forMessage(ProtoMessage.class, new ExtensionOption(1)));
    }

    @Override // unnamed.ErrorHandler
    public final void handle(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
