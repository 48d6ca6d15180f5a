package unnamed;

public final class UnsupportedPutHandler implements KeyValueSink {
    public static final UnsupportedPutHandler INSTANCE;

    static {
        INSTANCE = new UnsupportedPutHandler();
        ProtoRegistry.register(FipsMode.bind(ProtoMessageType.class, FipsMode.withParameter(
                FipsMode.bind(ProtoMessageType.class, new IntKeyHolder(1)), 2)));
    }

    @Override
    public final void put(Object obj, Object obj2) {
        throw ExceptionFactory.of(obj);
    }
}
