package unnamed;

public final class ThrowingBiConsumer15 implements ThrowingBiConsumer {

    public static final ThrowingBiConsumer15 INSTANCE =
            new ThrowingBiConsumer15();

    static {
        // Registers a FieldNumber property with the proto registry when the class loads.
        ProtoRegistry.register(
                ProtoRegistry.annotate(
                        FieldNumber.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object target, Object unknownFields) {
        // Always throws, so accept never returns normally.
        throw ExceptionFactory.create(target);
    }
}
