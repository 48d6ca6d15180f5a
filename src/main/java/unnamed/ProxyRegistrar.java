package unnamed;

public final class ProxyRegistrar implements ThrowingBiConsumer {
    // constants
    public static final ProxyRegistrar INSTANCE = new ProxyRegistrar();

    // registers the layout of its FieldNumber properties when the class is loaded
    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    // public methods
    @Override
    public final void accept(Object reader, Object target) {
        // No input is ever consumed: accept always throws the exception built from reader.
        throw ExceptionFactory.create(reader);
    }
}
