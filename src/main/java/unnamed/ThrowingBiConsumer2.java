package unnamed;

public final class ThrowingBiConsumer2 implements ThrowingBiConsumer {
    // constants
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    // registers the nested layout of its FieldNumber properties when the class is loaded
    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
    }

    // public methods
    @Override
    public final void accept(Object reader, Object target) {
        // No input is ever consumed: accept always throws the exception the factory builds from
        // reader.
        throw ExceptionFactory.create(reader);
    }
}
